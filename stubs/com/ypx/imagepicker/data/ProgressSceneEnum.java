// Stand-in for the YImagePicker library (com.ypx.imagepicker, 3.x API), which no registry serves.
package com.ypx.imagepicker.data;

public enum ProgressSceneEnum {
    crop, loadMediaItem
}
