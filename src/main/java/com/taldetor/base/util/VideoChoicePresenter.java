/*
 * Configures the image picker library for choosing videos: Glide loads the thumbnails, the RedBook
 * layout is themed black and red, and the intercept callbacks enforce the selection rules. A
 * tapped item is refused with a toast when its duration falls outside the constructor's bounds or
 * its FileSizeUtils size exceeds 850. Completion is refused while fewer than minChooseNum items
 * are selected. Cancelling finishes the hosting activity directly. Construct it with the bounds,
 * then optionally chain setMinChooseNum before passing it to the picker.
 */
package com.taldetor.base.util;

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
 * <p>
 * Description: 视频选择器接口，主要是视频裁判
 */
public class VideoChoicePresenter implements IPickerPresenter {
    // 视频的时长限制
    private int maxVideoDuration;
    /**
     * The lower bound is in the same unit as ImageItem.duration; messages divide both bounds by
     * 1000 to show seconds, so with 3000 and 60000 the toast reads 3 to 60 seconds.
     */
    private int minVideoDuration;
    /**
     * Zero, the default, turns the minimum-count check in interceptPickerCompleteClick off.
     */
    private int minChooseNum;//最少选择数

    public VideoChoicePresenter(int min,int max) {
        maxVideoDuration = max;
        minVideoDuration = min;
    }

    /**
     * 实现ImagePicker的图片影响接口，设置imageView的Bitmap
     * imageview:imageview
     * imageItem:要绑定的imageItem
     * size:View的大小，用作加载适当尺寸图片，避免OOM,该size一般为view尺寸
     * isThumb:是否为压缩图
     */
    @Override
    public void displayImage(View imageview, ImageItem imageItem, int size, boolean isThumb) {
        // Prefers the item's content Uri and falls back to its file path. Thumbnails are decoded
        // as RGB_565 at the requested size and full views as ARGB_8888 at original size. The view
        // must be an ImageView, or the cast throws.
        Object uri = imageItem.getUri() != null ? imageItem.getUri() : imageItem.path;
        Glide.with(imageview.getContext())
                .load(uri)
                .apply(new RequestOptions().format(
                        isThumb ? DecodeFormat.PREFER_RGB_565:DecodeFormat.PREFER_ARGB_8888
                ))
                .apply(new RequestOptions().override(isThumb ? size : Target.SIZE_ORIGINAL))
                .into((ImageView) imageview);
    }

    /**
     * 图片选择器UI配置
     * 内置两套UI：Normal、RedBook
     * 自定义UI方法：在自定义的PickerUiProvider中自定义UI样式
     */
    @Override
    public PickerUiConfig getUiConfig(Context context) {
        PickerUiConfig config =  new PickerUiConfig();
        //设置Picker的主题色
        config.setThemeColor(Color.RED);
        //设置全面屏，不显示statusBar
        config.setShowStatusBar(false);
        //设置statusBar的颜色,前提条件是：setShowStatusBar(false)
        config.setStatusBarColor(Color.BLACK);
        // 相册界面背景色
        config.setPickerBackgroundColor(Color.BLACK);
        // 相册列表点击展开的方向
        config.setFolderListOpenDirection(1);
        //展开的文件夹列表
        config.setFolderListOpenMaxMargin(PViewSizeUtils.dp(context,200));
        config.setPickerUiProvider(new RedBookUiProvider());
        return config;
    }

    /**
     * 共有消息提示显示
     */
    @Override
    public void tip(Context context, String message) {
        // A null context is ignored instead of being passed to Toast.
        if (context == null) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 超出选择数量提醒
     */
    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        if(context == null) return;
        // Shows a dialog whose only button dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("最多选择" + maxCount + "个文件");
        builder.setPositiveButton(
                "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * 在列表加载数据或图片裁剪时显示ProgressDialog
     */
    @Override
    public DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum progressScene) {
        // Returns the dialog so the caller can dismiss it; the crop scene shows a cropping message
        // and every other scene shows a loading message.
        return ProgressDialog.show(activity, null, progressScene == ProgressSceneEnum.crop? "正在裁剪...":"正在加载...");
    }
    /**
     * Returns this so the call can be chained after the constructor.
     */
    public VideoChoicePresenter setMinChooseNum(int num){
        minChooseNum = num;
        return this;
    }
    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectImageList, BaseSelectConfig selectConfig) {
        // With minChooseNum 2 and one selected item, a tip is shown and true is returned,
        // intercepting the click; an empty or null list counts as zero selected.
        if (minChooseNum > 0
                && (CollectionUtil.isEmptyOrNull(selectImageList)
                || selectImageList.size() < minChooseNum)
        ) {
            tip(activity,"最少选择"+ minChooseNum +"个文件");
            return true;
        }
        return false;
    }

    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> selectedList) {
        // Finishes the activity itself only while it is still alive, and reports the cancel as
        // handled; otherwise it returns false.
        if(activity != null && !activity.isFinishing() && !activity.isDestroyed()){
            activity.finish();
            return true;
        }
        return false;
    }

    @Override
    public boolean interceptCameraClick(Activity activity, ICameraExecutor takePhoto) {
        // Camera clicks are never intercepted.
        return false;
    }

    @Override
    public boolean interceptItemClick(Activity activity, ImageItem clickItem, ArrayList<ImageItem> selectedList, ArrayList<ImageItem> totalList, BaseSelectConfig selectConfig, PickerItemAdapter adapter, boolean isCheckBoxClick, IReloadExecutor reloadExecutor) {
        // A null item passes through. Otherwise duration is checked before size, so an
        // out-of-range video gets the duration toast even when it is also too large. For example,
        // with bounds 3000 and 60000, a duration of 2000 is refused, while one of 30000 goes on to
        // the size check.
        if (clickItem != null) {
            long duration = clickItem.duration;
            if (duration < minVideoDuration) {
                Toast.makeText(activity, "导入视频需不低于" + minVideoDuration / 1000 + "秒，不大于" + maxVideoDuration / 1000 + "秒", Toast.LENGTH_SHORT).show();
                return true;
            } else if (duration > maxVideoDuration) {
                Toast.makeText(activity, "导入视频需不低于" + minVideoDuration / 1000 + "秒，不大于" + maxVideoDuration / 1000 + "秒", Toast.LENGTH_SHORT).show();
                return true;
            }
            // 文件大小以MB计
            if (FileSizeUtils.getFileOrFilesSize(clickItem.getPath(),3) > 850 ){
                Toast toast = Toast.makeText(activity, "视频资源过大，无法导入", Toast.LENGTH_SHORT);
                toast.show();
                return true;
            }
        }
        return false;
    }
  
}
