// Stand-in for the YImagePicker library (com.ypx.imagepicker, 3.x API), which no registry serves.
package com.ypx.imagepicker.data;

/**
 * Given to a presenter on an item click; the system picker used here has no list to reload.
 */
public interface IReloadExecutor {
}
