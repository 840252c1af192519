package com.taldetor.base.net.api;

import com.taldetor.anjiaFood.ui.common.model.UpgradeVersionModel;
import com.taldetor.base.model.ApiResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 升级包接口
 */

public interface UpgradeService {

    /**
     * 获取升级信息接口
     * @return Single对象
     */
    @POST("linkWeb/mobileWeb/approveOpenApi/appDomain/getUpgradeVersionInfo")
    Single<ApiResult<UpgradeVersionModel>> getUpgradeVersionInfo(@Body Map<String, Object> paramMap);

}
