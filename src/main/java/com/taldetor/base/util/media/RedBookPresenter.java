package com.taldetor.base.util.media;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.taldetor.base.util.FileSizeUtils;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PViewSizeUtils;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.redbook.RedBookUiProvider;

import java.util.ArrayList;

/**
 * 图片选择器接口（小红书样式），可限制图片文件大小
 */
public class RedBookPresenter implements IPickerPresenter {
    /**
     * 图片最大文件大小，单位KB（与回传网页的文件大小单位一致）；为空或不大于0时不限制
     */
    private final Long mImageMaxSize;

    public RedBookPresenter() {
        this(null);
    }

    public RedBookPresenter(Long imageMaxSize) {
        mImageMaxSize = imageMaxSize;
    }

    /**
     * 加载图片，缩略图按view尺寸以RGB_565加载，大图按原尺寸加载
     */
    @Override
    public void displayImage(View imageview, ImageItem imageItem, int size, boolean isThumb) {
        Object uri = imageItem.getUri() != null ? imageItem.getUri() : imageItem.path;
        Glide.with(imageview.getContext())
                .load(uri)
                .apply(new RequestOptions().format(
                        isThumb ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888
                ))
                .apply(new RequestOptions().override(isThumb ? size : Target.SIZE_ORIGINAL))
                .into((ImageView) imageview);
    }

    /**
     * 图片选择器UI配置：小红书样式
     */
    @Override
    public PickerUiConfig getUiConfig(Context context) {
        PickerUiConfig config = new PickerUiConfig();
        config.setThemeColor(Color.RED);
        config.setShowStatusBar(false);
        config.setStatusBarColor(Color.BLACK);
        config.setPickerBackgroundColor(Color.BLACK);
        config.setFolderListOpenDirection(1);
        config.setFolderListOpenMaxMargin(PViewSizeUtils.dp(context, 200));
        config.setPickerUiProvider(new RedBookUiProvider());
        return config;
    }

    @Override
    public void tip(Context context, String message) {
        if (context == null) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        if (context == null) return;
        new AlertDialog.Builder(context)
                .setMessage("最多选择" + maxCount + "个文件")
                .setPositiveButton("确定", (dialogInterface, i) -> dialogInterface.dismiss())
                .create()
                .show();
    }

    @Override
    public DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum progressScene) {
        return ProgressDialog.show(activity, null, progressScene == ProgressSceneEnum.crop ? "正在裁剪..." : "正在加载...");
    }

    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectImageList, BaseSelectConfig selectConfig) {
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
        if (clickItem == null || !clickItem.isImage() || mImageMaxSize == null || mImageMaxSize <= 0) {
            return false;
        }
        if (FileSizeUtils.getFileOrFilesSize(clickItem.getPath(), 2) > mImageMaxSize) {
            tip(activity, "图片大小不能超过" + mImageMaxSize + "KB");
            return true;
        }
        return false;
    }
}
