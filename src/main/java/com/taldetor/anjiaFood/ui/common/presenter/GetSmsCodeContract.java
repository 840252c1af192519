/*
 * Declares the SMS code view and presenter pair: the view is told to request a code after
 * verification and can open the verification screen for a given type.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import com.taldetor.base.ui.presenter.BaseView;
import com.taldetor.base.ui.presenter.IPresenter;

public interface GetSmsCodeContract {
    interface View extends BaseView {
        /**
         * 行为验证码验证结果
         *
         */
        void getSmsCode();

        /**
         * 启动行为验证码验证界面
         *
         */
        void startActionEffectiveVerifyActivity(int type);


    }

    interface Presenter extends IPresenter<View> {

    }
}
