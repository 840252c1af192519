/*
 * Declares an empty view and presenter pair for media operations; neither side adds any method to
 * its base type.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import com.taldetor.base.ui.presenter.BaseView;
import com.taldetor.base.ui.presenter.IPresenter;

public interface MediaOperationContract {
    interface View extends BaseView {

    }

    interface Presenter extends IPresenter<View> {
    }

}
