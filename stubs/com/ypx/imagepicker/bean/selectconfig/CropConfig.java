// Stand-in for the YImagePicker library (com.ypx.imagepicker, 3.x API), which no registry serves.
package com.ypx.imagepicker.bean.selectconfig;

public class CropConfig extends BaseSelectConfig {

    private int mCropRatioX = 1;
    private int mCropRatioY = 1;

    public CropConfig() {
    }

    public void setCropRatio(int x, int y) {
        mCropRatioX = x;
        mCropRatioY = y;
    }

    public int getCropRatioX() {
        return mCropRatioX;
    }

    public int getCropRatioY() {
        return mCropRatioY;
    }
}
