/*
 * Wires the application's object graph with Dagger. A builder takes a required ConfigModule, the
 * constructor fills every provider field in initialize, and inject(App) then pushes shared
 * instances into the application object. Most providers are wrapped in DoubleCheck, so the App,
 * every activity and the web fragment share one instance per component; a few are left unwrapped
 * and give a new object on each get. Network setup flows from interceptors into one OkHttpClient,
 * then into four Retrofit instances and their service interfaces, which feed CommonRepository
 * along with a DAO and a file manager. Activities and the web fragment are injected through small
 * per-instance subcomponents, found by class lookup in a DispatchingAndroidInjector.
 */
package com.taldetor.di.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.taldetor.App;
import com.taldetor.App_MembersInjector;
import com.taldetor.anjiaFood.ui.common.activity.ActionEffectiveVerifyActivity;
import com.taldetor.anjiaFood.ui.common.activity.ActionEffectiveVerifyActivity_MembersInjector;
import com.taldetor.anjiaFood.ui.common.activity.CommonQrScanActivity;
import com.taldetor.anjiaFood.ui.common.activity.CommonQrScanActivity_MembersInjector;
import com.taldetor.anjiaFood.ui.common.activity.LookBigPictureActivity;
import com.taldetor.anjiaFood.ui.common.activity.LookBigPictureActivity_MembersInjector;
import com.taldetor.anjiaFood.ui.common.activity.WebActivity;
import com.taldetor.anjiaFood.ui.common.activity.WebFullTransparentActivity;
import com.taldetor.anjiaFood.ui.common.adapter.LookBigPictureAdapter;
import com.taldetor.anjiaFood.ui.common.adapter.LookBigPictureAdapter_Factory;
import com.taldetor.anjiaFood.ui.common.fragment.WebFragment;
import com.taldetor.anjiaFood.ui.common.fragment.WebFragment_MembersInjector;
import com.taldetor.anjiaFood.ui.common.presenter.ActionEffectiveVerifyPresenter;
import com.taldetor.anjiaFood.ui.common.presenter.ActionEffectiveVerifyPresenter_Factory;
import com.taldetor.anjiaFood.ui.common.presenter.LookBigPicturePresenter;
import com.taldetor.anjiaFood.ui.common.presenter.LookBigPicturePresenter_Factory;
import com.taldetor.anjiaFood.ui.common.presenter.MediaOperationPresenter;
import com.taldetor.anjiaFood.ui.common.presenter.MediaOperationPresenter_Factory;
import com.taldetor.anjiaFood.ui.common.presenter.WebPresenter;
import com.taldetor.anjiaFood.ui.common.presenter.WebPresenter_Factory;
import com.taldetor.anjiaFood.ui.common.utils.JSNativeMethods;
import com.taldetor.anjiaFood.ui.common.utils.WebUrlUtils;
import com.taldetor.anjiaFood.ui.common.utils.WebUrlUtils_Factory;
import com.taldetor.anjiaFood.ui.common.utils.WebUrlUtils_MembersInjector;
import com.taldetor.anjiaFood.ui.welcome.activity.WelcomeActivity;
import com.taldetor.anjiaFood.ui.welcome.activity.WelcomeActivity_MembersInjector;
import com.taldetor.anjiaFood.ui.welcome.presenter.WelcomePresenter;
import com.taldetor.anjiaFood.ui.welcome.presenter.WelcomePresenter_Factory;
import com.taldetor.anjiaFood.ui.welcome.presenter.WelcomePresenter_MembersInjector;
import com.taldetor.anjiaFood.util.systts.util.VoiceManager;
import com.taldetor.anjiaFood.util.systts.util.VoiceManager_Factory;
import com.taldetor.anjiaFood.util.tts.util.AliTtsUtil;
import com.taldetor.anjiaFood.util.tts.util.AliTtsUtil_Factory;
import com.taldetor.anjiaFood.util.tts.util.VoiceScheduler;
import com.taldetor.anjiaFood.util.tts.util.VoiceScheduler_Factory;
import com.taldetor.base.dao.AppDatabase;
import com.taldetor.base.net.api.AnjiaService;
import com.taldetor.base.net.api.CommonService;
import com.taldetor.base.net.api.LinkService;
import com.taldetor.base.net.api.UpgradeService;
import com.taldetor.base.net.converter.ResponseConverterFactory;
import com.taldetor.base.net.interceptor.AppointUrlInterceptor;
import com.taldetor.base.net.interceptor.AppointUrlInterceptor_Factory;
import com.taldetor.base.net.interceptor.HeaderInterceptor;
import com.taldetor.base.net.interceptor.HeaderInterceptor_Factory;
import com.taldetor.base.net.interceptor.HostAnJiaSelectionInterceptor;
import com.taldetor.base.net.interceptor.HostAnJiaSelectionInterceptor_Factory;
import com.taldetor.base.net.interceptor.HostLinkSelectionInterceptor;
import com.taldetor.base.net.interceptor.HostLinkSelectionInterceptor_Factory;
import com.taldetor.base.net.interceptor.HostSelectionInterceptor;
import com.taldetor.base.net.interceptor.HostSelectionInterceptor_Factory;
import com.taldetor.base.net.interceptor.MyLogInterceptor;
import com.taldetor.base.net.interceptor.ParamsInterceptor;
import com.taldetor.base.net.interceptor.ParamsInterceptor_Factory;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.net.repository.CommonRepository_Factory;
import com.taldetor.base.ui.activity.FrameActivity_MembersInjector;
import com.taldetor.base.ui.fragment.FrameFragment_MembersInjector;
import com.taldetor.base.util.FileManager;
import com.taldetor.base.util.FileManager_Factory;
import com.taldetor.base.util.ImageManager;
import com.taldetor.base.util.ImageManager_Factory;
import com.taldetor.base.util.MyPermissionManager;
import com.taldetor.base.util.MyPermissionManager_Factory;
import com.taldetor.base.util.MyPermissionManager_MembersInjector;
import com.taldetor.base.util.PrefManager;
import com.taldetor.base.util.PrefManager_Factory;
import com.taldetor.base.util.ShareUtils;
import com.taldetor.base.util.ShareUtils_Factory;
import com.taldetor.base.util.ShareUtils_MembersInjector;
import com.taldetor.base.util.SharedPreferencesUtils;
import com.taldetor.base.util.SharedPreferencesUtils_Factory;
import com.taldetor.base.util.VideoManager;
import com.taldetor.base.util.VideoManager_Factory;
import com.taldetor.base.util.WXAuthorizationUtil;
import com.taldetor.base.util.WechatMinUtils;
import com.taldetor.di.dao.TtsModelDao;
import com.taldetor.di.modules.builders.CommonBuilderModule_ActionEffectiveVerifyActivityInject;
import com.taldetor.di.modules.builders.CommonBuilderModule_CommonQrScanActivityInject;
import com.taldetor.di.modules.builders.CommonBuilderModule_FrameFlutterActivityInject;
import com.taldetor.di.modules.builders.CommonBuilderModule_LookBigPictureActivityInject;
import com.taldetor.di.modules.builders.CommonBuilderModule_WebActivityInject;
import com.taldetor.di.modules.builders.CommonBuilderModule_WebFullTransparentActivityInject;
import com.taldetor.di.modules.builders.CommonBuilderModule_WelcomeActivityInject;
import com.taldetor.di.modules.builders.FragmentBuilderModule_WebFragmentInject;
import com.taldetor.di.modules.provider.ConfigModule;
import com.taldetor.di.modules.provider.ConfigModule_ProvideAppDatabaseFactory;
import com.taldetor.di.modules.provider.ConfigModule_ProvideApplicationFactory;
import com.taldetor.di.modules.provider.ConfigModule_ProvideEncryptionRetrofitFactory;
import com.taldetor.di.modules.provider.ConfigModule_ProvideGsonFactory;
import com.taldetor.di.modules.provider.ConfigModule_ProvideHttpLoggingInterceptorFactory;
import com.taldetor.di.modules.provider.ConfigModule_ProvideLinkRetrofitOnMyfun7Factory;
import com.taldetor.di.modules.provider.ConfigModule_ProvideOkHttpClientFactory;
import com.taldetor.di.modules.provider.ConfigModule_ProvideResponseConverterFactoryFactory;
import com.taldetor.di.modules.provider.ConfigModule_ProvideRetrofitFactory;
import com.taldetor.di.modules.provider.ConfigModule_ProvideRetrofitOnMyfun7Factory;
import com.taldetor.di.modules.provider.ConfigModule_ProvideSharedPreferencesFactory;
import com.taldetor.di.modules.provider.DaoSessionModule;
import com.taldetor.di.modules.provider.DaoSessionModule_ProvideLookVideoDaoFactory;
import com.taldetor.di.modules.provider.ServiceModule;
import com.taldetor.di.modules.provider.ServiceModule_ProvideAnjiaServiceFactory;
import com.taldetor.di.modules.provider.ServiceModule_ProvideCommonServiceFactory;
import com.taldetor.di.modules.provider.ServiceModule_ProvideLinkServiceFactory;
import com.taldetor.di.modules.provider.ServiceModule_ProvideUpgradeServiceServiceFactory;
import com.taldetor.flutter.DaggerApplication_MembersInjector;
import com.taldetor.flutter.FrameFlutterActivity;
import com.taldetor.flutter.FrameFlutterActivity_MembersInjector;
import com.taldetor.upload.util.AliYunManager;
import com.taldetor.upload.util.AliYunManager_Factory;
import com.taldetor.upload.util.CTYunManager;
import com.taldetor.upload.util.CTYunManager_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The suppressed warnings cover the raw Provider casts used when filling the injector map and the
 * unchecked generic factory calls in initialize. The inner factory and subcomponent classes are
 * non-static, so they read this component's provider fields directly and share its singletons.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // The eight subcomponent-factory providers are the values of the class-keyed injector map. Each
  // get returns a fresh stateless factory, so nothing is cached at this level.
  private Provider<CommonBuilderModule_FrameFlutterActivityInject.FrameFlutterActivitySubcomponent.Factory> frameFlutterActivitySubcomponentFactoryProvider;

  private Provider<CommonBuilderModule_WebActivityInject.WebActivitySubcomponent.Factory> webActivitySubcomponentFactoryProvider;

  private Provider<CommonBuilderModule_LookBigPictureActivityInject.LookBigPictureActivitySubcomponent.Factory> lookBigPictureActivitySubcomponentFactoryProvider;

  private Provider<CommonBuilderModule_WelcomeActivityInject.WelcomeActivitySubcomponent.Factory> welcomeActivitySubcomponentFactoryProvider;

  private Provider<CommonBuilderModule_CommonQrScanActivityInject.CommonQrScanActivitySubcomponent.Factory> commonQrScanActivitySubcomponentFactoryProvider;

  private Provider<CommonBuilderModule_WebFullTransparentActivityInject.WebFullTransparentActivitySubcomponent.Factory> webFullTransparentActivitySubcomponentFactoryProvider;

  private Provider<CommonBuilderModule_ActionEffectiveVerifyActivityInject.ActionEffectiveVerifyActivitySubcomponent.Factory> actionEffectiveVerifyActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_WebFragmentInject.WebFragmentSubcomponent.Factory> webFragmentSubcomponentFactoryProvider;

  // Passed to the OkHttpClient factory along with the six interceptors below.
  private Provider<MyLogInterceptor> provideHttpLoggingInterceptorProvider;

  // Read by PrefManager and by the response converter, so both see the same SharedPreferences
  // object.
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Gson> provideGsonProvider;

  // Depends only on SharedPreferences and Gson, and is read by most other providers and injectors
  // here. Because it is DoubleCheck-wrapped, every consumer gets the same PrefManager.
  private Provider<PrefManager> prefManagerProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  // This instance is also injected into App and WebFragment. Any object the client factory takes
  // from this provider is the same one, so state set through App or the fragment is visible on the
  // client's request path.
  private Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private Provider<ParamsInterceptor> paramsInterceptorProvider;

  private Provider<AppointUrlInterceptor> appointUrlInterceptorProvider;

  private Provider<HostAnJiaSelectionInterceptor> hostAnJiaSelectionInterceptorProvider;

  private Provider<HostLinkSelectionInterceptor> hostLinkSelectionInterceptorProvider;

  // Shared by all four Retrofit providers and injected into App, so every service call goes
  // through one client and its interceptors.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // The Application comes only from ConfigModule, which is one reason the builder refuses to build
  // without that module.
  private Provider<Application> provideApplicationProvider;

  private Provider<ImageManager> imageManagerProvider;

  private Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider;

  private Provider<AliYunManager> aliYunManagerProvider;

  private Provider<CTYunManager> cTYunManagerProvider;

  private Provider<FileManager> fileManagerProvider;

  private Provider<VideoManager> videoManagerProvider;

  private Provider<AliTtsUtil> aliTtsUtilProvider;

  private Provider<ResponseConverterFactory> provideResponseConverterFactoryProvider;

  // Four Retrofit providers share the same type and differ only in the ConfigModule method behind
  // them. Each service provider below is wired to exactly one of them.
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<CommonService> provideCommonServiceProvider;

  private Provider<Retrofit> provideRetrofitOnMyfun7Provider;

  private Provider<AnjiaService> provideAnjiaServiceProvider;

  private Provider<Retrofit> provideLinkRetrofitOnMyfun7Provider;

  private Provider<LinkService> provideLinkServiceProvider;

  // The only Retrofit provider that also receives the params interceptor directly, besides the
  // client that already contains it.
  private Provider<Retrofit> provideEncryptionRetrofitProvider;

  private Provider<UpgradeService> provideUpgradeServiceServiceProvider;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  // Despite the field name, this supplies a TtsModelDao built from the AppDatabase singleton.
  private Provider<TtsModelDao> provideLookVideoDaoProvider;

  // Left unwrapped, so two get calls give two distinct VoiceScheduler objects, each built around
  // the same CommonRepository singleton.
  private Provider<VoiceScheduler> voiceSchedulerProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<VoiceManager> voiceManagerProvider;

  // Unwrapped and built through the factory with PrefManager. ActionEffectiveVerifyPresenter
  // receives this provider, while App and WebFragment get their WebUrlUtils from getWebUrlUtils
  // instead.
  private Provider<WebUrlUtils> webUrlUtilsProvider;

  // Unwrapped; each get builds a new MyPermissionManager through the factory from the two
  // preference providers. Only MediaOperationPresenter is wired to this provider.
  private Provider<MyPermissionManager> myPermissionManagerProvider;

  // Only Builder.build reaches this constructor. It only assigns providers, so no dependency is
  // created until the first get or inject call.
  private DaggerApplicationComponent(ConfigModule configModuleParam,
      DaoSessionModule daoSessionModuleParam, ServiceModule serviceModuleParam) {

    initialize(configModuleParam, daoSessionModuleParam, serviceModuleParam);

  }

  // Callers must set a ConfigModule on the returned builder before build; the other two modules
  // are created internally.
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new eight-entry map on every call. Six activity classes and WebFragment each map to
  // their subcomponent-factory provider. The raw Provider casts let differently typed factories
  // sit under one value type.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(8).put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider).put(WebActivity.class, (Provider) webActivitySubcomponentFactoryProvider).put(WebFullTransparentActivity.class, (Provider) webFullTransparentActivitySubcomponentFactoryProvider).put(ActionEffectiveVerifyActivity.class, (Provider) actionEffectiveVerifyActivitySubcomponentFactoryProvider).put(LookBigPictureActivity.class, (Provider) lookBigPictureActivitySubcomponentFactoryProvider).put(FrameFlutterActivity.class, (Provider) frameFlutterActivitySubcomponentFactoryProvider).put(CommonQrScanActivity.class, (Provider) commonQrScanActivitySubcomponentFactoryProvider).put(WebFragment.class, (Provider) webFragmentSubcomponentFactoryProvider).build();
  }

  // A new DispatchingAndroidInjector is made on each call from the class map and an empty
  // string-keyed map, so lookups work only by class. For example, injecting a WebActivity finds
  // WebActivity.class and gets a new WebActivitySubcomponentFactory. Its create call makes a
  // WebActivitySubcomponentImpl, whose inject fills the activity.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Makes a new ShareUtils on every call: the constructor takes the Application, then
  // injectShareUtils sets three fields. Its permission manager is a fresh one, not the one given
  // to App.
  private ShareUtils getShareUtils() {
    return injectShareUtils(ShareUtils_Factory.newInstance(provideApplicationProvider.get()));
  }

  // Constructed directly with the Application and not cached, so each call gives a separate
  // WechatMinUtils.
  private WechatMinUtils getWechatMinUtils() {
    return new WechatMinUtils(provideApplicationProvider.get());
  }

  // Uses the no-argument constructor and then sets the two preference fields by field injection.
  // This is a different path from myPermissionManagerProvider, which hands both providers to the
  // factory. Each call returns a new object.
  private MyPermissionManager getMyPermissionManager() {
    return injectMyPermissionManager(MyPermissionManager_Factory.newInstance());
  }

  // No-argument construction followed by field injection of PrefManager, returning a new object on
  // each call. It is separate from webUrlUtilsProvider, which passes PrefManager to the factory.
  private WebUrlUtils getWebUrlUtils() {
    return injectWebUrlUtils(WebUrlUtils_Factory.newInstance());
  }

  // The order of assignments matters. Each factory create call captures the provider fields as
  // they stand, so a field read before it is assigned would hand null to its consumer. For
  // example, prefManagerProvider must be set before the header interceptor, the managers and
  // CommonRepository are wired.
  private void initialize(final ConfigModule configModuleParam,
      final DaoSessionModule daoSessionModuleParam, final ServiceModule serviceModuleParam) {
    // These anonymous providers take no module state. They exist so the injector map can hold a
    // Provider for each subcomponent factory type.
    this.frameFlutterActivitySubcomponentFactoryProvider = new Provider<CommonBuilderModule_FrameFlutterActivityInject.FrameFlutterActivitySubcomponent.Factory>() {
      @Override
      public CommonBuilderModule_FrameFlutterActivityInject.FrameFlutterActivitySubcomponent.Factory get(
          ) {
        return new FrameFlutterActivitySubcomponentFactory();
      }
    };
    this.webActivitySubcomponentFactoryProvider = new Provider<CommonBuilderModule_WebActivityInject.WebActivitySubcomponent.Factory>() {
      @Override
      public CommonBuilderModule_WebActivityInject.WebActivitySubcomponent.Factory get() {
        return new WebActivitySubcomponentFactory();
      }
    };
    this.lookBigPictureActivitySubcomponentFactoryProvider = new Provider<CommonBuilderModule_LookBigPictureActivityInject.LookBigPictureActivitySubcomponent.Factory>() {
      @Override
      public CommonBuilderModule_LookBigPictureActivityInject.LookBigPictureActivitySubcomponent.Factory get(
          ) {
        return new LookBigPictureActivitySubcomponentFactory();
      }
    };
    this.welcomeActivitySubcomponentFactoryProvider = new Provider<CommonBuilderModule_WelcomeActivityInject.WelcomeActivitySubcomponent.Factory>() {
      @Override
      public CommonBuilderModule_WelcomeActivityInject.WelcomeActivitySubcomponent.Factory get() {
        return new WelcomeActivitySubcomponentFactory();
      }
    };
    this.commonQrScanActivitySubcomponentFactoryProvider = new Provider<CommonBuilderModule_CommonQrScanActivityInject.CommonQrScanActivitySubcomponent.Factory>() {
      @Override
      public CommonBuilderModule_CommonQrScanActivityInject.CommonQrScanActivitySubcomponent.Factory get(
          ) {
        return new CommonQrScanActivitySubcomponentFactory();
      }
    };
    this.webFullTransparentActivitySubcomponentFactoryProvider = new Provider<CommonBuilderModule_WebFullTransparentActivityInject.WebFullTransparentActivitySubcomponent.Factory>() {
      @Override
      public CommonBuilderModule_WebFullTransparentActivityInject.WebFullTransparentActivitySubcomponent.Factory get(
          ) {
        return new WebFullTransparentActivitySubcomponentFactory();
      }
    };
    this.actionEffectiveVerifyActivitySubcomponentFactoryProvider = new Provider<CommonBuilderModule_ActionEffectiveVerifyActivityInject.ActionEffectiveVerifyActivitySubcomponent.Factory>() {
      @Override
      public CommonBuilderModule_ActionEffectiveVerifyActivityInject.ActionEffectiveVerifyActivitySubcomponent.Factory get(
          ) {
        return new ActionEffectiveVerifyActivitySubcomponentFactory();
      }
    };
    this.webFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_WebFragmentInject.WebFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_WebFragmentInject.WebFragmentSubcomponent.Factory get() {
        return new WebFragmentSubcomponentFactory();
      }
    };
    // From here on, DoubleCheck makes each wrapped provider create its object on the first get and
    // return that same object on later calls.
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(ConfigModule_ProvideHttpLoggingInterceptorFactory.create(configModuleParam));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(ConfigModule_ProvideSharedPreferencesFactory.create(configModuleParam));
    this.provideGsonProvider = DoubleCheck.provider(ConfigModule_ProvideGsonFactory.create(configModuleParam));
    // Both inputs are singletons, so the one PrefManager wraps the same SharedPreferences and Gson
    // that other consumers receive.
    this.prefManagerProvider = DoubleCheck.provider(PrefManager_Factory.create(provideSharedPreferencesProvider, provideGsonProvider));
    this.headerInterceptorProvider = DoubleCheck.provider(HeaderInterceptor_Factory.create(prefManagerProvider));
    // These five interceptors take no dependencies. They are wrapped so the client and the
    // injected consumers hold the same instance.
    this.hostSelectionInterceptorProvider = DoubleCheck.provider(HostSelectionInterceptor_Factory.create());
    this.paramsInterceptorProvider = DoubleCheck.provider(ParamsInterceptor_Factory.create());
    this.appointUrlInterceptorProvider = DoubleCheck.provider(AppointUrlInterceptor_Factory.create());
    this.hostAnJiaSelectionInterceptorProvider = DoubleCheck.provider(HostAnJiaSelectionInterceptor_Factory.create());
    this.hostLinkSelectionInterceptorProvider = DoubleCheck.provider(HostLinkSelectionInterceptor_Factory.create());
    // The client factory receives the logging interceptor and six interceptor providers, all
    // singletons. It must be wired after every one of them is assigned.
    this.provideOkHttpClientProvider = DoubleCheck.provider(ConfigModule_ProvideOkHttpClientFactory.create(configModuleParam, provideHttpLoggingInterceptorProvider, headerInterceptorProvider, hostSelectionInterceptorProvider, paramsInterceptorProvider, appointUrlInterceptorProvider, hostAnJiaSelectionInterceptorProvider, hostLinkSelectionInterceptorProvider));
    this.provideApplicationProvider = DoubleCheck.provider(ConfigModule_ProvideApplicationFactory.create(configModuleParam));
    // ImageManager, FileManager and VideoManager all take the Application plus PrefManager.
    // AliYunManager and CTYunManager take only PrefManager.
    this.imageManagerProvider = DoubleCheck.provider(ImageManager_Factory.create(provideApplicationProvider, prefManagerProvider));
    this.sharedPreferencesUtilsProvider = DoubleCheck.provider(SharedPreferencesUtils_Factory.create(provideApplicationProvider));
    this.aliYunManagerProvider = DoubleCheck.provider(AliYunManager_Factory.create(prefManagerProvider));
    this.cTYunManagerProvider = DoubleCheck.provider(CTYunManager_Factory.create(prefManagerProvider));
    this.fileManagerProvider = DoubleCheck.provider(FileManager_Factory.create(provideApplicationProvider, prefManagerProvider));
    this.videoManagerProvider = DoubleCheck.provider(VideoManager_Factory.create(provideApplicationProvider, prefManagerProvider));
    // Takes the same Gson and SharedPreferences singletons that PrefManager uses.
    this.provideResponseConverterFactoryProvider = DoubleCheck.provider(ConfigModule_ProvideResponseConverterFactoryFactory.create(configModuleParam, provideGsonProvider, provideSharedPreferencesProvider));
    // All four Retrofit providers take the same client and converter factory. The encryption
    // variant adds the params interceptor.
    this.provideRetrofitProvider = DoubleCheck.provider(ConfigModule_ProvideRetrofitFactory.create(configModuleParam, provideOkHttpClientProvider, provideResponseConverterFactoryProvider));
    this.provideCommonServiceProvider = DoubleCheck.provider(ServiceModule_ProvideCommonServiceFactory.create(serviceModuleParam, provideRetrofitProvider));
    this.provideRetrofitOnMyfun7Provider = DoubleCheck.provider(ConfigModule_ProvideRetrofitOnMyfun7Factory.create(configModuleParam, provideOkHttpClientProvider, provideResponseConverterFactoryProvider));
    // AnjiaService is tied to the Myfun7 Retrofit, LinkService to the link Myfun7 Retrofit,
    // CommonService to the default one and UpgradeService to the encryption one.
    this.provideAnjiaServiceProvider = DoubleCheck.provider(ServiceModule_ProvideAnjiaServiceFactory.create(serviceModuleParam, provideRetrofitOnMyfun7Provider));
    this.provideLinkRetrofitOnMyfun7Provider = DoubleCheck.provider(ConfigModule_ProvideLinkRetrofitOnMyfun7Factory.create(configModuleParam, provideOkHttpClientProvider, provideResponseConverterFactoryProvider));
    this.provideLinkServiceProvider = DoubleCheck.provider(ServiceModule_ProvideLinkServiceFactory.create(serviceModuleParam, provideLinkRetrofitOnMyfun7Provider));
    this.provideEncryptionRetrofitProvider = DoubleCheck.provider(ConfigModule_ProvideEncryptionRetrofitFactory.create(configModuleParam, provideOkHttpClientProvider, provideResponseConverterFactoryProvider, paramsInterceptorProvider));
    this.provideUpgradeServiceServiceProvider = DoubleCheck.provider(ServiceModule_ProvideUpgradeServiceServiceFactory.create(serviceModuleParam, provideEncryptionRetrofitProvider));
    // The database is a singleton, so the DAO below and any later consumers share one AppDatabase.
    this.provideAppDatabaseProvider = DoubleCheck.provider(ConfigModule_ProvideAppDatabaseFactory.create(configModuleParam));
    this.provideLookVideoDaoProvider = DoubleCheck.provider(DaoSessionModule_ProvideLookVideoDaoFactory.create(daoSessionModuleParam, provideAppDatabaseProvider));
    // Depends on seven providers: four services, PrefManager, FileManager and the TtsModelDao. It
    // must therefore come after all of them and before the voice and activity wiring that reads
    // it.
    this.commonRepositoryProvider = DoubleCheck.provider(CommonRepository_Factory.create(provideCommonServiceProvider, provideAnjiaServiceProvider, provideLinkServiceProvider, prefManagerProvider, fileManagerProvider, provideUpgradeServiceServiceProvider, provideLookVideoDaoProvider));
    // Left unwrapped on purpose of the wiring: AliTtsUtil below receives this provider rather than
    // one fixed scheduler.
    this.voiceSchedulerProvider = VoiceScheduler_Factory.create(commonRepositoryProvider);
    // Singleton built from the Application, the repository and the unscoped VoiceScheduler
    // provider.
    this.aliTtsUtilProvider = DoubleCheck.provider(AliTtsUtil_Factory.create(provideApplicationProvider, commonRepositoryProvider, voiceSchedulerProvider));
    this.voiceManagerProvider = DoubleCheck.provider(VoiceManager_Factory.create(commonRepositoryProvider));
    // The last two providers are unwrapped, so their consumers get a new object per get.
    this.webUrlUtilsProvider = WebUrlUtils_Factory.create(prefManagerProvider);
    this.myPermissionManagerProvider = MyPermissionManager_Factory.create(sharedPreferencesUtilsProvider, prefManagerProvider);
  }

  // Entry point called with the application object; all App fields are set in injectApp.
  @Override
  public void inject(App arg0) {
    injectApp(arg0);
  }

  // Fills ShareUtils fields after construction. ImageManager and PrefManager are the shared
  // singletons, while the permission manager is newly built by getMyPermissionManager.
  private ShareUtils injectShareUtils(ShareUtils instance) {
    ShareUtils_MembersInjector.injectMImageManager(instance, imageManagerProvider.get());
    ShareUtils_MembersInjector.injectMPrefManager(instance, prefManagerProvider.get());
    ShareUtils_MembersInjector.injectMMyPermissionManager(instance, getMyPermissionManager());
    return instance;
  }

  // Sets the two preference dependencies on a MyPermissionManager that was constructed without
  // arguments.
  private MyPermissionManager injectMyPermissionManager(MyPermissionManager instance) {
    MyPermissionManager_MembersInjector.injectMSharedPreferencesUtils(instance, sharedPreferencesUtilsProvider.get());
    MyPermissionManager_MembersInjector.injectMPrefManager(instance, prefManagerProvider.get());
    return instance;
  }

  // Sets only PrefManager, on an instance created by the no-argument factory call.
  private WebUrlUtils injectWebUrlUtils(WebUrlUtils instance) {
    WebUrlUtils_MembersInjector.injectMPrefManager(instance, prefManagerProvider.get());
    return instance;
  }

  // Sets the android injector first, then the remaining fields. Most values are shared singletons;
  // ShareUtils, WXAuthorizationUtil, WechatMinUtils, MyPermissionManager and WebUrlUtils are new
  // objects made for this call.
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // The same client the Retrofit providers use, so App sees the one shared OkHttpClient.
    App_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
    App_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    App_MembersInjector.injectMShareUtils(instance, getShareUtils());
    // Constructed inline with no dependencies, so each injectApp call creates a new one.
    App_MembersInjector.injectMWXAuthorizationUtil(instance, new WXAuthorizationUtil());
    App_MembersInjector.injectMGson(instance, provideGsonProvider.get());
    App_MembersInjector.injectMAliYunManager(instance, aliYunManagerProvider.get());
    App_MembersInjector.injectMCTYunManager(instance, cTYunManagerProvider.get());
    App_MembersInjector.injectMFileManager(instance, fileManagerProvider.get());
    App_MembersInjector.injectMImageManager(instance, imageManagerProvider.get());
    App_MembersInjector.injectMVideoManager(instance, videoManagerProvider.get());
    App_MembersInjector.injectMWechatMinUtils(instance, getWechatMinUtils());
    // These three interceptor singletons are the ones handed to the OkHttpClient factory.
    App_MembersInjector.injectMHostSelectionInterceptor(instance, hostSelectionInterceptorProvider.get());
    App_MembersInjector.injectMHostAnJiaSelectionInterceptor(instance, hostAnJiaSelectionInterceptorProvider.get());
    App_MembersInjector.injectMHostLinkSelectionInterceptor(instance, hostLinkSelectionInterceptorProvider.get());
    App_MembersInjector.injectMSharedPreferencesUtils(instance, sharedPreferencesUtilsProvider.get());
    // A second, independent MyPermissionManager, separate from the one inside the ShareUtils set
    // above.
    App_MembersInjector.injectMMyPermissionManager(instance, getMyPermissionManager());
    App_MembersInjector.injectMCommonRepository(instance, commonRepositoryProvider.get());
    // Reading this singleton builds CommonRepository and its whole service chain if that has not
    // already happened.
    App_MembersInjector.injectMAliTtsUtil(instance, aliTtsUtilProvider.get());
    App_MembersInjector.injectMWebUrlUtils(instance, getWebUrlUtils());
    App_MembersInjector.injectVoiceManager(instance, voiceManagerProvider.get());
    return instance;
  }

  // Holds only ConfigModule. DaoSessionModule and ServiceModule are always created with their
  // no-argument constructors in build.
  private static final class Builder extends ApplicationComponent.Builder {
    private ConfigModule configModule;

    private Builder() {
    }

    /**
     * Rejects null through checkNotNull, which throws NullPointerException. Returns itself so
     * calls can be chained.
     */
    @Override
    DaggerApplicationComponent.Builder configModule(ConfigModule configModuleParam) {
      this.configModule = Preconditions.checkNotNull(configModuleParam);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Throws IllegalStateException if configModule was never set, before any provider is wired.
      Preconditions.checkBuilderRequirement(configModule, ConfigModule.class);
      // A new component and new module objects each time, so two built components share no
      // singletons.
      return new DaggerApplicationComponent(configModule, new DaoSessionModule(), new ServiceModule());
    }
  }

  // Each create call checks its argument for null and returns a new subcomponent. Every activity
  // instance therefore gets its own subcomponent, and state scoped inside one is not shared
  // between activity instances.
  private final class FrameFlutterActivitySubcomponentFactory implements CommonBuilderModule_FrameFlutterActivityInject.FrameFlutterActivitySubcomponent.Factory {
    @Override
    public CommonBuilderModule_FrameFlutterActivityInject.FrameFlutterActivitySubcomponent create(
        FrameFlutterActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FrameFlutterActivitySubcomponentImpl(arg0);
    }
  }

  // Same pattern as above: reject null, then make a new subcomponent for this one activity.
  private final class WebActivitySubcomponentFactory implements CommonBuilderModule_WebActivityInject.WebActivitySubcomponent.Factory {
    @Override
    public CommonBuilderModule_WebActivityInject.WebActivitySubcomponent create(WebActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebActivitySubcomponentImpl(arg0);
    }
  }

  // Reject null, then create a subcomponent that owns its own presenter and adapter providers.
  private final class LookBigPictureActivitySubcomponentFactory implements CommonBuilderModule_LookBigPictureActivityInject.LookBigPictureActivitySubcomponent.Factory {
    @Override
    public CommonBuilderModule_LookBigPictureActivityInject.LookBigPictureActivitySubcomponent create(
        LookBigPictureActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LookBigPictureActivitySubcomponentImpl(arg0);
    }
  }

  // Reject null, then create a subcomponent for this welcome screen instance.
  private final class WelcomeActivitySubcomponentFactory implements CommonBuilderModule_WelcomeActivityInject.WelcomeActivitySubcomponent.Factory {
    @Override
    public CommonBuilderModule_WelcomeActivityInject.WelcomeActivitySubcomponent create(
        WelcomeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WelcomeActivitySubcomponentImpl(arg0);
    }
  }

  // Reject null, then create a subcomponent for this scan screen instance.
  private final class CommonQrScanActivitySubcomponentFactory implements CommonBuilderModule_CommonQrScanActivityInject.CommonQrScanActivitySubcomponent.Factory {
    @Override
    public CommonBuilderModule_CommonQrScanActivityInject.CommonQrScanActivitySubcomponent create(
        CommonQrScanActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CommonQrScanActivitySubcomponentImpl(arg0);
    }
  }

  // Reject null, then create a subcomponent for this transparent web screen instance.
  private final class WebFullTransparentActivitySubcomponentFactory implements CommonBuilderModule_WebFullTransparentActivityInject.WebFullTransparentActivitySubcomponent.Factory {
    @Override
    public CommonBuilderModule_WebFullTransparentActivityInject.WebFullTransparentActivitySubcomponent create(
        WebFullTransparentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebFullTransparentActivitySubcomponentImpl(arg0);
    }
  }

  // Reject null, then create a subcomponent that owns its own presenter provider.
  private final class ActionEffectiveVerifyActivitySubcomponentFactory implements CommonBuilderModule_ActionEffectiveVerifyActivityInject.ActionEffectiveVerifyActivitySubcomponent.Factory {
    @Override
    public CommonBuilderModule_ActionEffectiveVerifyActivityInject.ActionEffectiveVerifyActivitySubcomponent create(
        ActionEffectiveVerifyActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ActionEffectiveVerifyActivitySubcomponentImpl(arg0);
    }
  }

  // The fragment's subcomponent keeps the fragment itself, which JSNativeMethods later needs.
  private final class WebFragmentSubcomponentFactory implements FragmentBuilderModule_WebFragmentInject.WebFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_WebFragmentInject.WebFragmentSubcomponent create(WebFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebFragmentSubcomponentImpl(arg0);
    }
  }

  // Holds no state; the constructor ignores the activity, which is supplied again to inject.
  private final class FrameFlutterActivitySubcomponentImpl implements CommonBuilderModule_FrameFlutterActivityInject.FrameFlutterActivitySubcomponent {
    private FrameFlutterActivitySubcomponentImpl(FrameFlutterActivity arg0) {
    }

    @Override
    public void inject(FrameFlutterActivity arg0) {
      injectFrameFlutterActivity(arg0);
    }

    /**
     * Uses the Flutter activity's own members injector and sets three fields, without the Gson
     * field that the framework activities receive.
     */
    private FrameFlutterActivity injectFrameFlutterActivity(FrameFlutterActivity instance) {
      // A fresh dispatching injector, so fragments in this activity are resolved through the same
      // class map.
      FrameFlutterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
      FrameFlutterActivity_MembersInjector.injectMPrefManager(instance, prefManagerProvider.get());
      FrameFlutterActivity_MembersInjector.injectMCommonRepository(instance, commonRepositoryProvider.get());
      return instance;
    }
  }

  // Stateless, like the Flutter subcomponent; only the four base-activity fields are set.
  private final class WebActivitySubcomponentImpl implements CommonBuilderModule_WebActivityInject.WebActivitySubcomponent {
    private WebActivitySubcomponentImpl(WebActivity arg0) {
    }

    @Override
    public void inject(WebActivity arg0) {
      injectWebActivity(arg0);
    }

    /**
     * The four base-activity fields: dispatching injector, repository, PrefManager and Gson. Every
     * activity subcomponent below repeats these four fields before its own.
     */
    private WebActivity injectWebActivity(WebActivity instance) {
      FrameActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
      FrameActivity_MembersInjector.injectMCommonRepository(instance, commonRepositoryProvider.get());
      FrameActivity_MembersInjector.injectMPrefManager(instance, prefManagerProvider.get());
      FrameActivity_MembersInjector.injectMGson(instance, provideGsonProvider.get());
      return instance;
    }
  }

  // Adds two providers scoped to this subcomponent. Since each activity instance gets a new
  // subcomponent, each activity gets its own presenter and adapter.
  private final class LookBigPictureActivitySubcomponentImpl implements CommonBuilderModule_LookBigPictureActivityInject.LookBigPictureActivitySubcomponent {
    private Provider<LookBigPicturePresenter> lookBigPicturePresenterProvider;

    private Provider<LookBigPictureAdapter> lookBigPictureAdapterProvider;

    private LookBigPictureActivitySubcomponentImpl(LookBigPictureActivity arg0) {
      initialize(arg0);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LookBigPictureActivity arg0) {
      // DoubleCheck here caches per subcomponent, not per application. Repeated injection of the
      // same activity through this subcomponent reuses the same presenter and adapter.
      this.lookBigPicturePresenterProvider = DoubleCheck.provider(LookBigPicturePresenter_Factory.create());
      this.lookBigPictureAdapterProvider = DoubleCheck.provider(LookBigPictureAdapter_Factory.create());
    }

    @Override
    public void inject(LookBigPictureActivity arg0) {
      injectLookBigPictureActivity(arg0);
    }

    /**
     * The base fields come first, then the presenter and adapter from the scoped providers.
     */
    private LookBigPictureActivity injectLookBigPictureActivity(LookBigPictureActivity instance) {
      FrameActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
      FrameActivity_MembersInjector.injectMCommonRepository(instance, commonRepositoryProvider.get());
      FrameActivity_MembersInjector.injectMPrefManager(instance, prefManagerProvider.get());
      FrameActivity_MembersInjector.injectMGson(instance, provideGsonProvider.get());
      LookBigPictureActivity_MembersInjector.injectLookBigPicturePresenter(instance, lookBigPicturePresenterProvider.get());
      LookBigPictureActivity_MembersInjector.injectLookBigPictureAdapter(instance, lookBigPictureAdapterProvider.get());
      return instance;
    }
  }

  // Stateless; its WelcomePresenter is rebuilt on every injection.
  private final class WelcomeActivitySubcomponentImpl implements CommonBuilderModule_WelcomeActivityInject.WelcomeActivitySubcomponent {
    private WelcomeActivitySubcomponentImpl(WelcomeActivity arg0) {
    }

    @Override
    public void inject(WelcomeActivity arg0) {
      injectWelcomeActivity(arg0);
    }

    /**
     * Fills PrefManager and SharedPreferencesUtils on a presenter made with no constructor
     * arguments.
     */
    private WelcomePresenter injectWelcomePresenter(WelcomePresenter instance) {
      WelcomePresenter_MembersInjector.injectMPrefManager(instance, prefManagerProvider.get());
      WelcomePresenter_MembersInjector.injectMSharedPreferencesUtils(instance, sharedPreferencesUtilsProvider.get());
      return instance;
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      FrameActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
      FrameActivity_MembersInjector.injectMCommonRepository(instance, commonRepositoryProvider.get());
      FrameActivity_MembersInjector.injectMPrefManager(instance, prefManagerProvider.get());
      FrameActivity_MembersInjector.injectMGson(instance, provideGsonProvider.get());
      // getWelcomePresenter runs on every injection, so each injected WelcomeActivity gets a
      // separate presenter.
      WelcomeActivity_MembersInjector.injectMWelcomePresenter(instance, getWelcomePresenter());
      return instance;
    }

    /**
     * No-argument construction, then field injection through injectWelcomePresenter.
     */
    private WelcomePresenter getWelcomePresenter() {
      return injectWelcomePresenter(WelcomePresenter_Factory.newInstance());
    }
  }

  // Stateless; adds a newly built permission manager on top of the base fields.
  private final class CommonQrScanActivitySubcomponentImpl implements CommonBuilderModule_CommonQrScanActivityInject.CommonQrScanActivitySubcomponent {
    private CommonQrScanActivitySubcomponentImpl(CommonQrScanActivity arg0) {
    }

    @Override
    public void inject(CommonQrScanActivity arg0) {
      injectCommonQrScanActivity(arg0);
    }

    private CommonQrScanActivity injectCommonQrScanActivity(CommonQrScanActivity instance) {
      FrameActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
      FrameActivity_MembersInjector.injectMCommonRepository(instance, commonRepositoryProvider.get());
      FrameActivity_MembersInjector.injectMPrefManager(instance, prefManagerProvider.get());
      FrameActivity_MembersInjector.injectMGson(instance, provideGsonProvider.get());
      // A new MyPermissionManager from getMyPermissionManager, not shared with App or other
      // screens.
      CommonQrScanActivity_MembersInjector.injectMMyPermissionManager(instance, getMyPermissionManager());
      return instance;
    }
  }

  // Stateless; this activity receives only the four base fields.
  private final class WebFullTransparentActivitySubcomponentImpl implements CommonBuilderModule_WebFullTransparentActivityInject.WebFullTransparentActivitySubcomponent {
    private WebFullTransparentActivitySubcomponentImpl(WebFullTransparentActivity arg0) {
    }

    @Override
    public void inject(WebFullTransparentActivity arg0) {
      injectWebFullTransparentActivity(arg0);
    }

    private WebFullTransparentActivity injectWebFullTransparentActivity(
        WebFullTransparentActivity instance) {
      FrameActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
      FrameActivity_MembersInjector.injectMCommonRepository(instance, commonRepositoryProvider.get());
      FrameActivity_MembersInjector.injectMPrefManager(instance, prefManagerProvider.get());
      FrameActivity_MembersInjector.injectMGson(instance, provideGsonProvider.get());
      return instance;
    }
  }

  // Holds one presenter provider scoped to this subcomponent.
  private final class ActionEffectiveVerifyActivitySubcomponentImpl implements CommonBuilderModule_ActionEffectiveVerifyActivityInject.ActionEffectiveVerifyActivitySubcomponent {
    private Provider<ActionEffectiveVerifyPresenter> actionEffectiveVerifyPresenterProvider;

    private ActionEffectiveVerifyActivitySubcomponentImpl(ActionEffectiveVerifyActivity arg0) {
      initialize(arg0);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActionEffectiveVerifyActivity arg0) {
      // The presenter is cached per subcomponent, but it is built from the unscoped
      // webUrlUtilsProvider, so it does not share WebUrlUtils with App or WebFragment.
      this.actionEffectiveVerifyPresenterProvider = DoubleCheck.provider(ActionEffectiveVerifyPresenter_Factory.create(webUrlUtilsProvider));
    }

    @Override
    public void inject(ActionEffectiveVerifyActivity arg0) {
      injectActionEffectiveVerifyActivity(arg0);
    }

    /**
     * The base fields come first, then the scoped presenter.
     */
    private ActionEffectiveVerifyActivity injectActionEffectiveVerifyActivity(
        ActionEffectiveVerifyActivity instance) {
      FrameActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
      FrameActivity_MembersInjector.injectMCommonRepository(instance, commonRepositoryProvider.get());
      FrameActivity_MembersInjector.injectMPrefManager(instance, prefManagerProvider.get());
      FrameActivity_MembersInjector.injectMGson(instance, provideGsonProvider.get());
      ActionEffectiveVerifyActivity_MembersInjector.injectMActionEffectiveVerifyPresenter(instance, actionEffectiveVerifyPresenterProvider.get());
      return instance;
    }
  }

  // Keeps the fragment it was created for, plus two presenter providers cached for this fragment
  // only.
  private final class WebFragmentSubcomponentImpl implements FragmentBuilderModule_WebFragmentInject.WebFragmentSubcomponent {
    private Provider<WebPresenter> webPresenterProvider;

    private Provider<MediaOperationPresenter> mediaOperationPresenterProvider;

    /**
     * Kept so that getJSNativeMethods can pass the fragment into each JSNativeMethods it builds.
     */
    private final WebFragment webFragment;

    private WebFragmentSubcomponentImpl(WebFragment webFragmentParam) {
      this.webFragment = webFragmentParam;
      // The field is assigned before initialize runs, so anything created there could already rely
      // on webFragment.
      initialize(webFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WebFragment arg0) {
      // WebPresenter takes the PrefManager and ImageManager singletons.
      this.webPresenterProvider = DoubleCheck.provider(WebPresenter_Factory.create(prefManagerProvider, imageManagerProvider));
      // Mixes the unscoped permission-manager provider with three singleton managers. The
      // presenter is cached, so whatever permission manager it obtains belongs to this fragment's
      // subcomponent.
      this.mediaOperationPresenterProvider = DoubleCheck.provider(MediaOperationPresenter_Factory.create(myPermissionManagerProvider, imageManagerProvider, videoManagerProvider, aliYunManagerProvider));
    }

    @Override
    public void inject(WebFragment arg0) {
      injectWebFragment(arg0);
    }

    /**
     * Uses the fragment-level injector for child fragments, then sets eleven fragment fields. Of
     * these, JSNativeMethods, WebUrlUtils and MyPermissionManager are new objects; the rest are
     * shared singletons or this subcomponent's cached presenters.
     */
    private WebFragment injectWebFragment(WebFragment instance) {
      FrameFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
      WebFragment_MembersInjector.injectMWebPresenter(instance, webPresenterProvider.get());
      WebFragment_MembersInjector.injectMMediaOperationPresenter(instance, mediaOperationPresenterProvider.get());
      WebFragment_MembersInjector.injectJsNativeMethods(instance, getJSNativeMethods());
      // The same HostSelectionInterceptor instance that App holds and that the OkHttpClient
      // factory received.
      WebFragment_MembersInjector.injectMHostSelectionInterceptor(instance, hostSelectionInterceptorProvider.get());
      WebFragment_MembersInjector.injectSharedPreferencesUtils(instance, sharedPreferencesUtilsProvider.get());
      WebFragment_MembersInjector.injectGson(instance, provideGsonProvider.get());
      WebFragment_MembersInjector.injectMWebUrlUtils(instance, getWebUrlUtils());
      WebFragment_MembersInjector.injectMImageManager(instance, imageManagerProvider.get());
      // A separate permission manager from the one reached by mediaOperationPresenterProvider.
      WebFragment_MembersInjector.injectMMyPermissionManager(instance, getMyPermissionManager());
      WebFragment_MembersInjector.injectMCommonRepository(instance, commonRepositoryProvider.get());
      WebFragment_MembersInjector.injectMPrefManager(instance, prefManagerProvider.get());
      return instance;
    }

    /**
     * Builds a new JSNativeMethods on each call, bound to the fragment this subcomponent was
     * created for.
     */
    private JSNativeMethods getJSNativeMethods() {
      return new JSNativeMethods(webFragment);
    }
  }
}
