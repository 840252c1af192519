/*
 * Examines scanned text by trying to parse it as a CommonQrScanModel JSON object with the injected
 * Gson.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.taldetor.anjiaFood.ui.common.model.CommonQrScanModel;
import com.taldetor.base.model.annotation.ActivityScope;
import com.taldetor.base.ui.presenter.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class CommonQrScanPresenter extends BasePresenter<CommonQrScanContract.View> implements CommonQrScanContract.Presenter {

    @Inject
    Gson mGson;

    @Inject
    public CommonQrScanPresenter(){}

    @Override
    public void deal(String contents) {
        // Null or empty text is ignored without telling the view.
        if(TextUtils.isEmpty(contents)){
            return;
        }
        CommonQrScanModel model = null;
        try {
            model = mGson.fromJson(contents,CommonQrScanModel.class);
        } catch (JsonSyntaxException exception) {
            exception.printStackTrace();
        }
        // Only text that fails JSON parsing is handed back to the view. When parsing succeeds,
        // this method does nothing further.
        if(model == null){
            getView().getScanCodeRepeat(contents);
        }
    }

}
