/*
 * Pairs the web screen's view, which offers toolbar control, finish and loading a JS callback URL,
 * with a presenter interface that adds nothing to IPresenter.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import com.taldetor.base.ui.presenter.BaseView;
import com.taldetor.base.ui.presenter.IPresenter;

public interface WebContract {
    interface View extends BaseView{
        void loadCallBackJsUrl(String url);
        void finish();
        void hideToolbar();
        void hideToolbarNoStatusBar();
        void showToolbar();
    }

    interface Presenter extends IPresenter<View> {

    }
}
