/*
 * Room data-access contract for stored TtsModel rows. It inserts or replaces rows, deletes them by
 * entity, user, id or message id, and reads one user's rows as an RxJava Single.
 */
package com.taldetor.di.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.taldetor.anjiaFood.util.tts.model.TtsModel;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface TtsModelDao {

    /**
     * A row whose primary key already exists is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertData(TtsModel ttsModel);

    @Delete
    void delete(TtsModel ttsModel);

    @Query("delete from TtsModel where sopUserId = :sopUserId")
    void clear(int sopUserId);

    @Query("delete from TtsModel where id = :id")
    void deleteById(String id);

    @Query("delete from TtsModel where imMsgId = :imMsgId")
    void deleteByImMsgId(String imMsgId);

    @Query("select*from TtsModel where sopUserId = :sopUserId")
    Single<List<TtsModel>> getAll(int sopUserId);

}
