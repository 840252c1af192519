/*
 * Declares the view and presenter pair for the behaviour verification page: the view loads a web
 * page and can close itself.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import com.taldetor.base.ui.presenter.BaseView;
import com.taldetor.base.ui.presenter.IPresenter;

/**
 * @description: 发送验证码，行为验证码页面信息
 */
public interface ActionEffectiveVerifyContract {
    interface View extends BaseView {
        void onLoadUrl(String url);

        void finishActivity();
    }

    interface Presenter extends IPresenter<View> {
    }
}
