/*
 * Dagger module that supplies the app-wide objects: the Application, the default
 * SharedPreferences, one Gson, the AppDatabase, the logging interceptor and response converter,
 * two OkHttp clients, and several Retrofit instances told apart by @Named. Every provider is
 * @Singleton, so each object is made once per component and shared. Each Retrofit comes from
 * buildRetrofit with a base URL, the unqualified client and a converter factory. They therefore
 * share one interceptor chain and differ in host and in response conversion. ServiceModule and
 * DaoSessionModule are included, so their bindings can use these objects.
 */
package com.taldetor.di.modules.provider;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.taldetor.App;
import com.taldetor.base.dao.AppDatabase;
import com.taldetor.base.net.converter.ResponseConverterFactory;
import com.taldetor.base.net.interceptor.AppointUrlInterceptor;
import com.taldetor.base.net.interceptor.HeaderInterceptor;
import com.taldetor.base.net.interceptor.HostAnJiaSelectionInterceptor;
import com.taldetor.base.net.interceptor.HostLinkSelectionInterceptor;
import com.taldetor.base.net.interceptor.HostSelectionInterceptor;
import com.taldetor.base.net.interceptor.MyLogInterceptor;
import com.taldetor.base.net.interceptor.ParamsInterceptor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 全局配置: 网络, 数据库, 存储
 * The base URLs are the exact prefixes the host-selection interceptors replace, so a host saved
 * by Flutter (saveHost) redirects every service built on them.
 */
@Module(includes = {ServiceModule.class, DaoSessionModule.class})
public class ConfigModule {

    /** HostSelectionInterceptor: CommonService, LoginService and the upgrade service */
    private static final String BASE_URL = "https://app.service-c.example/";
    /** HostAnJiaSelectionInterceptor: AnjiaService */
    private static final String ANJIA_BASE_URL = "https://api.service-a.example/";
    /** HostLinkSelectionInterceptor: LinkService */
    private static final String LINK_BASE_URL = "https://link.service-b.example/";

    // The application object, held for the module's lifetime. Preferences and the database are
    // built on it, so they are tied to the app and not to any activity.
    private final App mApplication;

