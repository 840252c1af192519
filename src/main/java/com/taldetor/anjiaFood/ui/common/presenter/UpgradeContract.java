/*
 * Defines a view that can show the password login screen and a presenter bound to that view type.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import com.taldetor.base.ui.presenter.BaseView;
import com.taldetor.base.ui.presenter.IPresenter;

public interface UpgradeContract {
    interface View extends BaseView {

        void showPassLoginView();

    }

    interface Presenter extends IPresenter<View> {
    }
}
