// Stand-in for the YImagePicker library (com.ypx.imagepicker, 3.x API), which no registry serves.
package com.ypx.imagepicker.data;

/**
 * Given to a presenter when the camera item of the picker is clicked; the system picker used here
 * has no such item.
 */
public interface ICameraExecutor {
}
