/*
 * Builds CTYunManager instances for Dagger: get() takes a PrefManager from the injected provider
 * on every call and passes it to newInstance, so each get() returns a new manager. The static
 * create and newInstance methods let callers wire it without an instance.
 */
package com.taldetor.upload.util;

import com.taldetor.base.util.PrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CTYunManager_Factory implements Factory<CTYunManager> {
    private final Provider<PrefManager> prefManagerProvider;

    public CTYunManager_Factory(Provider<PrefManager> prefManagerProvider) {
        this.prefManagerProvider = prefManagerProvider;
    }

    @Override
    public CTYunManager get() {
        return newInstance(prefManagerProvider.get());
    }

    public static CTYunManager_Factory create(Provider<PrefManager> prefManagerProvider) {
        return new CTYunManager_Factory(prefManagerProvider);
    }

    public static CTYunManager newInstance(PrefManager prefManager) {
        return new CTYunManager(prefManager);
    }
}