    public ConfigModule(App application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences() {
        // The app's default preferences file. PrefManager works on this one, while CTYunManager
        // reads its bucket URL from a separate "hft" file, so keys in one file are not seen by the
        // other.
        return PreferenceManager.getDefaultSharedPreferences(mApplication);
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        // A default-configured Gson, shared by PrefManager's stored JSON and by the converters, so
        // both map objects with the same rules.
        return new Gson();
    }

    @Provides
    @Singleton
    public AppDatabase provideAppDatabase() {
        // Built once with the application context and shared by every injection point.
        return AppDatabase.create(mApplication);
    }

    @Provides
    @Singleton
    public MyLogInterceptor provideHttpLoggingInterceptor() {
        return new MyLogInterceptor();
    }

    /**
     * The converter needs only Gson.
     */
    @Provides
    @Singleton
    public ResponseConverterFactory provideResponseConverterFactory(Gson gson, SharedPreferences sharedPreferences) {
        return ResponseConverterFactory.create(gson);
    }

    /**
     * 共用的客户端: every Retrofit below is built on it, so ParamsInterceptor AES-encodes each JSON
     * POST body of every service. MyLogInterceptor comes first and logs each request as the
     * interceptors after it have rewritten it.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(MyLogInterceptor loggingInterceptor, HeaderInterceptor headerInterceptor,
                                            HostSelectionInterceptor hostSelectionInterceptor, ParamsInterceptor paramsInterceptor,
                                            AppointUrlInterceptor appointUrlInterceptor, HostAnJiaSelectionInterceptor hostAnJiaSelectionInterceptor,
                                            HostLinkSelectionInterceptor hostLinkSelectionInterceptor) {
        // OkHttp runs application interceptors in the order they are added. Headers and the main
        // host are handled before ParamsInterceptor, and AppointUrlInterceptor and the other host
        // interceptors after it; moving one changes which version of the request the next one
        // sees.
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(hostSelectionInterceptor)
                .addInterceptor(paramsInterceptor)
                .addInterceptor(appointUrlInterceptor)
                .addInterceptor(hostAnJiaSelectionInterceptor)
                .addInterceptor(hostLinkSelectionInterceptor)
                .build();
    }

    /**
     * The same chain without ParamsInterceptor: bodies go out as plain JSON.
     */
    @Provides
    @Singleton
    @Named("noEncrypt")
    public OkHttpClient provideOkHttpClientNoEncrypt(MyLogInterceptor loggingInterceptor, HeaderInterceptor headerInterceptor,
                                                     HostSelectionInterceptor hostSelectionInterceptor, ParamsInterceptor paramsInterceptor,
                                                     AppointUrlInterceptor appointUrlInterceptor, HostAnJiaSelectionInterceptor hostAnJiaSelectionInterceptor,
                                                     HostLinkSelectionInterceptor hostLinkSelectionInterceptor) {
        // Only a request for @Named("noEncrypt") gets this client; an unqualified OkHttpClient
        // resolves to the encrypting one above.
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(hostSelectionInterceptor)
                .addInterceptor(appointUrlInterceptor)
                .addInterceptor(hostAnJiaSelectionInterceptor)
                .addInterceptor(hostLinkSelectionInterceptor)
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient, ResponseConverterFactory gsonConverterFactory) {
        return buildRetrofit(BASE_URL, okHttpClient, gsonConverterFactory);
    }

    @Provides
    @Singleton
    @Named("anjia")
    public Retrofit provideRetrofitOnMyfun7(OkHttpClient okHttpClient, ResponseConverterFactory gsonConverterFactory) {
        // Same client and converter as the default Retrofit; only the base URL differs.
        return buildRetrofit(ANJIA_BASE_URL, okHttpClient, gsonConverterFactory);
    }

    @Provides
    @Singleton
    @Named("link")
    public Retrofit provideLinkRetrofitOnMyfun7(OkHttpClient okHttpClient, ResponseConverterFactory gsonConverterFactory) {
        return buildRetrofit(LINK_BASE_URL, okHttpClient, gsonConverterFactory);
    }

    /**
     * 加密接口: paramsInterceptor is the instance already in the shared client, which encodes the
     * bodies; adding it again would encode them twice.
     */
    @Provides
    @Singleton
    @Named("upgrade")
    public Retrofit provideEncryptionRetrofit(OkHttpClient okHttpClient, ResponseConverterFactory gsonConverterFactory,
                                              ParamsInterceptor paramsInterceptor) {
        return buildRetrofit(BASE_URL, okHttpClient, gsonConverterFactory);
    }

    @Provides
    @Singleton
    @Named("encrypt")
    public Retrofit provideRetrofitOnEncrypt(OkHttpClient okHttpClient, ResponseConverterFactory gsonConverterFactory) {
        // Base URL, client and converter are the same as in provideRetrofit and in the "upgrade"
        // Retrofit, so these three behave alike and differ only in how they are requested.
        return buildRetrofit(BASE_URL, okHttpClient, gsonConverterFactory);
    }

    /**
     * Retrofit's GsonConverterFactory on the shared Gson, without ResponseConverterFactory.
     */
    @Provides
    @Singleton
    @Named("noResponse")
    public Retrofit provideNoResponseRetrofit(OkHttpClient okHttpClient, Gson gson) {
        // Still on the shared encrypting client, so only response conversion differs from the
        // default Retrofit.
        return buildRetrofit(BASE_URL, okHttpClient, GsonConverterFactory.create(gson));
    }

    private Retrofit buildRetrofit(String baseUrl, OkHttpClient okHttpClient, Converter.Factory converterFactory) {
        // Retrofit requires a base URL whose path ends in "/", which all three constants do.
        // RxJava2CallAdapterFactory.create() runs each call on the subscribing thread, so callers
        // must subscribe on a background scheduler.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
