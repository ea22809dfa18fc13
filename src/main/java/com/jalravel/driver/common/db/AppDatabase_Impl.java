/*
 * Supplies Room with AppDatabase's schema and DAOs. createOpenHelper hands SQLite a callback that
 * creates, drops and validates the UserBean and BaseDataBean tables and records the schema's
 * identity hash; createInvalidationTracker names the same two tables for change tracking; userDao
 * and baseDataDao each build their DAO once, on first call. Room calls the protected methods
 * itself while building and opening the database, and the table and column definitions here must
 * stay in step with the entity classes or validation fails on open.
 */
package com.jalravel.driver.common.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the shape Room's compiler generates; Room.databaseBuilder finds it by name.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked first read in userDao sees a DAO fully built by another thread.
   */
  private volatile UserDao _userDao;

  private volatile BaseDataDao _baseDataDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Delegate(1) carries the schema version, which must equal the version on @Database; the two
    // strings closing this call are the identity hash, which must equal the one inserted into
    // room_master_table, and the legacy hash, and Room fails the open if the stored hash matches
    // neither.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Columns and types here must match onValidateSchema exactly; user_id is the primary key,
        // so the table holds one row per driver id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserBean` (`user_id` INTEGER NOT NULL, `name` TEXT, `age` TEXT, `sessionId` TEXT, `mobile` TEXT, `password` TEXT, `encode_password` TEXT, `gender` INTEGER NOT NULL, `driveAge` INTEGER NOT NULL, `avatar` TEXT, `token` TEXT, `registration_id` TEXT, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BaseDataBean` (`about_url` TEXT, `id` INTEGER NOT NULL, `service_tel` TEXT, `user_agreement_url` TEXT, `wx_appid` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that Room checks on every later open of the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b1f2c0e8d9a4e53a1c7f04b9e2d3a61')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Called by Room when it rebuilds the schema destructively.
        db.execSQL("DROP TABLE IF EXISTS `UserBean`");
        db.execSQL("DROP TABLE IF EXISTS `BaseDataBean`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The handle is stored before the tracker is initialized, since the tracker sets itself up
        // on this same database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Each Column gives name, type, not-null flag and primary-key position; for example
        // user_id is INTEGER, not null, position 1, while name is TEXT, nullable, position 0,
        // meaning not part of the key.
        final HashMap<String, TableInfo.Column> _columnsUserBean = new HashMap<String, TableInfo.Column>(12);
        _columnsUserBean.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("encode_password", new TableInfo.Column("encode_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("driveAge", new TableInfo.Column("driveAge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBean.put("registration_id", new TableInfo.Column("registration_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoUserBean = new TableInfo("UserBean", _columnsUserBean, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table as it exists on disk; any difference in columns, types, nullability,
        // keys or indices makes the two unequal.
        final TableInfo _existingUserBean = TableInfo.read(db, "UserBean");
        if (!_infoUserBean.equals(_existingUserBean)) {
          // Room refuses to open the database with this message, which shows the expected and the
          // found layouts side by side.
          return new RoomOpenHelper.ValidationResult(false, "UserBean(com.jalravel.driver.common.db.bean.UserBean).\n Expected:\n" + _infoUserBean + "\n Found:\n" + _existingUserBean);
        }
        final HashMap<String, TableInfo.Column> _columnsBaseDataBean = new HashMap<String, TableInfo.Column>(5);
        _columnsBaseDataBean.put("about_url", new TableInfo.Column("about_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseDataBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseDataBean.put("service_tel", new TableInfo.Column("service_tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseDataBean.put("user_agreement_url", new TableInfo.Column("user_agreement_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseDataBean.put("wx_appid", new TableInfo.Column("wx_appid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBaseDataBean = new TableInfo("BaseDataBean", _columnsBaseDataBean, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBaseDataBean = TableInfo.read(db, "BaseDataBean");
        if (!_infoBaseDataBean.equals(_existingBaseDataBean)) {
          return new RoomOpenHelper.ValidationResult(false, "BaseDataBean(com.jalravel.driver.common.db.bean.BaseDataBean).\n Expected:\n" + _infoBaseDataBean + "\n Found:\n" + _existingBaseDataBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6b1f2c0e8d9a4e53a1c7f04b9e2d3a61", "0c5e7a9d3b2f41e6a8d1c4b7f9e20a35");
    // The file name comes from the configuration built in AppDatabase.getInstance, and the
    // callback above runs whenever the helper creates, upgrades or opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are watched for changes; the empty maps mean there are no FTS shadow
    // tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserBean", "BaseDataBean");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, which
    // AppDatabase.getInstance allows.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserBean`");
      _db.execSQL("DELETE FROM `BaseDataBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log into the main file after the transaction ends, so the
      // deletions reach it before the VACUUM below reclaims space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO, each listing the type converters that DAO needs, as its Impl reports.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.emptyClassList());
    _typeConvertersMap.put(BaseDataDao.class, BaseDataDaoImpl.emptyClassList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, since the schema declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations, since the schema has only version 1.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public UserDao userDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside stops two threads from each building one.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public BaseDataDao baseDataDao() {
    // Same pattern as userDao, guarded by the same lock on this database.
    if (_baseDataDao != null) {
      return _baseDataDao;
    } else {
      synchronized(this) {
        if(_baseDataDao == null) {
          _baseDataDao = new BaseDataDaoImpl(this);
        }
        return _baseDataDao;
      }
    }
  }
}
