/*
 * Dagger Factory for ParamsInterceptor: create hands out one shared factory instance, while each
 * get or newInstance call constructs a fresh ParamsInterceptor.
 */
package com.taldetor.base.net.interceptor;

import dagger.internal.Factory;

public final class ParamsInterceptor_Factory implements Factory<ParamsInterceptor> {
    @Override
    public ParamsInterceptor get() {
        return newInstance();
    }

    public static ParamsInterceptor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ParamsInterceptor newInstance() {
        return new ParamsInterceptor();
    }

    /**
     * The holder class is initialised on the first create call, so the single factory is built
     * lazily.
     */
    private static final class InstanceHolder {
        private static final ParamsInterceptor_Factory INSTANCE = new ParamsInterceptor_Factory();
    }
}
