/*
 * Handles the "saveSysParams" method-channel call by parsing the JSON argument into a system
 * parameter list model and handing it to the common repository. It replies "1" on success and an
 * empty string when parsing or saving throws.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.taldetor.anjiaFood.ui.common.model.SysParamListModel;
import com.taldetor.base.net.repository.CommonRepository;

import io.flutter.plugin.common.MethodChannel;

/**
 * 保存系统参数
 */
public class SaveSysParamsInfoDataCustomer extends BaseCustomer {

    private final Gson mGson;
    private final CommonRepository mCommonRepository;

    public SaveSysParamsInfoDataCustomer(Gson gson,
                                         CommonRepository commonRepository) {
        super("saveSysParams");
        mGson = gson;
        mCommonRepository = commonRepository;
    }

    @Override
    public void operation(String params, MethodChannel.Result result) {
        try {
            // An empty or null argument passes null to the repository instead of a model, and the
            // reply is still "1".
            if (TextUtils.isEmpty(params)) {
                mCommonRepository.saveSysParams(null);
                result.success("1");
                return;
            }
            SysParamListModel sysParamListModel = mGson.fromJson(params, SysParamListModel.class);
            mCommonRepository.saveSysParams(sysParamListModel);
            result.success("1");
        } catch (Exception e) {
            e.printStackTrace();
            result.success("");
        }
    }
}
