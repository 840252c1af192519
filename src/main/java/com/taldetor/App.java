/*
 * Serves as the process-wide Android application object: it records itself in a static slot, gets
 * its shared services through @Inject fields and hands them out through getters. On creation it
 * sets up Flutter only in the process named com.taldetor.anjiaFood, clears the VM strict-mode
 * policy and starts toasts. It then starts analytics, sharing, crash reporting and the cloud
 * upload managers, but only once the user has agreed to the privacy terms. As the Flutter engine
 * callback it opens a method channel and passes native and Flutter route pushes to PageRouter, and
 * it pins its resources to the default font scale.
 */
package com.taldetor;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.google.gson.Gson;
import com.taldetor.anjiaFood.ui.common.utils.WebUrlUtils;
import com.taldetor.anjiaFood.util.systts.util.VoiceManager;
import com.taldetor.anjiaFood.util.tts.util.AliTtsUtil;
import com.taldetor.base.net.interceptor.HostAnJiaSelectionInterceptor;
import com.taldetor.base.net.interceptor.HostLinkSelectionInterceptor;
import com.taldetor.base.net.interceptor.HostSelectionInterceptor;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.util.AppLifecycleTracker;
import com.taldetor.base.util.AppUtil;
import com.taldetor.base.util.FileManager;
import com.taldetor.base.util.ImageManager;
import com.taldetor.base.util.MyPermissionManager;
import com.taldetor.base.util.PrefManager;
import com.taldetor.base.util.ShareUtils;
import com.taldetor.base.util.SharedPreferencesUtils;
import com.taldetor.base.util.VideoManager;
import com.taldetor.base.util.WXAuthorizationUtil;
import com.taldetor.base.util.WechatMinUtils;
import com.taldetor.di.components.DaggerApplicationComponent;
import com.taldetor.flutter.DaggerApplication;
import com.taldetor.flutter.PageRouter;
import com.taldetor.flutter.call.FlutterNativeCaller;
import com.taldetor.upload.util.AliYunManager;
import com.taldetor.upload.util.CTYunManager;
import com.hjq.toast.ToastUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import dagger.android.AndroidInjector;

