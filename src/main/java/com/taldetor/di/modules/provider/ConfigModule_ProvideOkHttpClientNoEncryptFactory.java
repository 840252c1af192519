/*
 * Supplies the OkHttpClient built by the ConfigModule's provideOkHttpClientNoEncrypt method. It
 * takes the same seven interceptor providers as the provideOkHttpClient binding, but routes them
 * to a different module method. Construction through the constructor or create only stores the
 * module and providers. Each get() resolves every provider and hands the instances to the static
 * provideOkHttpClientNoEncrypt, which checks the module's result for null before returning it.
 * Nothing is cached here, so repeated get() calls reach the module method each time.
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

public final class ConfigModule_ProvideOkHttpClientNoEncryptFactory implements Factory<OkHttpClient> {
  /**
   * Module holding provideOkHttpClientNoEncrypt; get() calls that method rather than
   * provideOkHttpClient.
   */
  private final ConfigModule module;

  /**
   * Interceptor providers are stored unresolved and read only inside get(), so each request for a
   * client draws its interceptors at that moment.
   */
  private final Provider<MyLogInterceptor> loggingInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<ParamsInterceptor> paramsInterceptorProvider;

  private final Provider<AppointUrlInterceptor> appointUrlInterceptorProvider;

  private final Provider<HostAnJiaSelectionInterceptor> hostAnJiaSelectionInterceptorProvider;

  private final Provider<HostLinkSelectionInterceptor> hostLinkSelectionInterceptorProvider;

  public ConfigModule_ProvideOkHttpClientNoEncryptFactory(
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
    // The provider values are passed in the same order as the module method's parameters, and
    // every provider is queried once per get().
    return provideOkHttpClientNoEncrypt(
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
   * Same wiring as the constructor, exposed as a static method; because it receives providers, no
   * interceptor is obtained until get() runs.
   */
  public static ConfigModule_ProvideOkHttpClientNoEncryptFactory create(
      ConfigModule module,
      Provider<MyLogInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<ParamsInterceptor> paramsInterceptorProvider,
      Provider<AppointUrlInterceptor> appointUrlInterceptorProvider,
      Provider<HostAnJiaSelectionInterceptor> hostAnJiaSelectionInterceptorProvider,
      Provider<HostLinkSelectionInterceptor> hostLinkSelectionInterceptorProvider) {
    return new ConfigModule_ProvideOkHttpClientNoEncryptFactory(module, loggingInterceptorProvider, headerInterceptorProvider, hostSelectionInterceptorProvider, paramsInterceptorProvider, appointUrlInterceptorProvider, hostAnJiaSelectionInterceptorProvider, hostLinkSelectionInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClientNoEncrypt(
      ConfigModule instance,
      MyLogInterceptor loggingInterceptor,
      HeaderInterceptor headerInterceptor,
      HostSelectionInterceptor hostSelectionInterceptor,
      ParamsInterceptor paramsInterceptor,
      AppointUrlInterceptor appointUrlInterceptor,
      HostAnJiaSelectionInterceptor hostAnJiaSelectionInterceptor,
      HostLinkSelectionInterceptor hostLinkSelectionInterceptor) {
    // If the module method returns null, checkNotNull throws NullPointerException carrying this
    // message; a non-null client is returned as is.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClientNoEncrypt(loggingInterceptor, headerInterceptor, hostSelectionInterceptor, paramsInterceptor, appointUrlInterceptor, hostAnJiaSelectionInterceptor, hostLinkSelectionInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
