// Stand-in for the YImagePicker library (com.ypx.imagepicker, 3.x API), which no registry serves.
package com.ypx.imagepicker.views.redbook;

import com.ypx.imagepicker.views.PickerUiProvider;

public class RedBookUiProvider extends PickerUiProvider {
}
