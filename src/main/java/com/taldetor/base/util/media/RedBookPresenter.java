/*
 * Image picker presenter that forwards image display, UI config, tips and the progress dialog to
 * an internal VideoChoicePresenter, so both pickers look and speak alike. It adds one rule of its
 * own: clicking an image whose file is larger than the optional limit is refused with a tip. Its
 * other intercept hooks return false, which leaves the picker's default handling in place.
 */
package com.taldetor.base.util.media;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.taldetor.base.util.FileSizeUtils;
import com.taldetor.base.util.VideoChoicePresenter;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.PickerUiConfig;

import java.util.ArrayList;

/**
 * 图片选择器接口（小红书样式），可限制图片文件大小
 * 图片加载、UI配置和提示与视频选择器（VideoChoicePresenter）相同
 */
public class RedBookPresenter implements IPickerPresenter {
    /**
     * 图片最大文件大小，单位KB（与回传网页的文件大小单位一致）；为空或不大于0时不限制
     */
    private final Long mImageMaxSize;
    /**
     * One delegate per presenter; only the methods forwarded below are used from it.
     */
    private final VideoChoicePresenter mVideoChoicePresenter = new VideoChoicePresenter(0, 0);

    public RedBookPresenter() {
        // No limit: a null size turns off the check in interceptItemClick.
        this(null);
    }

    public RedBookPresenter(Long imageMaxSize) {
        mImageMaxSize = imageMaxSize;
    }

    @Override
    public void displayImage(View imageview, ImageItem imageItem, int size, boolean isThumb) {
        mVideoChoicePresenter.displayImage(imageview, imageItem, size, isThumb);
    }

    @Override
    public PickerUiConfig getUiConfig(Context context) {
        return mVideoChoicePresenter.getUiConfig(context);
    }

    @Override
    public void tip(Context context, String message) {
        mVideoChoicePresenter.tip(context, message);
    }

    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        mVideoChoicePresenter.overMaxCountTip(context, maxCount);
    }

    @Override
    public DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum progressScene) {
        return mVideoChoicePresenter.showProgressDialog(activity, progressScene);
    }

    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectImageList, BaseSelectConfig selectConfig) {
        // Returning false lets the picker finish, cancel and open the camera as it normally would.
        return false;
    }

    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> selectedList) {
        return false;
    }

    @Override
    public boolean interceptCameraClick(Activity activity, ICameraExecutor takePhoto) {
        return false;
    }

    /**
     * 超过大小限制的图片不能选择
     */
    @Override
    public boolean interceptItemClick(Activity activity, ImageItem clickItem, ArrayList<ImageItem> selectedList, ArrayList<ImageItem> totalList, BaseSelectConfig selectConfig, PickerItemAdapter adapter, boolean isCheckBoxClick, IReloadExecutor reloadExecutor) {
        // Null items, non-images such as videos, and a missing or non-positive limit all pass
        // through unchecked.
        if (clickItem == null || !clickItem.isImage() || mImageMaxSize == null || mImageMaxSize <= 0) {
            return false;
        }
        // The measured size is compared directly with mImageMaxSize, so both must use the same
        // unit. With a limit of 500, a file measured at 620 is refused and one at 480 passes.
        if (FileSizeUtils.getFileOrFilesSize(clickItem.getPath(), 2) > mImageMaxSize) {
            tip(activity, "图片大小不能超过" + mImageMaxSize + "KB");
            // True tells the picker the click is consumed, so the item is not selected.
            return true;
        }
        return false;
    }
}
