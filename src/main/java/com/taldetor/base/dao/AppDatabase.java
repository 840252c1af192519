/*
 * Builds the Room database file "android_arch.db" and holds hand-written migrations that bring
 * schema versions 1, 2 or 3 straight to version 4 by creating and extending the TtsModel table.
 * Each Migration runs the private SQL helpers in a fixed order: first the CREATE, then the ALTER
 * TABLE steps its start version needs. AppDatabase_Impl supplies the concrete DAO accessor and the
 * version-4 schema check.
 */
package com.taldetor.base.dao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.taldetor.di.dao.TtsModelDao;

//Base Room Database
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Each call builds a new database object. Room runs the registered migration whose start
     * version equals the version stored in the file, so a version-2 file runs only Migration_2_4.
     */
    public static AppDatabase create(Context context) {
        return Room.databaseBuilder(context,
                AppDatabase.class, "android_arch.db")
                .addMigrations(Migration_1_4)
                .addMigrations(Migration_2_4)
                .addMigrations(Migration_3_4)

                .build();
    }

    public abstract TtsModelDao ttsModelDaoDao();

    private static void createTtsModel(SupportSQLiteDatabase database) {
        String tableName = "TtsModel";
        // IF NOT EXISTS makes this a no-op when the table is already there, so every migration can
        // call it first whatever its start version had.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + tableName +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "voiceText TEXT, " +
                "fontName TEXT," +
                "pushTime INTEGER, " +
                "level INTEGER NOT NULL," +
                "imMsgId TEXT, " +
                "msgType TEXT," +
                "msgId TEXT," +
                "sopUserId INTEGER NOT NULL," +
                "fromAccount TEXT)");
    }

    /**
     * SQLite raises an error when ADD COLUMN names a column that already exists, so a migration
     * may call an alter helper only if its start version lacks those columns.
     */
    private static void alterTtsModel(SupportSQLiteDatabase database) {
        String tableName = "TtsModel";
        database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN nick TEXT");
    }

    private static void alterTtsModel2(SupportSQLiteDatabase database) {
        String tableName = "TtsModel";
        database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN router TEXT");
    }

    private static void alterTtsModel3(SupportSQLiteDatabase database) {
        String tableName = "TtsModel";
        database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN title TEXT");
        database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN content TEXT");
    }

    public static final Migration Migration_1_4 = new Migration(1, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            createTtsModel(database);
            alterTtsModel(database);
            alterTtsModel2(database);
            alterTtsModel3(database);
        }
    };

    public static final Migration Migration_2_4 = new Migration(2, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            createTtsModel(database);
            alterTtsModel(database);
            alterTtsModel2(database);
            alterTtsModel3(database);
        }
    };

    /**
     * Skips the nick and router steps, so it relies on a version-3 TtsModel already having both
     * columns and adds only title and content.
     */
    public static final Migration Migration_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            createTtsModel(database);
            alterTtsModel3(database);
        }
    };
}
