/*
 * Carries upload options as three ints: maxImageCount and hiddenLoading start at 0, while
 * updateType starts at 1, so an unset instance reports type 1; setters store values without range
 * checks.
 */
package com.taldetor.anjiaFood.ui.common.model;

public class UploadOssParam {

    private int maxImageCount;
    private int updateType = 1;
    private int hiddenLoading;

    public int getMaxImageCount() {
        return maxImageCount;
    }

    public void setMaxImageCount(int maxImageCount) {
        this.maxImageCount = maxImageCount;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public int getHiddenLoading() {
        return hiddenLoading;
    }

    public void setHiddenLoading(int hiddenLoading) {
        this.hiddenLoading = hiddenLoading;
    }

}
