/*
 * Room DAO for the stored user rows. It offers a lookup by user_id, an insert that replaces a row
 * with the same key, three single-column updates and a live query of the whole table.
 */
package com.jalravel.driver.common.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalravel.driver.common.db.bean.UserBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

@Dao
public interface UserDao {
    @Query("SELECT * FROM userbean WHERE user_id=:id")
    UserBean findById(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserBean data);

    /**
     * Each update returns the number of rows changed; 0 means no row has that user_id.
     */
    @Query("UPDATE userbean SET gender=:gender WHERE user_id=:id")
    int updateGender(long id, String gender);

    @Query("UPDATE userbean SET name=:name WHERE user_id=:id")
    int updateName(long id, String name);

    @Query("UPDATE userbean SET avatar=:avatar WHERE user_id=:id")
    int updateAvatar(long id, String avatar);

    /**
     * Room emits the full list again whenever the userbean table changes.
     */
    @Query("SELECT * FROM userbean")
    Flowable<List<UserBean>> getAll();
}
