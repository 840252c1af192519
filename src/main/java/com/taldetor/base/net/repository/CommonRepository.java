/*
 * Serves shared app data to the rest of the code as RxJava Singles and Completables, drawing on a
 * local TTS message table, several remote services and a few small cached configs. TTS message
 * rows are read, written and cleared through TtsModelDao, scoped by the sopUserId held in
 * PrefManager. Router config, company info, system parameters, company parameters, the province
 * list and region desk info all follow one pattern: an in-memory Optional, then a serialized file
 * through FileManager, then a network call. Each successful result is written back to both memory
 * and file by the matching save method, and passing null to a save method drops both copies so the
 * next read goes to the network. The remaining methods build request maps and forward single calls
 * to CommonService or UpgradeService.
 */
package com.taldetor.base.net.repository;

import android.content.pm.PackageManager;
import android.os.Build;

import com.taldetor.App;
import com.taldetor.anjiaFood.ui.common.model.CompanyInfo;
import com.taldetor.anjiaFood.ui.common.model.JumpUniRouterConfig;
import com.taldetor.anjiaFood.ui.common.model.MessageVoicePlayTimeInfo;
import com.taldetor.anjiaFood.ui.common.model.ProvinceInfo;
import com.taldetor.anjiaFood.ui.common.model.RegionDeskInfo;
import com.taldetor.anjiaFood.ui.common.model.SysParamListModel;
import com.taldetor.anjiaFood.ui.common.model.UpgradeVersionModel;
import com.taldetor.anjiaFood.ui.common.model.VideoInfo;
import com.taldetor.anjiaFood.util.tts.model.TokenModel;
import com.taldetor.anjiaFood.util.tts.model.TtsModel;
import com.taldetor.anjiaFood.util.tts.model.VoiceConfigModel;
import com.taldetor.base.net.api.AnjiaService;
import com.taldetor.base.net.api.CommonService;
import com.taldetor.base.net.api.LinkService;
import com.taldetor.base.net.api.UpgradeService;
import com.taldetor.base.reactivex.ReactivexCompat;
import com.taldetor.base.util.FileManager;
import com.taldetor.base.util.FormatUtil;
import com.taldetor.base.util.Optional;
import com.taldetor.base.util.PrefManager;
import com.taldetor.base.util.StringUtil;
import com.taldetor.di.dao.TtsModelDao;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CommonRepository {

    public static final String UniappVersionList_FILE_NAME = "UniappVersionList_FILE_NAME.dat";

    private CommonService mCommonService;
    private AnjiaService mAnjiaService;
    private LinkService mLinkService;
    private PrefManager mPrefManager;
    private FileManager mFileManager;
    private UpgradeService mUpgradeService;
    private TtsModelDao mTtsModelDao;

    @Inject
    public CommonRepository(CommonService commonService, AnjiaService anjiaService, LinkService linkService,PrefManager prefManager, FileManager fileManager,UpgradeService upgradeService, TtsModelDao ttsModelDao) {
        mCommonService = commonService;
        mAnjiaService = anjiaService;
        mLinkService = linkService;
        mPrefManager = prefManager;
        mFileManager = fileManager;
        mUpgradeService = upgradeService;
        mTtsModelDao = ttsModelDao;
    }

    /**
     * getAllTts
     */
    public Single<List<TtsModel>> getAllTtsModelData(){
        // The user id is read when this method is called, not when the Single is subscribed, so a
        // Single created before a user switch still queries the old user's rows.
        Integer sopUserId = StringUtil.parseInteger(mPrefManager.getSopUserId());
        return mTtsModelDao
                .getAll(sopUserId)
                .compose(ReactivexCompat.singleThreadSchedule());
    }

    /**
     * 保存消息语音
     */
    public void saveTtsModelData(TtsModel ttsModel) {
        // The row is stamped with the current sopUserId before insertion so that
        // getAllTtsModelData and clearTtsModelData, which filter by that id, will see it.
        ttsModel.setSopUserId(StringUtil.parseInteger(mPrefManager.getSopUserId()));
        // The insert runs on the io scheduler and this method returns at once, so the caller
        // cannot wait for it or see its outcome; saveTtsModelDataForCompletable is the form to use
        // when that matters.
        new CompletableFromAction(() -> {
            mTtsModelDao.insertData(ttsModel);
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * 保存消息语音
     */
    public Completable saveTtsModelDataForCompletable(TtsModel ttsModel) {
        ttsModel.setSopUserId(StringUtil.parseInteger(mPrefManager.getSopUserId()));
        // Nothing is inserted until the returned Completable is subscribed, but the user id has
        // already been set on the model by the line above.
        return  new CompletableFromAction(() -> {
            mTtsModelDao.insertData(ttsModel);
        }).compose(ReactivexCompat.completableThreadSchedule());
    }

    /**
     * 删除消息语音
     */
    public Completable deleteTtsModelData(TtsModel ttsModel) {
        return  new CompletableFromAction(() -> {
            // Rows are matched by IM message id alone, so the delete is not limited to the current
            // sopUserId.
            mTtsModelDao.deleteByImMsgId(ttsModel.getImMsgId());
        }).compose(ReactivexCompat.completableThreadSchedule());
    }

    /**
     * 删除用户的所有信息
     */
    public Completable clearTtsModelData() {
        Integer sopUserId = StringUtil.parseInteger(mPrefManager.getSopUserId());
        // The lambda captures sopUserId as read at call time, and only that user's rows are
        // cleared.
        return  new CompletableFromAction(() -> mTtsModelDao.clear(sopUserId)).compose(ReactivexCompat.completableThreadSchedule());
    }

    /**
     * 读取消息语音播放时间
     */
    public Single<MessageVoicePlayTimeInfo> getMessageVoicePlayTime() {
        Map<String, Object> data = new HashMap<>();
        // The same type value 1 is sent by setMessageVoicePlayTime, so reads and writes use the
        // same record type.
        data.put("sopUserId", mPrefManager.getSopUserId());
        data.put("type", 1);

        return mCommonService.getMessageVoicePlayTime(data)
                .compose(ReactivexCompat.singleTransform());
    }

    /**
     * 获取语音合成 token
     */
    public Single<TokenModel> getSpeechSynthesisToken() {
        // The token request carries an empty parameter map.
        HashMap<String, Object> data = new HashMap<>();

        return mCommonService.getSpeechSynthesisToken(data)
                .compose(ReactivexCompat.singleTransform());
    }

    /**
     * 获取语音配置
     */
    public Single<VoiceConfigModel> getVoiceConfig() {
        HashMap<String, Object> data = new HashMap<>();

        // When the configured API host equals this exact value the request goes to getVoiceConfig2
        // instead of getVoiceConfig; both paths share the same transform and fallback.
        if("http://192.168.200.142:9501/".equals(App.getInstance().getSharedPreferencesUtils().getApiHost())){
            return mCommonService.getVoiceConfig2(data)
                    .compose(ReactivexCompat.singleTransform()).onErrorReturn(throwable -> new VoiceConfigModel());
        }
        return mCommonService.getVoiceConfig(data)
                .compose(ReactivexCompat.singleTransform()).onErrorReturn(throwable -> new VoiceConfigModel());
    }

    /**
     * 设置消息语音播放时间
     */
    public Single<Object> setMessageVoicePlayTime(TtsModel ttsModel) {
        Map<String, Object> data = new HashMap<>();
        // The message's push time is sent as the last viewed time.
        data.put("lastImViewTime", ttsModel.getPushTime());
        data.put("type", 1);
        data.put("sopUserId", mPrefManager.getSopUserId());

        return mCommonService.setMessageVoicePlayTime(data)
                .compose(ReactivexCompat.singleTransform());
    }

    /**
     * File name under which FileManager stores the router config; the Optional below is the
     * in-memory copy and starts empty.
     */
    public static final String jumpUniRouterConfig = "jumpUniRouterConfig.dat";
    private Optional<JumpUniRouterConfig> mJumpUniRouterConfigOptional = Optional.empty();
    /**
     * Shorthand for the two-argument form, passing null params.
     */
    public Single<String> getJumpUniRouter(String router) {
        return getJumpUniRouter(router, null);
    }

    public Single<String> getJumpUniRouter(String router, Map<String, Object> params) {
        // Each call resolves the config through the cached path without a refresh, looks up the
        // router entry by name, then lets FormatUtil.appendUrlParams add params to it.
        return getJumpUniRouterConfig()
                .map(jumpUniRouterConfig -> FormatUtil.appendUrlParams(jumpUniRouterConfig.getRouter(router), params));
    }

    public Single<JumpUniRouterConfig> getJumpUniRouterConfig() {
        // Reads memory or file first; the network is used only when neither holds a config.
        return getJumpUniRouterConfig(false);
    }

    public void saveJumpUniRouterConfig(JumpUniRouterConfig jumpUniRouterConfig) {
        // Memory is updated before the disk write, so a failed write, which is caught and logged
        // below, still leaves the config available in memory.
        mJumpUniRouterConfigOptional = Optional.of(jumpUniRouterConfig);
        try {
            mFileManager.saveObject(jumpUniRouterConfig, CommonRepository.jumpUniRouterConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取uniapp对接的路由
     * @param isRefresh 是否从接口重新获取
     */
    public Single<JumpUniRouterConfig> getJumpUniRouterConfig(boolean isRefresh) {
        // Starting from Single.just(fileName) and doing the lookup inside flatMap defers the
        // memory, file and network checks until subscription, so each subscriber sees the cache
        // state at that moment rather than at call time.
        return Single.just(jumpUniRouterConfig)
                .flatMap(fileName -> {
                    // 不需要从远程更新的情况, 先从本地拿
                    if(!isRefresh){
                        // 先从内存加载
                        if (mJumpUniRouterConfigOptional.isPresent()) {
                            return Single.just(mJumpUniRouterConfigOptional.get());
                        }
                        // 再看硬盘有没有文件，如果没有走接口
                        JumpUniRouterConfig fileJumpUniRouterConfig = mFileManager.readObject(fileName);
                        if (fileJumpUniRouterConfig != null) {
                            return Single.just(fileJumpUniRouterConfig);
                        }
                    }
                    // Reached when isRefresh is true or both caches are empty; a network error is
                    // logged and passed on, and both caches stay as they were.
                    Map<String, Object> data = new HashMap<>();
                    return mCommonService.getJumpUniRouterConfig(data)
                            .compose(ReactivexCompat.singleTransform())
                            .doOnError(Throwable::printStackTrace);
                })
                .doOnSuccess(this::saveJumpUniRouterConfig)
                .compose(ReactivexCompat.singleThreadSchedule());
    }

    /**
     * 更新视频变更记录
     *
     * @param beforeInfo 处理前的视频信息
     * @param afterInfo 处理后的视频信息
     * @param videoType 视频类型
     * @param videoUrl 视频地址
     */
    public Single<Object> updateVideoFeature(VideoInfo beforeInfo, VideoInfo afterInfo, int videoType, String videoUrl) {
        Map<String, Object> map = new HashMap<>();
        // videoId is always sent as 0.
        map.put("videoId", 0);
        map.put("videoType", videoType);
        map.put("videoUrl", videoUrl);
        map.put("videoFormat", "MP4");

        // A null before or after info leaves its seven keys out of the map entirely rather than
        // sending null values.
        if(beforeInfo != null){
            map.put("videoWidthBefore", beforeInfo.getVideoWidth());
            map.put("videoHeightBefore", beforeInfo.getVideoHeight());
            map.put("videoBitrateBefore", beforeInfo.getVideoBitrate());
            map.put("videoFrameRateBefore", beforeInfo.getVideoFrameRate());
            map.put("videoMetadataBefore", beforeInfo.getVideoMetadata());
            map.put("videoDurationBefore", beforeInfo.getVideoDuration());
            map.put("videoSizeBefore", beforeInfo.getVideoSize());
        }

        if(afterInfo != null){
            map.put("videoWidthAfter", afterInfo.getVideoWidth());
            map.put("videoHeightAfter", afterInfo.getVideoHeight());
            map.put("videoBitrateAfter", afterInfo.getVideoBitrate());
            map.put("videoFrameRateAfter", afterInfo.getVideoFrameRate());
            map.put("videoMetadataAfter", afterInfo.getVideoMetadata());
            map.put("videoDurationAfter", afterInfo.getVideoDuration());
            map.put("videoSizeAfter", afterInfo.getVideoSize());
        }

        map.put("mobileBrand", Build.BRAND);
        map.put("mobileModel", Build.MODEL);
        // SDK_INT is the integer API level, not the release name.
        map.put("mobileSystemVersion", Build.VERSION.SDK_INT);

        //获取包管理者
        PackageManager packageManager = App.getInstance().getPackageManager();
        // If the package lookup fails, softwareVersion is left out of the map and the request
        // still goes ahead.
        try {

            String versionName =  packageManager.getPackageInfo(App.getInstance().getPackageName(), 0).versionName;
            map.put("softwareVersion", versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // clientType is sent as the fixed value 3.
        map.put("clientType", 3);

        return mCommonService.updateVideoFeature(map).compose(ReactivexCompat.singleTransform());
    }

    /**
     * 获取版本升级信息
     */
    public Single<UpgradeVersionModel> getUpgradeVersionInfo() {
        Map<String, Object> map = new HashMap<>();
        // All version fields are fixed literals, and the installed package's version is not read,
        // so the same request goes out whatever build is installed.
        map.put("deviceType", "1");
        map.put("manufacturer", "1");
        map.put("projectType", 32);
        map.put("versionNo", "1.1.5");
        map.put("versionCode", "115");
        return mUpgradeService.getUpgradeVersionInfo(map).compose(ReactivexCompat.singleTransform());
    }

    /**
     * Cache file for company info; the Optional below is its in-memory copy. The cache is not
     * keyed by user, so a value fetched for one sopUserId stays in use until saveCompanyInfo(null)
     * clears it.
     */
    public static final String mCompanyInfoConfig = "companyInfoConfig.dat";
    private Optional<CompanyInfo> mCompanyInfoConfigOptional = Optional.empty();
    public void saveCompanyInfo(CompanyInfo companyInfo) {
        // A null argument empties memory and deletes the file so the next getCompanyInfo goes to
        // the network. RxJava 2 Singles cannot emit null, so doOnSuccess never takes this branch;
        // only direct callers do.
        if(companyInfo == null){
            mCompanyInfoConfigOptional = Optional.empty();
            mFileManager.deleteObjectFile(mCompanyInfoConfig);
        }else{
            try{
                mCompanyInfoConfigOptional = Optional.of(companyInfo);
                mFileManager.saveObject(companyInfo, mCompanyInfoConfig);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通过sopUserId查询用户所在企业的信息
     */
    public Single<CompanyInfo> getCompanyInfo() {
        // Same lookup as getJumpUniRouterConfig without a refresh flag: memory, then file, then
        // the network using the current sopUserId.
        return Single.just(mCompanyInfoConfig)
                .flatMap(fileName -> {
                    // 先从内存加载
                    if (mCompanyInfoConfigOptional.isPresent()) {
                        return Single.just(mCompanyInfoConfigOptional.get());
                    }
                    // 再看硬盘有没有文件，如果没有走接口
                    CompanyInfo fileCompanyInfo = mFileManager.readObject(fileName);
                    if (fileCompanyInfo != null) {
                        return Single.just(fileCompanyInfo);
                    }

                    Map<String, Object> data = new HashMap<>();
                    data.put("sopUserId", mPrefManager.getSopUserId());
                    return mCommonService.getCompanyInfo(data)
                            .compose(ReactivexCompat.singleTransform())
                            .doOnError(Throwable::printStackTrace);
                })
                .doOnSuccess(this::saveCompanyInfo)
                .compose(ReactivexCompat.singleThreadSchedule());
    }

    /**
     * System parameters and company parameters share the SysParamListModel type but use separate
     * files and memory copies, so clearing one leaves the other in place.
     */
    public static final String mSystemParamInfoConfig = "systemParamInfoConfig.dat";
    private Optional<SysParamListModel> mSystemParamInfoConfigOptional = Optional.empty();
    public void saveSysParams(SysParamListModel sysParamListModel) {
        // Null clears both the memory copy and the file, as in saveCompanyInfo.
        if(sysParamListModel == null){
            mSystemParamInfoConfigOptional = Optional.empty();
            mFileManager.deleteObjectFile(mSystemParamInfoConfig);
        }else{
            try{
                mSystemParamInfoConfigOptional = Optional.of(sysParamListModel);
                mFileManager.saveObject(sysParamListModel, mSystemParamInfoConfig);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询系统参数
     */
    public Single<SysParamListModel> getSysParams() {
        // Memory, then file, then getSysParam with the current user and company ids; those ids
        // matter only on the network path, not for cache hits.
        return Single.just(mSystemParamInfoConfig)
                .flatMap(fileName -> {
                    // 先从内存加载
                    if (mSystemParamInfoConfigOptional.isPresent()) {
                        return Single.just(mSystemParamInfoConfigOptional.get());
                    }
                    // 再看硬盘有没有文件，如果没有走接口
                    SysParamListModel fileSysParamListModel = mFileManager.readObject(fileName);
                    if (fileSysParamListModel != null) {
                        return Single.just(fileSysParamListModel);
                    }

                    Map<String, Object> data = new HashMap<>();
                    data.put("sopUserId", mPrefManager.getSopUserId());
                    data.put("sopCompId", mPrefManager.getSopCompId());
                    return mCommonService.getSysParam(data)
                            .compose(ReactivexCompat.singleTransform())
                            .doOnError(Throwable::printStackTrace);
                })
                .doOnSuccess(this::saveSysParams)
                .compose(ReactivexCompat.singleThreadSchedule());
    }

    /**
     * Separate cache for company-level parameters, filled from getSysCompParam.
     */
    public static final String mSysCompanyParamInfoConfig = "sysCompanyParamInfoConfig.dat";
    private Optional<SysParamListModel> mSysCompanyParamInfoConfigOptional = Optional.empty();
    public void saveSysCompanyParams(SysParamListModel sysParamListModel) {
        if(sysParamListModel == null){
            mSysCompanyParamInfoConfigOptional = Optional.empty();
            mFileManager.deleteObjectFile(mSysCompanyParamInfoConfig);
        }else{
            try{
                mSysCompanyParamInfoConfigOptional = Optional.of(sysParamListModel);
                mFileManager.saveObject(sysParamListModel, mSysCompanyParamInfoConfig);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询企业参数
     */
    public Single<SysParamListModel> getSysCompanyParams() {
        // Same lookup order as getSysParams but against its own cache and endpoint.
        return Single.just(mSysCompanyParamInfoConfig)
                .flatMap(fileName -> {
                    // 先从内存加载
                    if (mSysCompanyParamInfoConfigOptional.isPresent()) {
                        return Single.just(mSysCompanyParamInfoConfigOptional.get());
                    }
                    // 再看硬盘有没有文件，如果没有走接口
                    SysParamListModel fileSysParamListModel = mFileManager.readObject(fileName);
                    if (fileSysParamListModel != null) {
                        return Single.just(fileSysParamListModel);
                    }

                    Map<String, Object> data = new HashMap<>();
                    data.put("sopUserId", mPrefManager.getSopUserId());
                    data.put("sopCompId", mPrefManager.getSopCompId());
                    return mCommonService.getSysCompParam(data)
                            .compose(ReactivexCompat.singleTransform())
                            .doOnError(Throwable::printStackTrace);
                })
                .doOnSuccess(this::saveSysCompanyParams)
                .compose(ReactivexCompat.singleThreadSchedule());
    }

    public static final String mProvinceInfoDataConfig = "provinceInfoDataConfig.dat";
    /**
     * Holds the whole province list as one object; an empty Optional means not loaded, while an
     * empty list counts as loaded and is served from memory.
     */
    private Optional<List<ProvinceInfo>> mProvinceInfoDataConfigOptional = Optional.empty();
    public void saveProvinceInfoData(List<ProvinceInfo> provinceList) {
        if(provinceList == null){
            mProvinceInfoDataConfigOptional = Optional.empty();
            mFileManager.deleteObjectFile(mProvinceInfoDataConfig);
        }else{
            try{
                mProvinceInfoDataConfigOptional = Optional.of(provinceList);
                mFileManager.saveObject(provinceList, mProvinceInfoDataConfig);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取城市列表，地区列表
     */
    public Single<List<ProvinceInfo>> getProvinceInfoData() {
        // The area list request takes no parameters, so one cached copy serves every user.
        return Single.just(mProvinceInfoDataConfig)
                .flatMap(fileName -> {
                    // 先从内存加载
                    if (mProvinceInfoDataConfigOptional.isPresent()) {
                        return Single.just(mProvinceInfoDataConfigOptional.get());
                    }
                    // 再看硬盘有没有文件，如果没有走接口
                    List<ProvinceInfo> fileProvinceList = mFileManager.readObject(fileName);
                    if (fileProvinceList != null) {
                        return Single.just(fileProvinceList);
                    }

                    Map<String, Object> data = new HashMap<>();
                    return mCommonService.getAreaList(data)
                            .compose(ReactivexCompat.singleTransform())
                            .doOnError(Throwable::printStackTrace);
                })
                .doOnSuccess(this::saveProvinceInfoData)
                .compose(ReactivexCompat.singleThreadSchedule());
    }

    /**
     * 用户所在区域坐席信息的缓存文件
     */
    public static final String mRegionDeskInfoConfig = "regionDeskInfoConfig.dat";
    private Optional<RegionDeskInfo> mRegionDeskInfoConfigOptional = Optional.empty();
    /**
     * Null clears memory and file, as the other save methods do.
     */
    public void saveRegionDeskInfo(RegionDeskInfo regionDeskInfoConfig) {
        if(regionDeskInfoConfig == null){
            mRegionDeskInfoConfigOptional = Optional.empty();
            mFileManager.deleteObjectFile(mRegionDeskInfoConfig);
        }else{
            try {
                mRegionDeskInfoConfigOptional = Optional.of(regionDeskInfoConfig);
                mFileManager.saveObject(regionDeskInfoConfig, mRegionDeskInfoConfig);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Memory, then file, then the network; the request sends the stored sopCompId under the key
     * deptId.
     */
    public Single<RegionDeskInfo> getRegionDeskInfo() {
        return Single.just(mRegionDeskInfoConfig)
                .flatMap(fileName -> {
                    if (mRegionDeskInfoConfigOptional.isPresent()) {
                        return Single.just(mRegionDeskInfoConfigOptional.get());
                    }
                    // 再看硬盘有没有文件，如果没有走接口
                    RegionDeskInfo fileRegionDeskInfo = mFileManager.readObject(fileName);
                    if (fileRegionDeskInfo != null) {
                        return Single.just(fileRegionDeskInfo);
                    }

                    Map<String, Object> map = new HashMap<>();
                    map.put("deptId", mPrefManager.getSopCompId());
                    return mCommonService.getRegionDeskInfo(map)
                            .compose(ReactivexCompat.singleTransform())
                            .doOnError(Throwable::printStackTrace);
                })
                .doOnSuccess(this::saveRegionDeskInfo)
                .compose(ReactivexCompat.singleThreadSchedule());
    }
}