import io.flutter.embedding.engine.FlutterEngine;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class App extends DaggerApplication implements FlutterBoostDelegate, FlutterBoost.Callback {
    /**
     * Set in onCreate, so getInstance returns null to any caller that runs before it.
     */
    private static App mInstance;
    /**
     * Created only in the main process by initLifecycle; in any other process it stays null and
     * getAppLifecycleTracker returns null.
     */
    private AppLifecycleTracker appLifecycleTracker;
    // 初始化系统TTS默认播报成功
    private boolean initSysTtsSuccess;
    // 初始化阿里TTS默认播报成功
    private boolean initAliTtsSuccess;
    @Inject
    OkHttpClient okHttpClient;
    @Inject
    PrefManager prefManager;
    @Inject
    AliYunManager mAliYunManager;
    @Inject
    CTYunManager mCTYunManager;
    @Inject
    ImageManager mImageManager;
    @Inject
    VideoManager mVideoManager;
    @Inject
    FileManager mFileManager;
    @Inject
    WechatMinUtils mWechatMinUtils;
    @Inject
    ShareUtils mShareUtils;
    @Inject
    WXAuthorizationUtil mWXAuthorizationUtil;
    @Inject
    HostSelectionInterceptor mHostSelectionInterceptor;
    @Inject
    HostAnJiaSelectionInterceptor mHostAnJiaSelectionInterceptor;
    @Inject
    HostLinkSelectionInterceptor mHostLinkSelectionInterceptor;
    @Inject
    SharedPreferencesUtils mSharedPreferencesUtils;
    @Inject
    MyPermissionManager mMyPermissionManager;
    @Inject
    CommonRepository mCommonRepository;
    @Inject
    AliTtsUtil mAliTtsUtil;
    @Inject
    WebUrlUtils mWebUrlUtils;
    @Inject
    VoiceManager voiceManager;
    @Inject
    Gson mGson;

    public static App getInstance() {
        return mInstance;
    }

    public AppLifecycleTracker getAppLifecycleTracker() {
        return appLifecycleTracker;
    }

    public boolean isInitSysTtsSuccess() {
        return initSysTtsSuccess;
    }

    public void setInitSysTtsSuccess(boolean initSysTtsSuccess) {
        this.initSysTtsSuccess = initSysTtsSuccess;
    }

    public boolean isInitAliTtsSuccess() {
        return initAliTtsSuccess;
    }

    public void setInitAliTtsSuccess(boolean initAliTtsSuccess) {
        this.initAliTtsSuccess = initAliTtsSuccess;
    }

    public VoiceManager getVoiceManager() {
        return voiceManager;
    }

    public PrefManager getPrefManager() {
        return prefManager;
    }

    public AliYunManager getAliYunManager() {
        return mAliYunManager;
    }

    public CTYunManager getCTYunManager() {
        return mCTYunManager;
    }

    public ImageManager getImageManager() {
        return mImageManager;
    }

    public VideoManager getVideoManager() {
        return mVideoManager;
    }

    public FileManager getFileManager() {
        return mFileManager;
    }

    public ShareUtils getShareUtils() {
        return mShareUtils;
    }

    public WXAuthorizationUtil getWXAuthorizationUtil() {
        return mWXAuthorizationUtil;
    }

    public Gson getGson() {
        return mGson;
    }

    public WechatMinUtils getWechatMinUtils() {
        return mWechatMinUtils;
    }

    public HostSelectionInterceptor getHostSelectionInterceptor() {
        return mHostSelectionInterceptor;
    }

    public HostAnJiaSelectionInterceptor getHostAnJiaSelectionInterceptor() {
        return mHostAnJiaSelectionInterceptor;
    }

    public HostLinkSelectionInterceptor getHostLinkSelectionInterceptor() {
        return mHostLinkSelectionInterceptor;
    }

    public SharedPreferencesUtils getSharedPreferencesUtils() {
        return mSharedPreferencesUtils;
    }

    public MyPermissionManager getMyPermissionManager() {
        return mMyPermissionManager;
    }

    public CommonRepository getCommonRepository() {
        return mCommonRepository;
    }

    public AliTtsUtil getAliTtsUtil() {
        return mAliTtsUtil;
    }

    public WebUrlUtils getWebUrlUtils() {
        return mWebUrlUtils;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // 初始化
        initFlutter();

        // An empty VmPolicy replaces any VM policy already in force, so from API 24 on no VM-level
        // strict-mode checks run in this process.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        ToastUtils.init(this);
        // Being public, initThirdSdk can be called again later, for example once the user agrees;
        // each call repeats the preInit and, if agreed, the full start-up.
        initThirdSdk(true);
    }

    private void initFlutter() {
        // A null result, returned when /proc cannot be read, makes equals() fail below, so Flutter
        // is then not set up at all.
        String processName = getProcessName(android.os.Process.myPid());
        Log.d("TAG", "initFlutter: " + processName);

        // 只在主进程中初始化 flutter
        if (!"com.taldetor.anjiaFood".equals(processName)) {
            return;
        }

        initLifecycle();
        // This class implements both FlutterBoost interfaces, so one object is passed as the
        // application, the delegate and the callback.
        FlutterBoost.instance().setup(this, this, this);
    }

    @Override
    public void onStart(FlutterEngine engine) {
        // The method channel is created before PageRouter is told the engine exists, so the
        // channel is in place by the time that notice arrives.
        FlutterNativeCaller.getInstance().createMethodChannel(engine);
        // 引擎已创建，可以进行通信了
        PageRouter.flutterEngineCreated();
    }

    @Override
    public void pushNativeRoute(FlutterBoostRouteOptions options) {
        // Flutter asked for a native page, so the page name and arguments go straight to
        // PageRouter.
        PageRouter.jumpToPage(options.pageName(), options.arguments());
    }

    @Override
    public void pushFlutterRoute(FlutterBoostRouteOptions options) {
        // Unlike the native route, the Flutter route also passes on the options' uniqueId.
        PageRouter.fromNativeJumpToFlutterPage(options.pageName(), options.arguments(), options.uniqueId());
    }

    /**
     * 获取当前进程名称
     */
    private static String getProcessName(int pid) {
        // Declared outside try so that finally can close it; it stays null if opening the file
        // throws.
        BufferedReader reader = null;
        try {
            // cmdline holds NUL-separated arguments with no newline, so readLine returns the whole
            // file, e.g. "com.taldetor.anjiaFood\0". trim() strips the NUL since it sorts below a
            // space.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            // An empty file makes readLine return null; TextUtils.isEmpty covers that and the
            // empty string, and both are returned unchanged.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, including a missing /proc entry, is printed and falls through to return
            // null.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    public void initThirdSdk(boolean initInApplication) {
        // preInit runs on every call, before the privacy check, so the analytics SDK is prepared
        // even before the user agrees.
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "ajFood");
        // prefManager must already be injected here; without agreement, none of the SDKs below are
        // started.
        if (!prefManager.hasAgreePrivacy()) {
            return;
        }
        initializeSmartRefreshLayout();
        // Sends RxJava errors that no subscriber can receive to a stack-trace print instead of
        // RxJava's default handler, which would rethrow them.
        RxJavaPlugins.setErrorHandler(e -> {
            e.printStackTrace();
        });
        initializeUmengShare();
        initBugly();

        initYun();

    }

    /**
     * 初始化 bugly
     */
    private void initBugly() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = AppUtil.getProcessName(this);
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the main process uploads crash reports. For example, package com.taldetor.anjiaFood
        // with process com.taldetor.anjiaFood gives true, a process named with a ':' suffix gives
        // false, and an unknown (null) name also gives true.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setAppVersion("1.1.5");
        strategy.setAppPackageName(packageName);
        strategy.setDeviceModel(Build.MANUFACTURER + " " + Build.MODEL);
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private void initializeUmengShare() {
        // Consent is reported as granted before UMConfigure.init; this method is reached only
        // after hasAgreePrivacy returned true.
        UMConfigure.submitPolicyGrantResult(this, true);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.taldetor.anjiaFood.fileprovider");
    }

    private void initYun() {
        // Both upload managers are started with the application object, and only after privacy
        // agreement.
        mAliYunManager.init(this);
        mCTYunManager.init(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // Builds the injector that fills this class's @Inject fields from
        // DaggerApplicationComponent.
        return DaggerApplicationComponent.builder()
                .create(this);
    }

    private void initializeSmartRefreshLayout() {
        //noinspection deprecation
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> new MaterialHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreater((context, layout) -> new BallPulseFooter(context));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded before any other start-up code needs them.
        MultiDex.install(this);
    }

    private void initLifecycle() {
        // Reports activities from this point on; activities started before registration are not
        // seen.
        appLifecycleTracker = new AppLifecycleTracker();
        registerActivityLifecycleCallbacks(appLifecycleTracker);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called for its side effect of resetting the font scale, before super
        // passes the new configuration on.
        if (newConfig.fontScale != 1) {// 非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Checked on every call. After a reset the scale reads 1, so later calls skip the update;
        // for example, a system scale of 1.3 is replaced here by the default 1.0.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            // setToDefaults resets every field of the new configuration, not only fontScale,
            // before updateConfiguration applies it.
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }
}
