// Stand-in for the YImagePicker library (com.ypx.imagepicker, 3.x API), which no registry serves.
package com.ypx.imagepicker.bean.selectconfig;

/**
 * Settings of one selection; passed to the presenter as null by the system picker used here.
 */
public class BaseSelectConfig {
}
