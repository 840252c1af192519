/*
 * Declares Retrofit POST endpoints for shared data: system and company parameters, area lists, IM
 * view times, speech token and voice config, company info, route config and VIP desk info. Every
 * method takes a map that is sent as the request body and returns a Single wrapping an ApiResult.
 * Nothing is sent until a subscriber arrives, and each subscription makes one request. Paths are
 * relative and resolve against the Retrofit base URL.
 */
package com.taldetor.base.net.api;

import com.taldetor.anjiaFood.ui.common.model.CompanyInfo;
import com.taldetor.anjiaFood.ui.common.model.JumpUniRouterConfig;
import com.taldetor.anjiaFood.ui.common.model.MessageVoicePlayTimeInfo;
import com.taldetor.anjiaFood.ui.common.model.ProvinceInfo;
import com.taldetor.anjiaFood.ui.common.model.RegionDeskInfo;
import com.taldetor.anjiaFood.ui.common.model.SysParamListModel;
import com.taldetor.anjiaFood.util.tts.model.TokenModel;
import com.taldetor.anjiaFood.util.tts.model.VoiceConfigModel;
import com.taldetor.base.model.ApiResult;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getVoiceConfig and getVoiceConfig2 post to the same path with the same types. Three paths
 * (speech token, route config and updateVideoFeature) do not start with the gateway prefix that
 * the other nine share. setMessageVoicePlayTime and updateVideoFeature declare Object as their
 * payload, so their data arrives untyped.
 */
public interface CommonService {

    // 获取系统参数
    @POST("gateway/sopWeb/openApi/commonBusiness/sysParam")
    Single<ApiResult<SysParamListModel>> getSysParam(@Body Map<String, Object> paramMap);

    // 获取二级行政区县数据
    @POST("gateway/sopWeb/openApi/unionPay/getAreaList")
    Single<ApiResult<List<ProvinceInfo>>> getAreaList(@Body Map<String, Object> paramMap);

    /**
     * 获取公司系统参数
     */
    @POST("gateway/sopWeb/openApi/commonBusiness/sysCompParam")
    Single<ApiResult<SysParamListModel>> getSysCompParam(@Body Map<String, Object> paramMap);

    /**
     * 获取用户IM查看时间
     */
    @POST("gateway/sopWeb/openApi/commonBusiness/getUserImViewTime")
    Single<ApiResult<MessageVoicePlayTimeInfo>> getMessageVoicePlayTime(@Body Map<String, Object> paramMap);

    /**
     * 提交用户IM查看时间
     */
    @POST("gateway/sopWeb/openApi/commonBusiness/setUserImViewTime")
    Single<ApiResult<Object>> setMessageVoicePlayTime(@Body Map<String, Object> paramMap);
    //语音合成-获取token
    @POST("mobileWeb/house/shortVideo/getSpeechSynthesisToken")
    Single<ApiResult<TokenModel>> getSpeechSynthesisToken(@Body Map<String, Object> paramMap);

    /**
     * 获取语音配置
     */
    @POST("gateway/sopWeb/openApi/enterpriseUser/getVoiceConfig")
    Single<ApiResult<VoiceConfigModel>> getVoiceConfig(@Body Map<String, Object> paramMap);

    //获取语音配置
    @POST("gateway/sopWeb/openApi/enterpriseUser/getVoiceConfig")
    Single<ApiResult<VoiceConfigModel>> getVoiceConfig2(@Body Map<String, Object> paramMap);

    //获取企业信息
    @POST("gateway/sopWeb/ptc/userManage/getPtcEnterpriseInfo")
    Single<ApiResult<CompanyInfo>> getCompanyInfo(@Body Map<String, Object> paramMap);


    //获取外链房源跳转信息
    @POST("mobileWeb/common/getAppCommonRouteCfg")
    Single<ApiResult<JumpUniRouterConfig>> getJumpUniRouterConfig(@Body Map<String, Object> paramMap);

    //uni-app播报工作圈信息后修改接口
    @POST("openApi/tianyiyunBiz/v2/updateVideoFeature")
    Single<ApiResult<Object>> updateVideoFeature(@Body Map<String, Object> paramMap);

    //获取VIP的信息(网点 团队 公司 平台 各价格,)
    @POST("gateway/sopWeb/member/activity/getDeskList")
    Single<ApiResult<RegionDeskInfo>> getRegionDeskInfo(@Body Map<String, Object> paramMap);

}
