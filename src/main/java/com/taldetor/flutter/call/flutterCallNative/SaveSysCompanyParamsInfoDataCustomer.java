/*
 * Saves system and company parameters, such as the share and download url fields, into the common
 * repository. Flutter sends them as a SysParamListModel JSON object under the method
 * saveSysCompanyParams.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.taldetor.anjiaFood.ui.common.model.SysParamListModel;
import com.taldetor.base.net.repository.CommonRepository;

import io.flutter.plugin.common.MethodChannel;

/**
 * 保存分享链接域名等信息
 * 方法名：saveSysCompanyParams
 * 参数名：SysParamListModel对象
 * 请求参数示例：{"bizReport":"","copyName":"","copyRight":"","fireContractReport":"","imReportUrl":"","imShareUrl":"","inputTemplate":"","invitationTemplate":"","listingContractReport":"","securityContractReport":"","shareAndroidDownloadUrl":"","shareIosDownloadUrl":"","shareWeChatUrl":"","sysNames":"","sysTitles":"","tenementContractReport":"","workflowTemplate":""}
 * 1
 */
public class SaveSysCompanyParamsInfoDataCustomer extends BaseCustomer {

    private final CommonRepository mCommonRepository;
    private final Gson mGson;

    public SaveSysCompanyParamsInfoDataCustomer(Gson gson, CommonRepository commonRepository) {
        super("saveSysCompanyParams");
        this.mGson = gson;
        this.mCommonRepository = commonRepository;
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        try {
            // Empty args store null and reply "1", which is the same reply a real save gives.
            if (TextUtils.isEmpty(args)) {
                mCommonRepository.saveSysCompanyParams(null);
                result.success("1");
                return;
            }
            // Gson fills SysParamListModel by field name. A field whose key is absent from the
            // JSON keeps its default value.
            SysParamListModel sysParamListModel =
                    mGson.fromJson(args, SysParamListModel.class);
            mCommonRepository.saveSysCompanyParams(sysParamListModel);
            result.success("1");
        } catch (Exception e) {
            // Any exception, whether from parsing or from the repository call, is printed and
            // answered with "". This keeps failure separate from the "1" that success returns.
            e.printStackTrace();
            result.success("");
        }
    }
}
