/*
 * Gives AppDatabase its concrete Room wiring. createOpenHelper wraps a version-4 RoomOpenHelper
 * delegate that builds both tables on a fresh file, drops them when data is discarded, and after a
 * migration compares each live table layout with the expected one. Opening stores the database and
 * starts the invalidation tracker over DicFunTagModel and TtsModel. clearAllTables empties both
 * tables, and ttsModelDaoDao builds one TtsModelDao_Impl lazily and hands out that same object
 * afterwards.
 */
package com.taldetor.base.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.taldetor.di.dao.TtsModelDao;
import com.taldetor.di.dao.TtsModelDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile lets the double-checked lock in ttsModelDaoDao hand a fully built DAO to other
     * threads without locking on every call.
     */
    private volatile TtsModelDao _ttsModelDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 4 is the schema version. The first hash passed after the delegate is the one written
        // into room_master_table below, so a file created here passes Room's identity check when
        // reopened.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // A fresh file gets the full version-4 layout in one step, so no migration runs on
                // a new install.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DicFunTagModel` (`tagsId` INTEGER NOT NULL, `cityId` INTEGER NOT NULL, `caseType` INTEGER NOT NULL, `tagsName` TEXT, `seqNo` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, `useage` TEXT, PRIMARY KEY(`tagsId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TtsModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `voiceText` TEXT, `fontName` TEXT, `pushTime` INTEGER NOT NULL, `level` INTEGER NOT NULL, `imMsgId` TEXT, `msgType` TEXT, `msgId` TEXT, `sopUserId` INTEGER NOT NULL, `fromAccount` TEXT, `nick` TEXT, `router` TEXT, `title` TEXT, `content` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity hash that Room reads back on each open; INSERT
                // OR REPLACE keeps it a single row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b68426bb5ae71114a5cbdb6b6a9acd2a\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // room_master_table is left in place; Room calls createAllTables afterwards to
                // rebuild the schema.
                _db.execSQL("DROP TABLE IF EXISTS `DicFunTagModel`");
                _db.execSQL("DROP TABLE IF EXISTS `TtsModel`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when the builder registered no callbacks; the loop then
                // simply does nothing.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored before the tracker setup and the callbacks so that both already see the
                // open database through this instance.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Each Column takes name, type, notNull and primary-key position; position 1 makes
                // tagsId the only key column, while 0 keeps a column out of the key.
                final HashMap<String, TableInfo.Column> _columnsDicFunTagModel = new HashMap<String, TableInfo.Column>(7);
                _columnsDicFunTagModel.put("tagsId", new TableInfo.Column("tagsId", "INTEGER", true, 1));
                _columnsDicFunTagModel.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0));
                _columnsDicFunTagModel.put("caseType", new TableInfo.Column("caseType", "INTEGER", true, 0));
                _columnsDicFunTagModel.put("tagsName", new TableInfo.Column("tagsName", "TEXT", false, 0));
                _columnsDicFunTagModel.put("seqNo", new TableInfo.Column("seqNo", "INTEGER", true, 0));
                _columnsDicFunTagModel.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0));
                _columnsDicFunTagModel.put("useage", new TableInfo.Column("useage", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDicFunTagModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDicFunTagModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDicFunTagModel = new TableInfo("DicFunTagModel", _columnsDicFunTagModel, _foreignKeysDicFunTagModel, _indicesDicFunTagModel);
                final TableInfo _existingDicFunTagModel = TableInfo.read(_db, "DicFunTagModel");
                // TableInfo equality compares columns, foreign keys and indices; any difference
                // throws, so the open fails instead of running against a layout the DAOs do not
                // expect.
                if (!_infoDicFunTagModel.equals(_existingDicFunTagModel)) {
                    throw new IllegalStateException("Migration didn't properly handle DicFunTagModel(com.taldetor.anjiaFood.ui.common.model.DicFunTagModel).\n"
                            + " Expected:\n" + _infoDicFunTagModel + "\n"
                            + " Found:\n" + _existingDicFunTagModel);
                }
                // 14 entries, matching the 14 columns in the CREATE statement above; a column
                // added to one must also be added to the other.
                final HashMap<String, TableInfo.Column> _columnsTtsModel = new HashMap<String, TableInfo.Column>(14);
                _columnsTtsModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsTtsModel.put("voiceText", new TableInfo.Column("voiceText", "TEXT", false, 0));
                _columnsTtsModel.put("fontName", new TableInfo.Column("fontName", "TEXT", false, 0));
                _columnsTtsModel.put("pushTime", new TableInfo.Column("pushTime", "INTEGER", true, 0));
                _columnsTtsModel.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
                _columnsTtsModel.put("imMsgId", new TableInfo.Column("imMsgId", "TEXT", false, 0));
                _columnsTtsModel.put("msgType", new TableInfo.Column("msgType", "TEXT", false, 0));
                _columnsTtsModel.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0));
                _columnsTtsModel.put("sopUserId", new TableInfo.Column("sopUserId", "INTEGER", true, 0));
                _columnsTtsModel.put("fromAccount", new TableInfo.Column("fromAccount", "TEXT", false, 0));
                _columnsTtsModel.put("nick", new TableInfo.Column("nick", "TEXT", false, 0));
                _columnsTtsModel.put("router", new TableInfo.Column("router", "TEXT", false, 0));
                _columnsTtsModel.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsTtsModel.put("content", new TableInfo.Column("content", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTtsModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTtsModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTtsModel = new TableInfo("TtsModel", _columnsTtsModel, _foreignKeysTtsModel, _indicesTtsModel);
                final TableInfo _existingTtsModel = TableInfo.read(_db, "TtsModel");
                if (!_infoTtsModel.equals(_existingTtsModel)) {
                    throw new IllegalStateException("Migration didn't properly handle TtsModel(com.taldetor.anjiaFood.util.tts.model.TtsModel).\n"
                            + " Expected:\n" + _infoTtsModel + "\n"
                            + " Found:\n" + _existingTtsModel);
                }
            }
        }, "b68426bb5ae71114a5cbdb6b6a9acd2a", "9e221bb1eecd800a6bd5a1af9745b37b");
        // Reuses the name from the configuration, so the helper opens the same "android_arch.db"
        // file named in AppDatabase.create.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // Whichever factory the builder configured creates the actual helper, with the callback
        // above driving create, migrate and open.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only these two tables are watched for change notifications; a new entity table must be
        // added here to be observed.
        return new InvalidationTracker(this, "DicFunTagModel", "TtsModel");
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread because deleting and vacuuming can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables end up empty or, if a
            // delete fails, neither changes.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `DicFunTagModel`");
            _db.execSQL("DELETE FROM `TtsModel`");
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so a failed delete still ends the transaction and rolls it back
            // before the cleanup below.
            super.endTransaction();
            // A full WAL checkpoint moves the deletions into the main file before VACUUM shrinks
            // it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped while an outer transaction is
            // still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public TtsModelDao ttsModelDaoDao() {
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (_ttsModelDao != null) {
            return _ttsModelDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so that two threads that both saw null still build
                // only one DAO.
                if(_ttsModelDao == null) {
                    _ttsModelDao = new TtsModelDao_Impl(this);
                }
                return _ttsModelDao;
            }
        }
    }
}
