/*
 * Pairs the welcome screen's view and presenter. The presenter offers two handIntent forms: one
 * reads the screen's own starting intent, and the other takes a newly delivered one.
 */
package com.taldetor.anjiaFood.ui.welcome.presenter;

import android.content.Intent;

import com.taldetor.base.ui.presenter.BaseView;
import com.taldetor.base.ui.presenter.IPresenter;

public interface WelcomeContract {
    interface View extends BaseView {

        /**
         * 设置欢迎页背景
         */
        void onInitBackgroundColor(int resId);
    }

    interface Presenter extends IPresenter<View> {

        /**
         * 启动应用：首次进入引导页，否则进入闪屏页
         */
        void initData();

        /**
         * 处理启动当前页面的 intent
         *
         * @return true 已处理
         */
        boolean handIntent();

        /**
         * 处理新的 intent
         *
         * @return true 已处理
         */
        boolean handIntent(Intent intent);
    }
}
