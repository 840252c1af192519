// Stand-in for the YImagePicker library (com.ypx.imagepicker, 3.x API), which no registry serves.
package com.ypx.imagepicker.views;

/**
 * Supplies the views of the picker's own screens.
 */
public class PickerUiProvider {
}
