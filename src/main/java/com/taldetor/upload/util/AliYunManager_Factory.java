/*
 * Dagger factory that builds AliYunManager from a PrefManager provider, fetching a new PrefManager
 * on every get(). Only the constructor argument is supplied here; this class does not set the
 * @Inject field mFileManager.
 */
package com.taldetor.upload.util;

import com.taldetor.base.util.PrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AliYunManager_Factory implements Factory<AliYunManager> {
    private final Provider<PrefManager> prefManagerProvider;

    public AliYunManager_Factory(Provider<PrefManager> prefManagerProvider) {
        this.prefManagerProvider = prefManagerProvider;
    }

    @Override
    public AliYunManager get() {
        return newInstance(prefManagerProvider.get());
    }

    public static AliYunManager_Factory create(Provider<PrefManager> prefManagerProvider) {
        return new AliYunManager_Factory(prefManagerProvider);
    }

    public static AliYunManager newInstance(PrefManager prefManager) {
        return new AliYunManager(prefManager);
    }
}
