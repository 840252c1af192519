/*
 * Binds TtsModelDao as a singleton, obtaining it from the AppDatabase that the graph injects.
 */
package com.taldetor.di.modules.provider;

import com.taldetor.base.dao.AppDatabase;
import com.taldetor.di.dao.TtsModelDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DaoSessionModule {
    @Provides
    @Singleton
    public TtsModelDao provideLookVideoDao(AppDatabase appDatabase) {
        // The DAO comes straight from the database instance.
        return appDatabase.ttsModelDaoDao();
    }
}
