/*
 * Declares the QR scan view and presenter pair: the presenter's deal receives scanned text, and
 * the view handles content passed back to it.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import com.taldetor.base.ui.presenter.BaseView;
import com.taldetor.base.ui.presenter.IPresenter;

public interface CommonQrScanContract {
    interface View extends BaseView {
        /**
         * 处理扫码结果
         */
        void getScanCodeRepeat(String contents);
    }
    interface Presenter extends IPresenter<View> {
        void deal(String contents);
    }
}
