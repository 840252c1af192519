/*
 * Fills every @Inject field of App from its own Provider. The constructor, or create, stores one
 * Provider per dependency, and injectMembers then calls get() on each in a fixed order. It first
 * hands the DispatchingAndroidInjector to DaggerApplication_MembersInjector, then assigns the App
 * fields through the static inject methods. Those methods write App's package-private fields
 * directly, so both classes must stay in com.taldetor and each field's type must match its
 * Provider. Fields without @Inject, such as the TTS flags and the lifecycle tracker, are never
 * touched.
 */
package com.taldetor;

import com.google.gson.Gson;
import com.taldetor.anjiaFood.ui.common.utils.WebUrlUtils;
import com.taldetor.anjiaFood.util.systts.util.VoiceManager;
import com.taldetor.anjiaFood.util.tts.util.AliTtsUtil;
import com.taldetor.base.net.interceptor.HostAnJiaSelectionInterceptor;
import com.taldetor.base.net.interceptor.HostLinkSelectionInterceptor;
import com.taldetor.base.net.interceptor.HostSelectionInterceptor;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.util.FileManager;
import com.taldetor.base.util.ImageManager;
import com.taldetor.base.util.MyPermissionManager;
import com.taldetor.base.util.PrefManager;
import com.taldetor.base.util.ShareUtils;
import com.taldetor.base.util.SharedPreferencesUtils;
import com.taldetor.base.util.VideoManager;
import com.taldetor.base.util.WXAuthorizationUtil;
import com.taldetor.base.util.WechatMinUtils;
import com.taldetor.flutter.DaggerApplication_MembersInjector;
import com.taldetor.upload.util.AliYunManager;
import com.taldetor.upload.util.CTYunManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Supplies the android injector that App inherits from DaggerApplication; it is set through
   * DaggerApplication_MembersInjector rather than by a method of this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Every Provider field is final and set once in the constructor; get() is called on it only
   * inside injectMembers.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The PrefManager it supplies is the one App.initThirdSdk asks about privacy agreement, so it
   * must deliver a usable instance.
   */
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<ShareUtils> mShareUtilsProvider;

  private final Provider<WXAuthorizationUtil> mWXAuthorizationUtilProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AliYunManager> mAliYunManagerProvider;

  private final Provider<CTYunManager> mCTYunManagerProvider;

  private final Provider<FileManager> mFileManagerProvider;

  private final Provider<ImageManager> mImageManagerProvider;

  private final Provider<VideoManager> mVideoManagerProvider;

  private final Provider<WechatMinUtils> mWechatMinUtilsProvider;

  /**
   * The three host interceptors have separate Providers, one for each interceptor type that App
   * exposes through its own getter.
   */
  private final Provider<HostSelectionInterceptor> mHostSelectionInterceptorProvider;

  private final Provider<HostAnJiaSelectionInterceptor> mHostAnJiaSelectionInterceptorProvider;

  private final Provider<HostLinkSelectionInterceptor> mHostLinkSelectionInterceptorProvider;

  private final Provider<SharedPreferencesUtils> mSharedPreferencesUtilsProvider;

  private final Provider<MyPermissionManager> mMyPermissionManagerProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<AliTtsUtil> mAliTtsUtilProvider;

  private final Provider<WebUrlUtils> mWebUrlUtilsProvider;

  /**
   * Last in the parameter list, in create and in injectMembers, so any new dependency added after
   * it must be appended in all three places.
   */
  private final Provider<VoiceManager> voiceManagerProvider;

  /**
   * Each parameter has a distinct Provider type, so passing them in the wrong order fails to
   * compile rather than crossing wires.
   */
  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ShareUtils> mShareUtilsProvider,
      Provider<WXAuthorizationUtil> mWXAuthorizationUtilProvider,
      Provider<Gson> mGsonProvider,
      Provider<AliYunManager> mAliYunManagerProvider,
      Provider<CTYunManager> mCTYunManagerProvider,
      Provider<FileManager> mFileManagerProvider,
      Provider<ImageManager> mImageManagerProvider,
      Provider<VideoManager> mVideoManagerProvider,
      Provider<WechatMinUtils> mWechatMinUtilsProvider,
      Provider<HostSelectionInterceptor> mHostSelectionInterceptorProvider,
      Provider<HostAnJiaSelectionInterceptor> mHostAnJiaSelectionInterceptorProvider,
      Provider<HostLinkSelectionInterceptor> mHostLinkSelectionInterceptorProvider,
      Provider<SharedPreferencesUtils> mSharedPreferencesUtilsProvider,
      Provider<MyPermissionManager> mMyPermissionManagerProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<AliTtsUtil> mAliTtsUtilProvider,
      Provider<WebUrlUtils> mWebUrlUtilsProvider,
      Provider<VoiceManager> voiceManagerProvider) {
    // Providers are only stored here; no get() runs until injectMembers, so building this injector
    // creates no dependency objects.
    this.androidInjectorProvider = androidInjectorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.mShareUtilsProvider = mShareUtilsProvider;
    this.mWXAuthorizationUtilProvider = mWXAuthorizationUtilProvider;
    this.mGsonProvider = mGsonProvider;
    this.mAliYunManagerProvider = mAliYunManagerProvider;
    this.mCTYunManagerProvider = mCTYunManagerProvider;
    this.mFileManagerProvider = mFileManagerProvider;
    this.mImageManagerProvider = mImageManagerProvider;
    this.mVideoManagerProvider = mVideoManagerProvider;
    this.mWechatMinUtilsProvider = mWechatMinUtilsProvider;
    this.mHostSelectionInterceptorProvider = mHostSelectionInterceptorProvider;
    this.mHostAnJiaSelectionInterceptorProvider = mHostAnJiaSelectionInterceptorProvider;
    this.mHostLinkSelectionInterceptorProvider = mHostLinkSelectionInterceptorProvider;
    this.mSharedPreferencesUtilsProvider = mSharedPreferencesUtilsProvider;
    this.mMyPermissionManagerProvider = mMyPermissionManagerProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.mAliTtsUtilProvider = mAliTtsUtilProvider;
    this.mWebUrlUtilsProvider = mWebUrlUtilsProvider;
    this.voiceManagerProvider = voiceManagerProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor. It adds no
   * checks, so null Providers are accepted and fail with NullPointerException only when
   * injectMembers calls get().
   */
  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ShareUtils> mShareUtilsProvider,
      Provider<WXAuthorizationUtil> mWXAuthorizationUtilProvider,
      Provider<Gson> mGsonProvider,
      Provider<AliYunManager> mAliYunManagerProvider,
      Provider<CTYunManager> mCTYunManagerProvider,
      Provider<FileManager> mFileManagerProvider,
      Provider<ImageManager> mImageManagerProvider,
      Provider<VideoManager> mVideoManagerProvider,
      Provider<WechatMinUtils> mWechatMinUtilsProvider,
      Provider<HostSelectionInterceptor> mHostSelectionInterceptorProvider,
      Provider<HostAnJiaSelectionInterceptor> mHostAnJiaSelectionInterceptorProvider,
      Provider<HostLinkSelectionInterceptor> mHostLinkSelectionInterceptorProvider,
      Provider<SharedPreferencesUtils> mSharedPreferencesUtilsProvider,
      Provider<MyPermissionManager> mMyPermissionManagerProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<AliTtsUtil> mAliTtsUtilProvider,
      Provider<WebUrlUtils> mWebUrlUtilsProvider,
      Provider<VoiceManager> voiceManagerProvider) {
    return new App_MembersInjector(
        androidInjectorProvider, 
        okHttpClientProvider, 
        prefManagerProvider, 
        mShareUtilsProvider, 
        mWXAuthorizationUtilProvider, 
        mGsonProvider, 
        mAliYunManagerProvider, 
        mCTYunManagerProvider, 
        mFileManagerProvider, 
        mImageManagerProvider, 
        mVideoManagerProvider, 
        mWechatMinUtilsProvider, 
        mHostSelectionInterceptorProvider, 
        mHostAnJiaSelectionInterceptorProvider, 
        mHostLinkSelectionInterceptorProvider, 
        mSharedPreferencesUtilsProvider, 
        mMyPermissionManagerProvider, 
        mCommonRepositoryProvider, 
        mAliTtsUtilProvider, 
        mWebUrlUtilsProvider, 
        voiceManagerProvider);
  }

  /**
   * Each call fetches values from every Provider again and reassigns all fields; whether the
   * objects differ between calls depends on each Provider's scope.
   */
  @Override
  public void injectMembers(App instance) {
    // The inherited android injector is set first, before any field declared in App.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The order follows the Provider list, not App's field declarations. If a get() throws, the
    // fields assigned before it stay set and the rest keep their earlier values.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectMShareUtils(instance, mShareUtilsProvider.get());
    injectMWXAuthorizationUtil(instance, mWXAuthorizationUtilProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMAliYunManager(instance, mAliYunManagerProvider.get());
    injectMCTYunManager(instance, mCTYunManagerProvider.get());
    injectMFileManager(instance, mFileManagerProvider.get());
    injectMImageManager(instance, mImageManagerProvider.get());
    injectMVideoManager(instance, mVideoManagerProvider.get());
    injectMWechatMinUtils(instance, mWechatMinUtilsProvider.get());
    injectMHostSelectionInterceptor(instance, mHostSelectionInterceptorProvider.get());
    injectMHostAnJiaSelectionInterceptor(instance, mHostAnJiaSelectionInterceptorProvider.get());
    injectMHostLinkSelectionInterceptor(instance, mHostLinkSelectionInterceptorProvider.get());
    injectMSharedPreferencesUtils(instance, mSharedPreferencesUtilsProvider.get());
    injectMMyPermissionManager(instance, mMyPermissionManagerProvider.get());
    injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    injectMAliTtsUtil(instance, mAliTtsUtilProvider.get());
    injectMWebUrlUtils(instance, mWebUrlUtilsProvider.get());
    // Nothing here writes initSysTtsSuccess, initAliTtsSuccess, appLifecycleTracker or mInstance;
    // App's own code sets those.
    injectVoiceManager(instance, voiceManagerProvider.get());
  }

  /**
   * Each static inject method is public, so a caller can set one field alone. It assigns the
   * package-private field directly, which compiles only while App and this class share the package
   * com.taldetor.
   */
  public static void injectOkHttpClient(App instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  /**
   * Must run before App.onCreate reaches initThirdSdk, which calls hasAgreePrivacy on this field
   * and would throw NullPointerException on null.
   */
  public static void injectPrefManager(App instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectMShareUtils(App instance, ShareUtils mShareUtils) {
    instance.mShareUtils = mShareUtils;
  }

  public static void injectMWXAuthorizationUtil(App instance,
      WXAuthorizationUtil mWXAuthorizationUtil) {
    instance.mWXAuthorizationUtil = mWXAuthorizationUtil;
  }

  /**
   * The Gson stored here is the instance App.getGson returns to every caller.
   */
  public static void injectMGson(App instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * initYun calls init on this manager, and on the CTYunManager set next, once privacy is agreed,
   * so both must be non-null by then.
   */
  public static void injectMAliYunManager(App instance, AliYunManager mAliYunManager) {
    instance.mAliYunManager = mAliYunManager;
  }

  public static void injectMCTYunManager(App instance, CTYunManager mCTYunManager) {
    instance.mCTYunManager = mCTYunManager;
  }

  public static void injectMFileManager(App instance, FileManager mFileManager) {
    instance.mFileManager = mFileManager;
  }

  public static void injectMImageManager(App instance, ImageManager mImageManager) {
    instance.mImageManager = mImageManager;
  }

  public static void injectMVideoManager(App instance, VideoManager mVideoManager) {
    instance.mVideoManager = mVideoManager;
  }

  public static void injectMWechatMinUtils(App instance, WechatMinUtils mWechatMinUtils) {
    instance.mWechatMinUtils = mWechatMinUtils;
  }

  /**
   * The interceptor is only stored here; App hands it out unchanged through
   * getHostSelectionInterceptor.
   */
  public static void injectMHostSelectionInterceptor(App instance,
      HostSelectionInterceptor mHostSelectionInterceptor) {
    instance.mHostSelectionInterceptor = mHostSelectionInterceptor;
  }

  public static void injectMHostAnJiaSelectionInterceptor(App instance,
      HostAnJiaSelectionInterceptor mHostAnJiaSelectionInterceptor) {
    instance.mHostAnJiaSelectionInterceptor = mHostAnJiaSelectionInterceptor;
  }

  public static void injectMHostLinkSelectionInterceptor(App instance,
      HostLinkSelectionInterceptor mHostLinkSelectionInterceptor) {
    instance.mHostLinkSelectionInterceptor = mHostLinkSelectionInterceptor;
  }

  public static void injectMSharedPreferencesUtils(App instance,
      SharedPreferencesUtils mSharedPreferencesUtils) {
    instance.mSharedPreferencesUtils = mSharedPreferencesUtils;
  }

  /**
   * Stored as given, with no null check, like every other inject method here.
   */
  public static void injectMMyPermissionManager(App instance, MyPermissionManager mMyPermissionManager) {
    instance.mMyPermissionManager = mMyPermissionManager;
  }

  public static void injectMCommonRepository(App instance, CommonRepository mCommonRepository) {
    instance.mCommonRepository = mCommonRepository;
  }

  public static void injectMAliTtsUtil(App instance, AliTtsUtil mAliTtsUtil) {
    instance.mAliTtsUtil = mAliTtsUtil;
  }

  /**
   * The value stored here is what App.getWebUrlUtils returns.
   */
  public static void injectMWebUrlUtils(App instance, WebUrlUtils mWebUrlUtils) {
    instance.mWebUrlUtils = mWebUrlUtils;
  }

  /**
   * getVoiceManager returns the instance stored here, so a null Provider result would reach its
   * callers unchanged.
   */
  public static void injectVoiceManager(App instance, VoiceManager voiceManager) {
    instance.voiceManager = voiceManager;
  }
}
