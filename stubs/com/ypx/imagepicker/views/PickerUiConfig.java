// Stand-in for the YImagePicker library (com.ypx.imagepicker, 3.x API), which no registry serves.
package com.ypx.imagepicker.views;

/**
 * Look of the picker's own screens. Picking here goes through the system picker, which has its
 * own look, so these settings are accepted and have no effect.
 */
public class PickerUiConfig {

    public PickerUiConfig() {
    }

    public void setThemeColor(int themeColor) {
    }

    public void setShowStatusBar(boolean showStatusBar) {
    }

    public void setStatusBarColor(int statusBarColor) {
    }

    public void setPickerBackgroundColor(int pickerBackgroundColor) {
    }

    public void setFolderListOpenDirection(int direction) {
    }

    public void setFolderListOpenMaxMargin(int margin) {
    }

    public void setPickerUiProvider(PickerUiProvider provider) {
    }
}
