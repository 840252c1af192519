/*
 * Runs a full-screen picture viewer from intent extras. On create it reads the URL list, optional
 * per-image names, title, save permission and starting position, then asks the view to show the
 * list. Each page change rebuilds the title text, and a long press offers the save action only
 * when saving is allowed.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.taldetor.base.model.annotation.ActivityScope;
import com.taldetor.base.ui.presenter.BasePresenter;
import com.taldetor.base.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

@ActivityScope
public class LookBigPicturePresenter extends BasePresenter<LookBigPictureContract.View> implements LookBigPictureContract.Presenter {


    private ArrayList<String> imgUrls;//显示的图片url
    private ArrayList<String> photoTypeNames;//图片对应的名称
    private String mTitle;
    private boolean mCanSavePhoto;

    @Inject
    public LookBigPicturePresenter() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void loadShowingPhotoList() {
        imgUrls = getIntent().getStringArrayListExtra("intent_params_photo_list");
        photoTypeNames = getIntent().getStringArrayListExtra("intent_params_photo_type_name_list");
        mTitle = getIntent().getStringExtra("intent_params_title");
        mCanSavePhoto = getIntent().getBooleanExtra("intent_params_can_save_photo", false);
        int checkedPosition = getIntent().getIntExtra("intent_params_default_checked_position", 0);
        // Without a URL list nothing is shown, and later page changes are ignored.
        if (imgUrls == null) {
            return;
        }
        getView().showPhotoList(imgUrls, checkedPosition);
    }

    @Override
    public void onPageChanged(int position) {
        if (imgUrls == null || imgUrls.size() == 0) {
            return;
        }
        String index = "";
        // Per-image names take precedence over the shared title; with neither, an empty title is
        // shown. A single image gets no counter. With 3 images at position 1, the text is the name
        // followed by "(2/3)".
        if (CollectionUtil.isNotEmpty(photoTypeNames)) {
            // photoTypeNames must hold at least as many entries as imgUrls, since position indexes
            // both lists.
            index = photoTypeNames.get(position) + String.format(Locale.getDefault(), imgUrls.size() == 1 ? "" : "(%d/%d)", position + 1, imgUrls.size());
            getView().showTopTitleIndex(index);
        } else if (!TextUtils.isEmpty(mTitle)) {
            index = mTitle + String.format(Locale.getDefault(), imgUrls.size() == 1 ? "" : "(%d/%d)", position + 1, imgUrls.size());
            getView().showTopTitleIndex(index);
        } else {
            getView().showTopTitleIndex(index);
        }
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public void onItemLongClick(Pair<String, Integer> url) {
        if (!mCanSavePhoto) {
            return;
        }
        getView().showWatchPictureAction(url.first);
    }
}
