/*
 * Tells Room how to create, check, empty and open the SQLite store for six tables (Account,
 * DeviceIdentification, IdentityPack, PINKey, ProductNew, VISNew) at schema version 1, and hands
 * out one lazily built DAO object per table. createOpenHelper wraps a RoomOpenHelper delegate
 * whose callbacks create or drop the tables, record the schema's identity hash and compare live
 * tables with the expected layout, and Room runs these while the connection opens. The same six
 * table names recur in the create, drop, validate, invalidation and clear steps, so a table that
 * is added or renamed must be changed in each of them. The DAO getters share this object as their
 * lock and publish each DAO through a volatile field.
 */
package cz.solretra.mapphonelib.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import account.dao.AccountDao;
import account.dao.AccountDaoImpl;
import account.dao.DeviceIdentificationDao;
import account.dao.DeviceIdentificationDaoImpl;
import account.dao.IdentityPackDao;
import account.dao.IdentityPackDaoImpl;
import account.dao.PinKeyDao;
import account.dao.PinKeyDaoImpl;
import account.dao.ProductDao;
import account.dao.ProductNewDaoImpl;
import account.dao.VisNewDao;
import account.dao.VisNewDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MapPhoneDatabase_Impl extends MapPhoneDatabase {
  // Each DAO field starts null and is filled at most once by its getter; volatile makes the fully
  // built object visible to threads that read it outside the synchronized block.
  private volatile AccountDao _accountDao;

  private volatile DeviceIdentificationDao _deviceIdentificationDao;

  private volatile IdentityPackDao _identityPackDao;

  private volatile PinKeyDao _pinKeyDao;

  // Holds a ProductNewDaoImpl behind the ProductDao interface; getTandemDao fills and returns it.
  private volatile ProductDao _productNewDao;

  private volatile VisNewDao _visNewDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version, which RoomOpenHelper compares with the
    // file's stored version to choose between creating tables, running migrations or opening as
    // is. Of the two strings after the delegate, the first is the identity hash compared with
    // room_master_table and must equal the literal written in createAllTables; the second is the
    // legacy hash that RoomOpenHelper also accepts as a match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // AccountId is AUTOINCREMENT, so SQLite never reuses an id that belonged to a deleted row;
        // the NOT NULL columns here must match the notNull flags in onValidateSchema, or that
        // check reports a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`AccountId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AccountUserName` TEXT NOT NULL, `AccountStatus` TEXT NOT NULL, `AccountPublicKey` TEXT, `AccountLastSyncTimeStamp` INTEGER, `AccountEndOfValidity` INTEGER, `AccountIsDefaultSelected` INTEGER NOT NULL, `AccountEmail` TEXT NOT NULL, `AccountToken` TEXT, `AccountAccessToken` TEXT, `AccountRefreshToken` TEXT)");
        // The primary key is a TEXT column declared NOT NULL, so each row needs an explicit device
        // id, and a second insert with the same id is rejected unless the statement itself
        // replaces or ignores the conflict.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceIdentification` (`DeviceIdentificationDeviceId` TEXT NOT NULL, `DeviceIdentificationIsLegalNoteAccepted` INTEGER NOT NULL, `DeviceIdentificationTimeCorrection` INTEGER NOT NULL, PRIMARY KEY(`DeviceIdentificationDeviceId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `IdentityPack` (`IdentityPackId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IdentityPackAccountId` INTEGER NOT NULL, `IdentityPackConfirmationMessage` TEXT, `IdentityPackConfirmationWhen` INTEGER, `IdentityPackPhotoHQ` BLOB, `IdentityPackSignedData` BLOB, `IdentityPackCreatedWhen` INTEGER, `IdentityPackAdditionalInfo` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PINKey` (`PINKeyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PINKeyValue` BLOB, `PINKeyAccountId` INTEGER NOT NULL, `PINKeyCreatedWhen` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductNew` (`ProductNewId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ProductNewType` TEXT, `ProductNewDescription` TEXT, `ProductNewCreatedWhen` INTEGER, `ProductNewValidFrom` INTEGER, `ProductNewValidTo` INTEGER, `ProductNewSignedData` BLOB NOT NULL, `ProductNewSignature` BLOB NOT NULL, `ProductNewAccountId` INTEGER NOT NULL, `ProductNewProductId` INTEGER, `ProductNewStatus` TEXT, `ProductNewWarningPeriod` INTEGER, `ProductNewIsTransmitted` INTEGER)");
        // Keyed by the TEXT column VISNewServerId, which allows one row per server id; all four
        // columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VISNew` (`VISNewServerId` TEXT NOT NULL, `VISNewS` TEXT NOT NULL, `VISNewValidFrom` INTEGER NOT NULL, `VISNewValidTo` INTEGER NOT NULL, PRIMARY KEY(`VISNewServerId`))");
        // room_master_table keeps a single row whose identity_hash RoomOpenHelper reads on each
        // open and compares with the hash passed to its constructor.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the fixed row instead of adding a second one, so running
        // createAllTables again still leaves exactly one stored hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b39614321dc17a4b8cb8fedaae522ed3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Account`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceIdentification`");
        db.execSQL("DROP TABLE IF EXISTS `IdentityPack`");
        db.execSQL("DROP TABLE IF EXISTS `PINKey`");
        db.execSQL("DROP TABLE IF EXISTS `ProductNew`");
        db.execSQL("DROP TABLE IF EXISTS `VISNew`");
        // mCallbacks is null when no callbacks were registered, hence the guard; each registered
        // callback hears about the wipe only after all tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker initialised before the user callbacks run,
        // so a callback that queries or observes tables in onOpen already has a working database
        // handle and tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops any FTS content-sync triggers left in the file before the migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(11);
        // Column arguments are name, declared type, notNull, primary-key position and default;
        // position 1 marks the single primary-key column and 0 a column outside the key, so
        // AccountId (true, 1) matches "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" in
        // createAllTables.
        _columnsAccount.put("AccountId", new TableInfo.Column("AccountId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("AccountUserName", new TableInfo.Column("AccountUserName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("AccountStatus", new TableInfo.Column("AccountStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // AccountPublicKey passes notNull false, matching the plain TEXT column in CREATE TABLE;
        // changing only one of the two sides makes equals fail.
        _columnsAccount.put("AccountPublicKey", new TableInfo.Column("AccountPublicKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("AccountLastSyncTimeStamp", new TableInfo.Column("AccountLastSyncTimeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("AccountEndOfValidity", new TableInfo.Column("AccountEndOfValidity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("AccountIsDefaultSelected", new TableInfo.Column("AccountIsDefaultSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("AccountEmail", new TableInfo.Column("AccountEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("AccountToken", new TableInfo.Column("AccountToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("AccountAccessToken", new TableInfo.Column("AccountAccessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("AccountRefreshToken", new TableInfo.Column("AccountRefreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the expected table declares neither foreign keys
        // nor indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        // TableInfo.read queries SQLite for the table as it exists now; a missing table yields an
        // empty column map, which cannot equal the expected layout.
        final TableInfo _existingAccount = TableInfo.read(db, "Account");
        if (! _infoAccount.equals(_existingAccount)) {
          // The message names the table and its entity class, so a failed migration points
          // directly at the table to fix.
          return new RoomOpenHelper.ValidationResult(false, "Account(cz.solretra.mapphonelib.db.model.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // Three columns keyed by the text device id at primary-key position 1; both INTEGER
        // columns are notNull, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDeviceIdentification = new HashMap<String, TableInfo.Column>(3);
        _columnsDeviceIdentification.put("DeviceIdentificationDeviceId", new TableInfo.Column("DeviceIdentificationDeviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceIdentification.put("DeviceIdentificationIsLegalNoteAccepted", new TableInfo.Column("DeviceIdentificationIsLegalNoteAccepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceIdentification.put("DeviceIdentificationTimeCorrection", new TableInfo.Column("DeviceIdentificationTimeCorrection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceIdentification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceIdentification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceIdentification = new TableInfo("DeviceIdentification", _columnsDeviceIdentification, _foreignKeysDeviceIdentification, _indicesDeviceIdentification);
        final TableInfo _existingDeviceIdentification = TableInfo.read(db, "DeviceIdentification");
        if (! _infoDeviceIdentification.equals(_existingDeviceIdentification)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceIdentification(cz.solretra.mapphonelib.db.model.DeviceIdentification).\n"
                  + " Expected:\n" + _infoDeviceIdentification + "\n"
                  + " Found:\n" + _existingDeviceIdentification);
        }
        // IdentityPackAccountId is the only notNull column besides the key; both BLOB columns and
        // the remaining columns may hold null.
        final HashMap<String, TableInfo.Column> _columnsIdentityPack = new HashMap<String, TableInfo.Column>(8);
        _columnsIdentityPack.put("IdentityPackId", new TableInfo.Column("IdentityPackId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentityPack.put("IdentityPackAccountId", new TableInfo.Column("IdentityPackAccountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentityPack.put("IdentityPackConfirmationMessage", new TableInfo.Column("IdentityPackConfirmationMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentityPack.put("IdentityPackConfirmationWhen", new TableInfo.Column("IdentityPackConfirmationWhen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentityPack.put("IdentityPackPhotoHQ", new TableInfo.Column("IdentityPackPhotoHQ", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentityPack.put("IdentityPackSignedData", new TableInfo.Column("IdentityPackSignedData", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentityPack.put("IdentityPackCreatedWhen", new TableInfo.Column("IdentityPackCreatedWhen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentityPack.put("IdentityPackAdditionalInfo", new TableInfo.Column("IdentityPackAdditionalInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdentityPack = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdentityPack = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIdentityPack = new TableInfo("IdentityPack", _columnsIdentityPack, _foreignKeysIdentityPack, _indicesIdentityPack);
        final TableInfo _existingIdentityPack = TableInfo.read(db, "IdentityPack");
        if (! _infoIdentityPack.equals(_existingIdentityPack)) {
          return new RoomOpenHelper.ValidationResult(false, "IdentityPack(cz.solretra.mapphonelib.db.model.IdentityPack).\n"
                  + " Expected:\n" + _infoIdentityPack + "\n"
                  + " Found:\n" + _existingIdentityPack);
        }
        // PINKeyValue is the only nullable column of PINKey, matching its declaration without NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsPINKey = new HashMap<String, TableInfo.Column>(4);
        _columnsPINKey.put("PINKeyId", new TableInfo.Column("PINKeyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPINKey.put("PINKeyValue", new TableInfo.Column("PINKeyValue", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPINKey.put("PINKeyAccountId", new TableInfo.Column("PINKeyAccountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPINKey.put("PINKeyCreatedWhen", new TableInfo.Column("PINKeyCreatedWhen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPINKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPINKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPINKey = new TableInfo("PINKey", _columnsPINKey, _foreignKeysPINKey, _indicesPINKey);
        final TableInfo _existingPINKey = TableInfo.read(db, "PINKey");
        if (! _infoPINKey.equals(_existingPINKey)) {
          return new RoomOpenHelper.ValidationResult(false, "PINKey(cz.solretra.mapphonelib.db.model.PINKey).\n"
                  + " Expected:\n" + _infoPINKey + "\n"
                  + " Found:\n" + _existingPINKey);
        }
        // Sized for the 13 ProductNew columns; ProductNewSignedData, ProductNewSignature and
        // ProductNewAccountId are the non-key columns marked notNull, exactly as in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsProductNew = new HashMap<String, TableInfo.Column>(13);
        _columnsProductNew.put("ProductNewId", new TableInfo.Column("ProductNewId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductNew.put("ProductNewType", new TableInfo.Column("ProductNewType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductNew.put("ProductNewDescription", new TableInfo.Column("ProductNewDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductNew.put("ProductNewCreatedWhen", new TableInfo.Column("ProductNewCreatedWhen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductNew.put("ProductNewValidFrom", new TableInfo.Column("ProductNewValidFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductNew.put("ProductNewValidTo", new TableInfo.Column("ProductNewValidTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductNew.put("ProductNewSignedData", new TableInfo.Column("ProductNewSignedData", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductNew.put("ProductNewSignature", new TableInfo.Column("ProductNewSignature", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductNew.put("ProductNewAccountId", new TableInfo.Column("ProductNewAccountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductNew.put("ProductNewProductId", new TableInfo.Column("ProductNewProductId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductNew.put("ProductNewStatus", new TableInfo.Column("ProductNewStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductNew.put("ProductNewWarningPeriod", new TableInfo.Column("ProductNewWarningPeriod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductNew.put("ProductNewIsTransmitted", new TableInfo.Column("ProductNewIsTransmitted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductNew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductNew = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductNew = new TableInfo("ProductNew", _columnsProductNew, _foreignKeysProductNew, _indicesProductNew);
        final TableInfo _existingProductNew = TableInfo.read(db, "ProductNew");
        if (! _infoProductNew.equals(_existingProductNew)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductNew(cz.solretra.mapphonelib.db.model.ProductNew).\n"
                  + " Expected:\n" + _infoProductNew + "\n"
                  + " Found:\n" + _existingProductNew);
        }
        // All four VISNew columns are notNull, with VISNewServerId as the sole primary-key column.
        final HashMap<String, TableInfo.Column> _columnsVISNew = new HashMap<String, TableInfo.Column>(4);
        _columnsVISNew.put("VISNewServerId", new TableInfo.Column("VISNewServerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISNew.put("VISNewS", new TableInfo.Column("VISNewS", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISNew.put("VISNewValidFrom", new TableInfo.Column("VISNewValidFrom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVISNew.put("VISNewValidTo", new TableInfo.Column("VISNewValidTo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVISNew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVISNew = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVISNew = new TableInfo("VISNew", _columnsVISNew, _foreignKeysVISNew, _indicesVISNew);
        final TableInfo _existingVISNew = TableInfo.read(db, "VISNew");
        if (! _infoVISNew.equals(_existingVISNew)) {
          return new RoomOpenHelper.ValidationResult(false, "VISNew(cz.solretra.mapphonelib.db.model.VISNew).\n"
                  + " Expected:\n" + _infoVISNew + "\n"
                  + " Found:\n" + _existingVISNew);
        }
        // Reached only when all six tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b39614321dc17a4b8cb8fedaae522ed3", "00999245a82eec2d37d377e221b4b0a3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper comes from the factory set on the configuration, with the callback above attached
    // so create, migrate and open all go through RoomOpenHelper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS tables and no views; the six names listed
    // are the tables whose changes the tracker reports to observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Account","DeviceIdentification","IdentityPack","PINKey","ProductNew","VISNew");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls all six deletes back, so the tables are never left half cleared.
      super.beginTransaction();
      // No foreign keys link these tables, so the order of the deletes does not matter.
      _db.execSQL("DELETE FROM `Account`");
      _db.execSQL("DELETE FROM `DeviceIdentification`");
      _db.execSQL("DELETE FROM `IdentityPack`");
      _db.execSQL("DELETE FROM `PINKey`");
      _db.execSQL("DELETE FROM `ProductNew`");
      _db.execSQL("DELETE FROM `VISNew`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint copies the write-ahead log into the main file first, so the following
      // VACUUM works on a file that really holds the cleared state; the cursor is closed at once
      // because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When clearAllTables is called within an outer
      // transaction, endTransaction only closes the inner level, inTransaction stays true and the
      // VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the DAO interfaces and values the converter classes each implementation asks for;
    // Room uses this map to check that every required converter was supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DeviceIdentificationDao.class, DeviceIdentificationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(IdentityPackDao.class, IdentityPackDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PinKeyDao.class, PinKeyDaoImpl.getRequiredConverters());
    // ProductDao is served by ProductNewDaoImpl, the same class getTandemDao creates.
    _typeConvertersMap.put(ProductDao.class, ProductNewDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VisNewDao.class, VisNewDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so the set stays empty, matching the empty list from
    // getAutoMigrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so any version change has to come from migrations
    // added on the builder or from destructive fallback.
    return Arrays.asList();
  }

  @Override
  public AccountDao getAccountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          // Passing this database to the constructor ties the DAO to this instance.
          _accountDao = new AccountDaoImpl(this);
        }
        // Returning from inside the lock also serves the thread that lost the race: it gets the
        // object the other thread stored.
        return _accountDao;
      }
    }
  }

  @Override
  public DeviceIdentificationDao getCardDao() {
    if (_deviceIdentificationDao != null) {
      return _deviceIdentificationDao;
    } else {
      synchronized(this) {
        if(_deviceIdentificationDao == null) {
          _deviceIdentificationDao = new DeviceIdentificationDaoImpl(this);
        }
        return _deviceIdentificationDao;
      }
    }
  }

  @Override
  public IdentityPackDao getIdentityPackDao() {
    if (_identityPackDao != null) {
      return _identityPackDao;
    } else {
      synchronized(this) {
        if(_identityPackDao == null) {
          _identityPackDao = new IdentityPackDaoImpl(this);
        }
        return _identityPackDao;
      }
    }
  }

  @Override
  public PinKeyDao getProductDao() {
    if (_pinKeyDao != null) {
      return _pinKeyDao;
    } else {
      synchronized(this) {
        if(_pinKeyDao == null) {
          _pinKeyDao = new PinKeyDaoImpl(this);
        }
        return _pinKeyDao;
      }
    }
  }

  @Override
  public ProductDao getTandemDao() {
    if (_productNewDao != null) {
      return _productNewDao;
    } else {
      synchronized(this) {
        if(_productNewDao == null) {
          _productNewDao = new ProductNewDaoImpl(this);
        }
        return _productNewDao;
      }
    }
  }

  @Override
  public VisNewDao getParkingDao() {
    if (_visNewDao != null) {
      return _visNewDao;
    } else {
      synchronized(this) {
        if(_visNewDao == null) {
          _visNewDao = new VisNewDaoImpl(this);
        }
        return _visNewDao;
      }
    }
  }
}
