/*
 * Room DAO for the BaseDataBean table: it looks up one row by id and inserts a row, replacing any
 * row whose key collides.
 */
package com.jalravel.driver.common.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalravel.driver.common.db.bean.BaseDataBean;

@Dao
public interface BaseDataDao {
    @Query("SELECT * FROM basedatabean WHERE id=:id")
    BaseDataBean findById(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BaseDataBean data);
}
