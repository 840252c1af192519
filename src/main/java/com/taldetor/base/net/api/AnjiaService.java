/*
 * Retrofit interface with one POST call that sends the given map as the request body and emits the
 * system parameter list once, as an RxJava Single.
 */
package com.taldetor.base.net.api;

import com.taldetor.anjiaFood.ui.common.model.SysParamListModel;
import com.taldetor.base.model.ApiResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnjiaService {
    @POST("gateway/anjia/app/system/sysParam")
    Single<ApiResult<SysParamListModel>> sysParam(@Body Map<String, Object> map);
}
