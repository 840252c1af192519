/*
 * Full-screen image viewer built on a ViewPager whose adapter is injected alongside a presenter.
 * Callers build the intent with a photo list, a start index, a save flag and, optionally, a title.
 * The presenter drives the screen through the contract methods: showPhotoList fills the adapter
 * and moves to the start page, and showTopTitleIndex sets the title. Page selections are sent back
 * to the presenter, a tap on an image closes the viewer, and a long press is passed to the
 * presenter.
 */
package com.taldetor.anjiaFood.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.databinding.ActivityLookBigPhotoBinding;
import com.taldetor.anjiaFood.ui.common.adapter.LookBigPictureAdapter;
import com.taldetor.anjiaFood.ui.common.presenter.LookBigPictureContract;
import com.taldetor.anjiaFood.ui.common.presenter.LookBigPicturePresenter;
import com.taldetor.base.ui.activity.FrameActivity;
import com.taldetor.base.ui.presenter.Presenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @ProView:大图查看
 */
public class LookBigPictureActivity extends FrameActivity<ActivityLookBigPhotoBinding> implements LookBigPictureContract.View {

    public static final String INTENT_PARAMS_PHOTO_LIST = "intent_params_photo_list";//图片集合
    public static final String INTENT_PARAMS_DEFAULT_CHECKED_POSITION = "intent_params_default_checked_position";//默认选中项
    public static final String INTENT_PARAMS_CAN_SAVE_PHOTO = "intent_params_can_save_photo";//是否可以保存图片
    public static final String INTENT_PARAMS_TITLE = "intent_params_title";//标题
    /**
     * Declared but never written by the intent builders in this class.
     */
    public static final String INTENT_PARAMS_PHOTO_TYPE_NAME_LIST = "intent_params_photo_type_name_list";

    @Presenter
    @Inject
    LookBigPicturePresenter lookBigPicturePresenter;

    @Inject
    LookBigPictureAdapter lookBigPictureAdapter;

    /**
     * @param canSavePhoto          是否可保存图片
     * @param photoList             图片list
     * @param defaultCheckedPostion 默认选中的图片
     */
    public static Intent navigateToLookBigPictureActivity(Context context, boolean canSavePhoto
            , List<String> photoList, int defaultCheckedPostion) {
        // The list is copied into an ArrayList so it can travel as a Serializable extra; a null
        // photoList throws a NullPointerException here.
        Intent intent = new Intent(context, LookBigPictureActivity.class);
        intent.putExtra(INTENT_PARAMS_CAN_SAVE_PHOTO, canSavePhoto);
        intent.putExtra(INTENT_PARAMS_PHOTO_LIST, new ArrayList<>(photoList));
        intent.putExtra(INTENT_PARAMS_DEFAULT_CHECKED_POSITION, defaultCheckedPostion);
        return intent;
    }

    public static Intent navigateToLookBigPictureActivity(Context context, boolean canSavePhoto
            , List<String> photoList, int defaultCheckedPostion, String title) {
        // Same as the overload above, plus a title extra.
        Intent intent = new Intent(context, LookBigPictureActivity.class);
        intent.putExtra(INTENT_PARAMS_CAN_SAVE_PHOTO, canSavePhoto);
        intent.putExtra(INTENT_PARAMS_PHOTO_LIST, new ArrayList<>(photoList));
        intent.putExtra(INTENT_PARAMS_DEFAULT_CHECKED_POSITION, defaultCheckedPostion);
        intent.putExtra(INTENT_PARAMS_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBarToolbar().setNavigationIcon(R.drawable.ic_up_white);
        // Black immersive status bar behind the dark photo background.
        setImmersiveStatusBar(true, Color.BLACK);
        getViewBinding().pagerHousePhoto.setAdapter(lookBigPictureAdapter);
        // A long press on an image forwards the adapter's pair to the presenter.
        lookBigPictureAdapter.getLongClickSubject().subscribe((pair)-> lookBigPicturePresenter.onItemLongClick(pair));

        // A tap on any image closes the viewer; the emitted value is ignored.
        lookBigPictureAdapter.getClickSubject().subscribe((name)-> finish());

        getViewBinding().pagerHousePhoto.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //每次滑动调用
            }

            @Override
            public void onPageSelected(int position) {
                // Each settled page is reported to the presenter, which can then update the title
                // index.
                lookBigPicturePresenter.onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //滚动状态改变时调用
            }
        });

    }

    /**
     * Reports a page to the presenter without moving the pager.
     */
    void pageChange(int pos) {
        lookBigPicturePresenter.onPageChanged(pos);
    }

    @Override
    public void showPhotoList(List<String> photoList, int checkedPosition) {
        lookBigPictureAdapter.setImgUrls(photoList);
        // The pager already sits on page 0, so setCurrentItem(0) would not fire onPageSelected and
        // the presenter is told directly. Any other index, e.g. 3, goes through setCurrentItem(3),
        // whose onPageSelected(3) reaches onPageChanged(3).
        if (checkedPosition == 0) {
            pageChange(0);
        } else {
            getViewBinding().pagerHousePhoto.setCurrentItem(checkedPosition);
        }

    }

    @Override
    public void showTopTitleIndex(String title) {
        // Sets the toolbar title to the index text the presenter formats.
        setTitle(title);
    }

    @Override
    public void showWatchPictureAction(String imgUrl) {

    }

    @Override
    public void setCurrentItem(int position) {
        // Moving the pager fires onPageSelected, which reports the new page back to the presenter.
        getViewBinding().pagerHousePhoto.setCurrentItem(position);
    }

    @Override
    public void finishActivity() {
        finish();
    }

}
