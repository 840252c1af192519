/*
 * Supplies an OkHttpClient by collecting seven interceptor instances from their providers and
 * passing them, together with the ConfigModule, to the module's provideOkHttpClient method. The
 * constructor or create stores the module and providers without resolving anything. Then get()
 * resolves every provider at call time and forwards to the static provideOkHttpClient, which
 * callers already holding the instances can also use directly. The factory caches nothing, so each
 * get() calls the module method again and fetches fresh values from every provider.
 */
package com.taldetor.di.modules.provider;

import com.taldetor.base.net.interceptor.AppointUrlInterceptor;
import com.taldetor.base.net.interceptor.HeaderInterceptor;
import com.taldetor.base.net.interceptor.HostAnJiaSelectionInterceptor;
import com.taldetor.base.net.interceptor.HostLinkSelectionInterceptor;
import com.taldetor.base.net.interceptor.HostSelectionInterceptor;
import com.taldetor.base.net.interceptor.MyLogInterceptor;
import com.taldetor.base.net.interceptor.ParamsInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ConfigModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Module whose provideOkHttpClient method builds the client; it is kept so that each get() can
   * call it again.
   */
  private final ConfigModule module;

  /**
   * None of the providers is resolved before get(), so interceptors are obtained only when a
   * client is requested, not when the factory is built.
   */
  private final Provider<MyLogInterceptor> loggingInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<ParamsInterceptor> paramsInterceptorProvider;

  private final Provider<AppointUrlInterceptor> appointUrlInterceptorProvider;

  private final Provider<HostAnJiaSelectionInterceptor> hostAnJiaSelectionInterceptorProvider;

  private final Provider<HostLinkSelectionInterceptor> hostLinkSelectionInterceptorProvider;

  public ConfigModule_ProvideOkHttpClientFactory(
      ConfigModule module,
      Provider<MyLogInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<ParamsInterceptor> paramsInterceptorProvider,
      Provider<AppointUrlInterceptor> appointUrlInterceptorProvider,
      Provider<HostAnJiaSelectionInterceptor> hostAnJiaSelectionInterceptorProvider,
      Provider<HostLinkSelectionInterceptor> hostLinkSelectionInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.paramsInterceptorProvider = paramsInterceptorProvider;
    this.appointUrlInterceptorProvider = appointUrlInterceptorProvider;
    this.hostAnJiaSelectionInterceptorProvider = hostAnJiaSelectionInterceptorProvider;
    this.hostLinkSelectionInterceptorProvider = hostLinkSelectionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments follow the parameter order of the module method, with one get() per provider on
    // every call.
    return provideOkHttpClient(
        module,
        loggingInterceptorProvider.get(),
        headerInterceptorProvider.get(),
        hostSelectionInterceptorProvider.get(),
        paramsInterceptorProvider.get(),
        appointUrlInterceptorProvider.get(),
        hostAnJiaSelectionInterceptorProvider.get(),
        hostLinkSelectionInterceptorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it takes providers rather than instances, so
   * creating the factory triggers no interceptor lookups.
   */
  public static ConfigModule_ProvideOkHttpClientFactory create(
      ConfigModule module,
      Provider<MyLogInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<ParamsInterceptor> paramsInterceptorProvider,
      Provider<AppointUrlInterceptor> appointUrlInterceptorProvider,
      Provider<HostAnJiaSelectionInterceptor> hostAnJiaSelectionInterceptorProvider,
      Provider<HostLinkSelectionInterceptor> hostLinkSelectionInterceptorProvider) {
    return new ConfigModule_ProvideOkHttpClientFactory(module, loggingInterceptorProvider, headerInterceptorProvider, hostSelectionInterceptorProvider, paramsInterceptorProvider, appointUrlInterceptorProvider, hostAnJiaSelectionInterceptorProvider, hostLinkSelectionInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      ConfigModule instance,
      MyLogInterceptor loggingInterceptor,
      HeaderInterceptor headerInterceptor,
      HostSelectionInterceptor hostSelectionInterceptor,
      ParamsInterceptor paramsInterceptor,
      AppointUrlInterceptor appointUrlInterceptor,
      HostAnJiaSelectionInterceptor hostAnJiaSelectionInterceptor,
      HostLinkSelectionInterceptor hostLinkSelectionInterceptor) {
    // checkNotNull returns a non-null result unchanged and otherwise throws NullPointerException
    // with this message, so a null from the module fails here instead of reaching code that
    // injects OkHttpClient.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(loggingInterceptor, headerInterceptor, hostSelectionInterceptor, paramsInterceptor, appointUrlInterceptor, hostAnJiaSelectionInterceptor, hostLinkSelectionInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
