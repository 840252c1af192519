/*
 * Saves province, city and county data from Flutter into the common repository. The args are a
 * JSON array of ProvinceInfo objects, and empty args store null.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldetor.anjiaFood.ui.common.model.ProvinceInfo;
import com.taldetor.base.net.repository.CommonRepository;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

/**
 * 保存省市县三级地址数据
 * 方法名：saveProvinceInfoData
 * 参数名：ProvinceInfo对象数组字符串，可能为null
 * 请求参数示例：[{"v_code":"333"}],null
 * 1
 */
public class SaveProvinceInfoDataCustomer extends BaseCustomer {

    private final CommonRepository mCommonRepository;
    private final Gson mGson;

    public SaveProvinceInfoDataCustomer(Gson gson, CommonRepository commonRepository) {
        super("saveProvinceInfoData");
        this.mGson = gson;
        this.mCommonRepository = commonRepository;
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        try {
            if (TextUtils.isEmpty(args)) {
                mCommonRepository.saveProvinceInfoData(null);
                result.success("1");
                return;
            }
            // The TypeToken passes the List<ProvinceInfo> type to Gson so that it builds
            // ProvinceInfo elements. The cast is unchecked. For example, [{"v_code":"333"}] gives
            // a one-item list, while the text null is not empty, so it parses to null and null is
            // saved.
            List<ProvinceInfo> provinceInfoData = (List<ProvinceInfo>) mGson.fromJson(args, new TypeToken<List<ProvinceInfo>>() {
            }.getType());
            mCommonRepository.saveProvinceInfoData(provinceInfoData);
            result.success("1");
        } catch (Exception e) {
            // Malformed JSON, or a failure in the repository call, is printed and replies "".
            e.printStackTrace();
            result.success("");
        }
    }
}
