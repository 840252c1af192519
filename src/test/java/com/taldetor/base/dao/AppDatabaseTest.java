package com.taldetor.base.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.util.tts.model.TtsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The voice queue's database kept from an older app version: Room upgrades it on first use.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppDatabaseTest {

    @Test
    public void aVersion2DatabaseIsUpgradedAndTakesTheQueue() throws Exception {
        App app = AppHarness.start();
        // Version 2 had no TtsModel table yet: its migration creates it.
        File file = app.getDatabasePath("android_arch.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.setVersion(2);
        old.close();

        TtsModel model = new TtsModel("A1桌已下单");
        model.setPushTime(1000);
        List<Object> outcome = new ArrayList<>();
        app.getCommonRepository().saveTtsModelDataForCompletable(model)
                .andThen(app.getCommonRepository().getAllTtsModelData())
                .subscribe(outcome::add, outcome::add);
        AppHarness.waitFor(() -> !outcome.isEmpty());
        Object result = outcome.get(0);
        assertNull(result instanceof Throwable ? result.toString() : null);
        assertEquals(1, ((List<?>) result).size());
    }
}
