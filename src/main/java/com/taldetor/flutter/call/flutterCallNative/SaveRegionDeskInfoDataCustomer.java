/*
 * Saves region desk info from Flutter under the channel method saveRegionDeskInfo. Gson parses the
 * args as a RegionDeskInfo JSON object, and the result goes to the common repository. Empty args
 * store null.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.taldetor.anjiaFood.ui.common.model.RegionDeskInfo;
import com.taldetor.base.net.repository.CommonRepository;

import io.flutter.plugin.common.MethodChannel;

/**
 * 保存区域信息
 * 方法名：saveRegionDeskInfo
 * 参数名：RegionDeskInfo对象
 * 请求参数示例：{"belongStatus":"0","cityId":"2","companyId":"60018","countyId":"10","createTime":0,"firstCompany":"0","firstDate":0,"id":0,"isNeedConfirm":"0","isNeedConfirmTip":"0","lastCompany":"","lastDate":0,"provinceId":"1","realestateConfirm":"0","realestateConfirmTip":"0","regionId":"4","regionInfo":"","sourceId":"","status":0}
 * 1
 */
public class SaveRegionDeskInfoDataCustomer extends BaseCustomer {

    private final CommonRepository mCommonRepository;
    private final Gson mGson;

    public SaveRegionDeskInfoDataCustomer(Gson gson, CommonRepository commonRepository) {
        super("saveRegionDeskInfo");
        this.mGson = gson;
        this.mCommonRepository = commonRepository;
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        try {
            // Empty args clear the stored value and still reply "1", the same reply as a real
            // save.
            if (TextUtils.isEmpty(args)) {
                mCommonRepository.saveRegionDeskInfo(null);
                result.success("1");
                return;
            }
            // Gson maps fields by name, so keys such as regionId or companyId must match fields of
            // RegionDeskInfo. Keys with no matching field are skipped.
            RegionDeskInfo regionDeskInfo =
                    mGson.fromJson(args, RegionDeskInfo.class);
            mCommonRepository.saveRegionDeskInfo(regionDeskInfo);
            result.success("1");
        } catch (Exception e) {
            // A parse failure or a failure in the repository save is printed and replies "".
            // Nothing is saved if parsing fails.
            e.printStackTrace();
            result.success("");
        }
    }
}
