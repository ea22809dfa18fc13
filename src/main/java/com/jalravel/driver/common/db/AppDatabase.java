package com.jalravel.driver.common.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jalravel.driver.common.db.bean.BaseDataBean;
import com.jalravel.driver.common.db.bean.UserBean;

/**
 * The app's local database: the logged-in driver and the server's base settings. One instance for
 * the process until destroyInstance; the screens query it on the main thread.
 */
@Database(entities = {UserBean.class, BaseDataBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "driver.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract UserDao userDao();

    public abstract BaseDataDao baseDataDao();

    /**
     * Closes the database; the next getInstance opens it again.
     */
    public void destroyInstance() {
        synchronized (AppDatabase.class) {
            if (instance == this) {
                instance = null;
            }
        }
        close();
    }
}
