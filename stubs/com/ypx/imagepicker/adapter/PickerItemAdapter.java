// Stand-in for the YImagePicker library (com.ypx.imagepicker, 3.x API), which no registry serves.
package com.ypx.imagepicker.adapter;

/**
 * Adapter of the picker's own grid, which the system picker used here does not have; it is
 * passed to the presenter as null.
 */
public class PickerItemAdapter {
}
