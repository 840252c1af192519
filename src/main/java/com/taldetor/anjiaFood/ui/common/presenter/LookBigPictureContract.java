/*
 * Declares the picture viewer's view and presenter pair: the view shows a list of image URLs and a
 * title with an index, and the presenter reacts to page changes and exposes the title.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import com.taldetor.base.ui.presenter.BaseView;
import com.taldetor.base.ui.presenter.IPresenter;

import java.util.List;

public interface LookBigPictureContract {
    interface View extends BaseView {

        /**
         * 显示图片列表
         */
        void showPhotoList(List<String> urls, int checkedPosition);

        void setCurrentItem(int checkedPosition);

        void showTopTitleIndex(String index);

        void showWatchPictureAction(String url);

        void finishActivity();
    }

    interface Presenter extends IPresenter<View> {

        /**
         * 更换图片后的更新
         */
        void onPageChanged(int position);

        String getTitle();
    }

}
