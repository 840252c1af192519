/*
 * Stores company info from Flutter in the common repository. The args are the JSON form of a
 * CompanyInfo and are parsed with Gson. Empty args store null, and both paths reply "1".
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.taldetor.anjiaFood.ui.common.model.CompanyInfo;
import com.taldetor.base.net.repository.CommonRepository;

import io.flutter.plugin.common.MethodChannel;

/**
 * 保存公司信息
 * 方法名：saveCompanyInfo
 * 参数名：CompanyInfo对象json字符串，可能为null
 * 请求参数示例：{"v_code":"333"}或null
 * 1
 */
public class SaveCompanyInfoCustomer extends BaseCustomer {
    private final CommonRepository mCommonRepository;
    private final Gson mGson;

    public SaveCompanyInfoCustomer(Gson gson, CommonRepository commonRepository) {
        super("saveCompanyInfo");
        this.mGson = gson;
        this.mCommonRepository = commonRepository;
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        // Empty args mean clear, so saveCompanyInfo(null) is called instead of parsing.
        if (TextUtils.isEmpty(args)) {
            mCommonRepository.saveCompanyInfo(null);
            result.success("1");
            return;
        }
        // There is no try here, so a Gson exception for malformed JSON propagates out of operation
        // before any reply.
        CompanyInfo companyInfo = mGson.fromJson(args, CompanyInfo.class);
        mCommonRepository.saveCompanyInfo(companyInfo);
        result.success("1");
    }
}
