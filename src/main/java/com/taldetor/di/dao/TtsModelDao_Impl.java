/*
 * Implements TtsModelDao on a RoomDatabase. The constructor prepares one insertion adapter, one
 * deletion adapter and three reusable delete statements, all tied to the one database handle. Each
 * write method runs its statement inside a transaction, which is committed only when
 * setTransactionSuccessful is reached before endTransaction in the finally block. getAll binds the
 * user id right away but runs the query only when the returned Single is subscribed, and it maps
 * each cursor row into a new TtsModel.
 */
package com.taldetor.di.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taldetor.anjiaFood.util.tts.model.TtsModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TtsModelDao_Impl implements TtsModelDao {
  // Database that every adapter and statement is bound to; it also opens and closes the
  // transactions around each write.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement used by insertData.
  private final EntityInsertionAdapter __insertionAdapterOfTtsModel;

  // Binds only the id column, for delete(TtsModel).
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTtsModel;

  // Reusable statement for clear. Each use is bracketed by acquire and release, so the compiled
  // statement can be shared between calls.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Reusable statement for deleteById, lent out and returned the same way.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable statement for deleteByImMsgId, lent out and returned the same way.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByImMsgId;

  public TtsModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTtsModel = new EntityInsertionAdapter<TtsModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unset id is not written as a literal 0
        // key. Any other id, say 7, replaces the row already holding 7 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `TtsModel`(`id`,`voiceText`,`fontName`,`pushTime`,`level`,`imMsgId`,`msgType`,`msgId`,`sopUserId`,`fromAccount`,`nick`,`router`,`title`,`content`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TtsModel value) {
        // Placeholders are 1-based and follow the column order in createQuery. Each String column
        // binds NULL when its getter returns null, because bindString rejects null.
        stmt.bindLong(1, value.getId());
        if (value.getVoiceText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVoiceText());
        }
        if (value.getFontName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFontName());
        }
        stmt.bindLong(4, value.getPushTime());
        stmt.bindLong(5, value.getLevel());
        if (value.getImMsgId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImMsgId());
        }
        if (value.getMsgType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMsgType());
        }
        if (value.getMsgId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMsgId());
        }
        stmt.bindLong(9, value.getSopUserId());
        if (value.getFromAccount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFromAccount());
        }
        if (value.getNick() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNick());
        }
        if (value.getRouter() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRouter());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContent());
        }
      }
    };
    this.__deletionAdapterOfTtsModel = new EntityDeletionOrUpdateAdapter<TtsModel>(__db) {
      @Override
      public String createQuery() {
        // The match is on id alone, so every other field of the passed TtsModel is ignored.
        return "DELETE FROM `TtsModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TtsModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TtsModel where sopUserId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TtsModel where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByImMsgId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TtsModel where imMsgId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertData(TtsModel ttsModel) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTtsModel.insert(ttsModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TtsModel ttsModel) {
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE. An id with no matching row deletes
      // nothing and raises no error.
      __deletionAdapterOfTtsModel.handle(ttsModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear(int sopUserId) {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Removes every row for this user; a user with no rows leaves the table unchanged.
      _stmt.bindLong(_argIndex, sopUserId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void deleteById(String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds SQL NULL. Since id = NULL is never true in SQL, the call then deletes no
      // rows.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteByImMsgId(String imMsgId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByImMsgId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Same null handling as deleteById: a null imMsgId matches no row.
      if (imMsgId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, imMsgId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByImMsgId.release(_stmt);
    }
  }

  @Override
  public Single<List<TtsModel>> getAll(int sopUserId) {
    final String _sql = "select*from TtsModel where sopUserId = ?";
    // The query object comes from Room's pool with space for one argument. It is bound now, while
    // the SQL itself runs later inside the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sopUserId);
    // Nothing touches the database until the Single is subscribed. Each subscription runs the
    // query again and emits the full list, which is empty when the user has no rows.
    return Single.fromCallable(new Callable<List<TtsModel>>() {
      @Override
      public List<TtsModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws IllegalArgumentException if a column is missing from the result.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfVoiceText = _cursor.getColumnIndexOrThrow("voiceText");
          final int _cursorIndexOfFontName = _cursor.getColumnIndexOrThrow("fontName");
          final int _cursorIndexOfPushTime = _cursor.getColumnIndexOrThrow("pushTime");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
          final int _cursorIndexOfImMsgId = _cursor.getColumnIndexOrThrow("imMsgId");
          final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
          final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
          final int _cursorIndexOfSopUserId = _cursor.getColumnIndexOrThrow("sopUserId");
          final int _cursorIndexOfFromAccount = _cursor.getColumnIndexOrThrow("fromAccount");
          final int _cursorIndexOfNick = _cursor.getColumnIndexOrThrow("nick");
          final int _cursorIndexOfRouter = _cursor.getColumnIndexOrThrow("router");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          // getCount sizes the list up front to the number of returned rows.
          final List<TtsModel> _result = new ArrayList<TtsModel>(_cursor.getCount());
          // Each row becomes a new TtsModel filled through its setters. getString yields null for
          // NULL text columns.
          while(_cursor.moveToNext()) {
            final TtsModel _item;
            _item = new TtsModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpVoiceText;
            _tmpVoiceText = _cursor.getString(_cursorIndexOfVoiceText);
            _item.setVoiceText(_tmpVoiceText);
            final String _tmpFontName;
            _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
            _item.setFontName(_tmpFontName);
            final long _tmpPushTime;
            _tmpPushTime = _cursor.getLong(_cursorIndexOfPushTime);
            _item.setPushTime(_tmpPushTime);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpImMsgId;
            _tmpImMsgId = _cursor.getString(_cursorIndexOfImMsgId);
            _item.setImMsgId(_tmpImMsgId);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            _item.setMsgType(_tmpMsgType);
            final String _tmpMsgId;
            _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            _item.setMsgId(_tmpMsgId);
            final int _tmpSopUserId;
            _tmpSopUserId = _cursor.getInt(_cursorIndexOfSopUserId);
            _item.setSopUserId(_tmpSopUserId);
            final String _tmpFromAccount;
            _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
            _item.setFromAccount(_tmpFromAccount);
            final String _tmpNick;
            _tmpNick = _cursor.getString(_cursorIndexOfNick);
            _item.setNick(_tmpNick);
            final String _tmpRouter;
            _tmpRouter = _cursor.getString(_cursorIndexOfRouter);
            _item.setRouter(_tmpRouter);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a lookup or setter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room only when this Callable is garbage-collected, not
        // after each run, so repeated subscriptions reuse the bound argument.
        _statement.release();
      }
    });
  }
}
