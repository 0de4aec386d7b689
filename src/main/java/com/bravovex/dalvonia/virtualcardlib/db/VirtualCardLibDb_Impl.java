/*
 * Defines the concrete Room database for five tables: Card, Customer, CustomerPhoto, Ticket and
 * VisualInspectionKey. Customer is the root parent. Card and CustomerPhoto reference it by
 * CustomerEshopCustomerId. Ticket references both Customer and Card, and VisualInspectionKey
 * references Card by CardEshopCustomerCardId, with every foreign key cascading on delete. On first
 * open, createOpenHelper builds the tables, indexes and identity row; later opens validate the
 * on-disk schema against hand-built TableInfo descriptions and switch foreign-key enforcement on.
 * Five DAO instances are created lazily on first request and shared afterwards; clearAllTables
 * empties everything in one transaction, then checkpoints and vacuums.
 */
package com.bravovex.dalvonia.virtualcardlib.db;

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

import app.customer.CardDaoImpl;
import app.customer.CardListDao;
import app.customer.CustomerDaoImpl;
import app.customer.CustomerPhotoDaoImpl;
import app.customer.CustomerPhotoListSource;
import app.customer.RecordDao;
import app.customer.SyncDao;
import app.customer.TicketDaoImpl;
import app.customer.TicketRepository;
import app.customer.VisualInspectionKeyDao;

/**
 * Room subclass of VirtualCardLibDb that owns the schema at version 8 and the DAO instances. Each
 * DAO is built at most once per database object and receives this instance as its database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VirtualCardLibDb_Impl extends VirtualCardLibDb {
  // Cache for the CardDaoImpl handed out by getTicketDao. It is volatile so the unlocked read in
  // the getter sees a fully constructed instance published by another thread.
  private volatile CustomerPhotoListSource cardDao;

  // Cache for the CustomerDaoImpl handed out by getCustomerDao. It is volatile for the same
  // double-checked read as the other DAO caches.
  private volatile CardListDao customerDao;

  // Cache for the CustomerPhotoDaoImpl handed out by getCardDao. It stays null until that getter
  // is first called.
  private volatile RecordDao customerPhotoDao;

  // Cache for the TicketDaoImpl handed out by getVisualInspectionKeyDao. It stays null until that
  // getter is first called.
  private volatile SyncDao ticketDao;

  // Cache for the VisualInspectionKeyDao handed out by getCustomerPhotoDao. It stays null until
  // that getter is first called.
  private volatile TicketRepository visualInspectionKeyDao;

  // Returns the CustomerPhotoListSource backed by CardDaoImpl, created on first use with
  // double-checked locking. Later calls return the same object, so every caller shares one DAO per
  // database instance.
  @Override
  public CustomerPhotoListSource getTicketDao() {
    // Fast path with no lock once the field is set; correctness relies on the field being
    // volatile.
    if (cardDao != null) {
      return cardDao;
    } else {
      // All five getters lock on this same object, so two threads creating different DAOs at the
      // same moment briefly wait for each other.
      synchronized(this) {
        // The second check is needed because another thread may have created the DAO while this
        // one waited for the lock; without it, two instances could be built and one lost.
        if(cardDao == null) {
          // The DAO receives this database, through which it runs its queries and transactions.
          cardDao = new CardDaoImpl(this);
        }
        return cardDao;
      }
    }
  }

  // Returns the CardListDao backed by CustomerDaoImpl, created once under the shared lock and
  // reused on every later call.
  @Override
  public CardListDao getCustomerDao() {
    if (customerDao != null) {
      return customerDao;
    } else {
      synchronized(this) {
        // The second check inside the lock keeps a thread that raced here from replacing an
        // instance another thread already stored.
        if(customerDao == null) {
          customerDao = new CustomerDaoImpl(this);
        }
        return customerDao;
      }
    }
  }

  // Returns the RecordDao backed by CustomerPhotoDaoImpl, created once under the shared lock and
  // reused on every later call.
  @Override
  public RecordDao getCardDao() {
    if (customerPhotoDao != null) {
      return customerPhotoDao;
    } else {
      synchronized(this) {
        // The second check inside the lock keeps a thread that raced here from replacing an
        // instance another thread already stored.
        if(customerPhotoDao == null) {
          customerPhotoDao = new CustomerPhotoDaoImpl(this);
        }
        return customerPhotoDao;
      }
    }
  }

  // Returns the SyncDao backed by TicketDaoImpl, created once under the shared lock and reused on
  // every later call.
  @Override
  public SyncDao getVisualInspectionKeyDao() {
    if (ticketDao != null) {
      return ticketDao;
    } else {
      synchronized(this) {
        // The second check inside the lock keeps a thread that raced here from replacing an
        // instance another thread already stored.
        if(ticketDao == null) {
          ticketDao = new TicketDaoImpl(this);
        }
        return ticketDao;
      }
    }
  }

  // Returns the TicketRepository backed by VisualInspectionKeyDao, created once under the shared
  // lock and reused on every later call.
  @Override
  public TicketRepository getCustomerPhotoDao() {
    if (visualInspectionKeyDao != null) {
      return visualInspectionKeyDao;
    } else {
      synchronized(this) {
        // The second check inside the lock keeps a thread that raced here from replacing an
        // instance another thread already stored.
        if(visualInspectionKeyDao == null) {
          visualInspectionKeyDao = new VisualInspectionKeyDao(this);
        }
        return visualInspectionKeyDao;
      }
    }
  }

  // Builds the tracker that tells observers which tables changed after a write. It is told about
  // the same five tables that createAllTables creates.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table here is a shadow of another, and no views are declared, so
    // each change maps straight to its own table name.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Observers register by these exact names. A table added to the schema but left out of this
    // list would change without notifying anyone.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "Card","Customer","CustomerPhoto","Ticket","VisualInspectionKey");
  }

  // Builds the SQLite open helper whose callback creates, migrates, validates and opens the
  // database for this schema. The returned helper comes from the factory carried in the
  // configuration.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 8 is the schema version. RoomOpenHelper compares it with the version stored in the file
    // to decide between creating, migrating or simply opening. The two hash strings passed after
    // the delegate are checked against the value stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      // Runs only on a brand-new database file and creates every table and index for version 8.
      // The IF NOT EXISTS clauses keep a repeated call from failing on objects already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Card rows point to their owner through CardEshopCustomerId, a text key, not the integer
        // CustomerId. Deleting that Customer deletes its cards. SQLite accepts the reference even
        // though Customer is created later in this method, because the parent table is only
        // checked when rows change.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Card` (`CardId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CardEshopCustomerCardId` TEXT NOT NULL, `CardEshopCustomerId` TEXT NOT NULL, `CardClearingCardId` TEXT, `CardCardTypeId` INTEGER NOT NULL, `CardToken` TEXT, `CardLogicalNo` TEXT, `CardUid` TEXT, `CardCreated` TEXT NOT NULL, `CardName` TEXT, `CardValidFrom` TEXT NOT NULL, `CardValidTo` TEXT NOT NULL, `CardCardStateId` INTEGER NOT NULL, `CardBound` INTEGER NOT NULL, `CardStructureStaticDataKeyId` INTEGER NOT NULL, `CardStructureStaticDataSign` BLOB, `CardLastSync` TEXT NOT NULL, FOREIGN KEY(`CardEshopCustomerId`) REFERENCES `Customer`(`CustomerEshopCustomerId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This unique index also makes CardEshopCustomerCardId usable as a parent key for the
        // foreign keys in Ticket and VisualInspectionKey. SQLite requires a parent key to be a
        // primary key or to carry a unique index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Card_CardEshopCustomerCardId` ON `Card` (`CardEshopCustomerCardId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Card_CardEshopCustomerId` ON `Card` (`CardEshopCustomerId`)");
        // The composite indexes serve lookups that combine the card type with another identifier.
        // Each one must reappear with the same columns and order in onValidateSchema, or
        // validation fails.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Card_CardCardTypeId_CardClearingCardId` ON `Card` (`CardCardTypeId`, `CardClearingCardId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Card_CardCardTypeId_CardToken` ON `Card` (`CardCardTypeId`, `CardToken`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Card_CardCardTypeId_CardLogicalNo` ON `Card` (`CardCardTypeId`, `CardLogicalNo`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Card_CardEshopCustomerCardId_CardCardTypeId` ON `Card` (`CardEshopCustomerCardId`, `CardCardTypeId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Card_CardEshopCustomerCardId_CardCardTypeId_CardCardStateId_CardBound` ON `Card` (`CardEshopCustomerCardId`, `CardCardTypeId`, `CardCardStateId`, `CardBound`)");
        // The Customer table has 41 columns, many of them nullable. It has no foreign keys of its
        // own and is the parent of Card, CustomerPhoto and Ticket.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Customer` (`CustomerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CustomerEshopCustomerId` TEXT NOT NULL, `CustomerLogin` TEXT NOT NULL, `CustomerPassword` BLOB NOT NULL, `CustomerCreated` TEXT NOT NULL, `CustomerEdited` TEXT NOT NULL, `CustomerDisplayName` TEXT, `CustomerTitle` TEXT, `CustomerFirstName` TEXT, `CustomerMiddleName` TEXT, `CustomerLastName` TEXT, `CustomerDateOfBirth` TEXT, `CustomerCompany` INTEGER NOT NULL, `CustomerCompanyName` TEXT, `CustomerCompanyTaxpayerIdentificationNumber` TEXT, `CustomerCompanyIdentificationNumber` TEXT, `CustomerCompanyFirstRowText` TEXT, `CustomerCompanySecondRowText` TEXT, `CustomerMobile` TEXT, `CustomerEmail` TEXT, `CustomerRegisteredIsicNumber` TEXT, `CustomerLanguage` TEXT, `CustomerCustomerProfileChanged` TEXT, `CustomerVerified` INTEGER NOT NULL, `CustomerAdult` INTEGER NOT NULL, `CustomerFirebaseCloudMessagingToken` TEXT, `CustomerLoggedIn` INTEGER NOT NULL, `CustomerLastSync` TEXT NOT NULL, `CustomerSessionId` TEXT, `CustomerSessionValidTo` TEXT, `CustomerLastPhotoPhotoStateId` INTEGER, `CustomerLastPersonalIdentityDocumentPhotoStateId` INTEGER, `CustomerLastDiscountEntitlementDocumentPhotoStateId` INTEGER, `CustomerProfileValidity1No` INTEGER, `CustomerProfileValidity1Name` TEXT, `CustomerProfileValidity1ValidFrom` TEXT, `CustomerProfileValidity1ValidTo` TEXT, `CustomerProfileValidity2No` INTEGER, `CustomerProfileValidity2Name` TEXT, `CustomerProfileValidity2ValidFrom` TEXT, `CustomerProfileValidity2ValidTo` TEXT)");
        // Unique key on the text id that all three child tables reference. Inserting a second
        // customer with the same CustomerEshopCustomerId fails on this index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Customer_CustomerEshopCustomerId` ON `Customer` (`CustomerEshopCustomerId`)");
        // Photo rows belong to a customer through CustomerPhotoEshopCustomerId and are removed
        // with that customer. All four BLOB columns are nullable, while CustomerPhotoImageSize and
        // CustomerPhotoImageType are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerPhoto` (`CustomerPhotoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CustomerPhotoEshopCustomerPhotoId` TEXT NOT NULL, `CustomerPhotoEshopCustomerId` TEXT NOT NULL, `CustomerPhotoCustomerPhotoTypeId` INTEGER NOT NULL, `CustomerPhotoPhotoStateId` INTEGER NOT NULL, `CustomerPhotoColor` BLOB, `CustomerPhotoBw` BLOB, `CustomerPhotoPreview` BLOB, `CustomerPhotoImageHash` BLOB, `CustomerPhotoImageSize` INTEGER NOT NULL, `CustomerPhotoImageType` TEXT NOT NULL, `CustomerPhotoLoaded` TEXT, `CustomerPhotoApproved` TEXT, `CustomerPhotoEdited` TEXT NOT NULL, `CustomerPhotoReason` TEXT, `CustomerPhotoOriginalFileName` TEXT, `CustomerPhotoLastSync` TEXT, FOREIGN KEY(`CustomerPhotoEshopCustomerId`) REFERENCES `Customer`(`CustomerEshopCustomerId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Only one photo row may exist per CustomerPhotoEshopCustomerPhotoId.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CustomerPhoto_CustomerPhotoEshopCustomerPhotoId` ON `CustomerPhoto` (`CustomerPhotoEshopCustomerPhotoId`)");
        // These indexes grow from the customer id by type, state and approval columns, each a left
        // prefix of the longest one at the end.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomerPhoto_CustomerPhotoEshopCustomerId` ON `CustomerPhoto` (`CustomerPhotoEshopCustomerId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomerPhoto_CustomerPhotoEshopCustomerId_CustomerPhotoCustomerPhotoTypeId` ON `CustomerPhoto` (`CustomerPhotoEshopCustomerId`, `CustomerPhotoCustomerPhotoTypeId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomerPhoto_CustomerPhotoEshopCustomerId_CustomerPhotoCustomerPhotoTypeId_CustomerPhotoApproved` ON `CustomerPhoto` (`CustomerPhotoEshopCustomerId`, `CustomerPhotoCustomerPhotoTypeId`, `CustomerPhotoApproved`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomerPhoto_CustomerPhotoEshopCustomerId_CustomerPhotoCustomerPhotoTypeId_CustomerPhotoPhotoStateId` ON `CustomerPhoto` (`CustomerPhotoEshopCustomerId`, `CustomerPhotoCustomerPhotoTypeId`, `CustomerPhotoPhotoStateId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomerPhoto_CustomerPhotoEshopCustomerId_CustomerPhotoCustomerPhotoTypeId_CustomerPhotoPhotoStateId_CustomerPhotoApproved` ON `CustomerPhoto` (`CustomerPhotoEshopCustomerId`, `CustomerPhotoCustomerPhotoTypeId`, `CustomerPhotoPhotoStateId`, `CustomerPhotoApproved`)");
        // A Ticket row has two parents. Deleting its Customer or its Card removes it, and deleting
        // a Customer reaches it both directly and through the cascade from Card. The money fields
        // are REAL NOT NULL, so they are stored as floating-point values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Ticket` (`TicketId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TicketEshopTransactionId` TEXT NOT NULL, `TicketEshopCustomerCardId` TEXT NOT NULL, `TicketEshopCustomerId` TEXT NOT NULL, `TicketPurchased` TEXT NOT NULL, `TicketCustomerProfileNo` INTEGER NOT NULL, `TicketCustomerProfileName` TEXT NOT NULL, `TicketTariffProfileNo` INTEGER NOT NULL, `TicketTariffProfileName` TEXT NOT NULL, `TicketTariffProfileTimeTypeCode` INTEGER NOT NULL, `TicketTariffProfileTimeValue` INTEGER NOT NULL, `TicketZonesNo` TEXT NOT NULL, `TicketCouponTypeNo` INTEGER NOT NULL, `TicketJourneyTypeNo` INTEGER NOT NULL, `TicketPassengersCount` INTEGER NOT NULL, `TicketValidFrom` TEXT NOT NULL, `TicketValidTo` TEXT NOT NULL, `TicketAmount` REAL NOT NULL, `TicketAmountVat` REAL NOT NULL, `TicketAmountVatFree` REAL NOT NULL, `TicketVat` REAL NOT NULL, `TicketPaymentMethodTypeId` INTEGER NOT NULL, `TicketLastSync` TEXT NOT NULL, FOREIGN KEY(`TicketEshopCustomerId`) REFERENCES `Customer`(`CustomerEshopCustomerId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`TicketEshopCustomerCardId`) REFERENCES `Card`(`CardEshopCustomerCardId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the card id together with the validity range, alongside single-column indexes on
        // each foreign-key column.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Ticket_TicketEshopCustomerCardId_TicketValidFrom_TicketValidTo` ON `Ticket` (`TicketEshopCustomerCardId`, `TicketValidFrom`, `TicketValidTo`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Ticket_TicketEshopCustomerCardId` ON `Ticket` (`TicketEshopCustomerCardId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Ticket_TicketEshopCustomerId` ON `Ticket` (`TicketEshopCustomerId`)");
        // VisualInspectionKeyEshopCustomerCardId is nullable. SQLite does not check a foreign key
        // whose child column is NULL, so a key row may exist without any card.
        // VisualInspectionKeySecret is a required BLOB.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VisualInspectionKey` (`VisualInspectionKeyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `VisualInspectionKeyEshopVisualInspectionKeyId` INTEGER NOT NULL, `VisualInspectionKeyVisualInspectionKeyTypeNo` INTEGER NOT NULL, `VisualInspectionKeyCollectionId` INTEGER NOT NULL, `VisualInspectionKeyEshopCustomerCardId` TEXT, `VisualInspectionKeyDerived` INTEGER NOT NULL, `VisualInspectionKeyValidFrom` TEXT NOT NULL, `VisualInspectionKeyValidTo` TEXT NOT NULL, `VisualInspectionKeySecret` BLOB NOT NULL, FOREIGN KEY(`VisualInspectionKeyEshopCustomerCardId`) REFERENCES `Card`(`CardEshopCustomerCardId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique on the external integer id, so the same key cannot be stored twice.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_VisualInspectionKey_VisualInspectionKeyEshopVisualInspectionKeyId` ON `VisualInspectionKey` (`VisualInspectionKeyEshopVisualInspectionKeyId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_VisualInspectionKey_VisualInspectionKeyEshopCustomerCardId` ON `VisualInspectionKey` (`VisualInspectionKeyEshopCustomerCardId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_VisualInspectionKey_VisualInspectionKeyVisualInspectionKeyTypeNo_VisualInspectionKeyEshopCustomerCardId` ON `VisualInspectionKey` (`VisualInspectionKeyVisualInspectionKeyTypeNo`, `VisualInspectionKeyEshopCustomerCardId`)");
        // This unique index allows at most one row per type, card and validity range. Rows whose
        // card id is NULL never collide with each other, because SQLite treats NULLs as distinct
        // in unique indexes.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_VisualInspectionKey_VisualInspectionKeyVisualInspectionKeyTypeNo_VisualInspectionKeyEshopCustomerCardId_VisualInspectionKeyValidFrom_VisualInspectionKeyValidTo` ON `VisualInspectionKey` (`VisualInspectionKeyVisualInspectionKeyTypeNo`, `VisualInspectionKeyEshopCustomerCardId`, `VisualInspectionKeyValidFrom`, `VisualInspectionKeyValidTo`)");
        // Room's bookkeeping table, which holds a single row identifying the schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in row 42. It is the same string passed as the first hash to
        // RoomOpenHelper. If the stored and expected values differ on a later open, Room refuses
        // the file as built for a different schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '558d5e582bd2b19a653e2cf43c323e61')");
      }

      // Used when Room rebuilds the database destructively. It drops the five entity tables,
      // leaves room_master_table in place, and then tells each registered callback that the data
      // was destroyed.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Card`");
        db.execSQL("DROP TABLE IF EXISTS `Customer`");
        db.execSQL("DROP TABLE IF EXISTS `CustomerPhoto`");
        db.execSQL("DROP TABLE IF EXISTS `Ticket`");
        db.execSQL("DROP TABLE IF EXISTS `VisualInspectionKey`");
        // mCallbacks comes from the base class and may be null when no callbacks were added, so
        // the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after the tables of a new file exist. It only forwards the event to the registered
      // callbacks, in the order they were added.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migrate step. It publishes the connection,
      // switches on foreign keys, wires up invalidation, and then notifies callbacks.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored on the base class first, so that invalidation tracking and the
        // callbacks below see it as the current database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker's per-table change recording on this connection. It must happen
        // before any DAO write for observers to be notified.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Nothing further is done once migrations finish. Schema validation is driven separately
      // through onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Before migrations run, Room's triggers for keeping FTS tables in sync are dropped so that
      // migration statements can alter tables without them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks each table in turn. An expected TableInfo is built from columns, foreign keys and
      // indexes, the actual one is read from the file with TableInfo.read, and the two are
      // compared. The first mismatch returns a failed result with both descriptions, which stops
      // the open; the tables after it are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map capacity matches the 17 Card columns. Every column in the CREATE TABLE statement
        // must have an entry here.
        final HashMap<String, TableInfo.Column> _columnsCard = new HashMap<String, TableInfo.Column>(17);
        // The arguments are name, type affinity, not-null flag, primary-key position (1 for the
        // first key column, 0 for none), default value and origin. CardId gives INTEGER, true and
        // 1, which matches INTEGER PRIMARY KEY ... NOT NULL.
        _columnsCard.put("CardId", new TableInfo.Column("CardId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("CardEshopCustomerCardId", new TableInfo.Column("CardEshopCustomerCardId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("CardEshopCustomerId", new TableInfo.Column("CardEshopCustomerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false here mirrors the absence of NOT NULL on CardClearingCardId in the DDL. Flipping
        // either side alone makes validation fail.
        _columnsCard.put("CardClearingCardId", new TableInfo.Column("CardClearingCardId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("CardCardTypeId", new TableInfo.Column("CardCardTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("CardToken", new TableInfo.Column("CardToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("CardLogicalNo", new TableInfo.Column("CardLogicalNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("CardUid", new TableInfo.Column("CardUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("CardCreated", new TableInfo.Column("CardCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("CardName", new TableInfo.Column("CardName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("CardValidFrom", new TableInfo.Column("CardValidFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("CardValidTo", new TableInfo.Column("CardValidTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("CardCardStateId", new TableInfo.Column("CardCardStateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("CardBound", new TableInfo.Column("CardBound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("CardStructureStaticDataKeyId", new TableInfo.Column("CardStructureStaticDataKeyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("CardStructureStaticDataSign", new TableInfo.Column("CardStructureStaticDataSign", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("CardLastSync", new TableInfo.Column("CardLastSync", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCard = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are referenced table, on-delete action, on-update action, child columns
        // and parent columns. CASCADE and NO ACTION match the clauses in the Card DDL.
        _foreignKeysCard.add(new TableInfo.ForeignKey("Customer", "CASCADE", "NO ACTION", Arrays.asList("CardEshopCustomerId"), Arrays.asList("CustomerEshopCustomerId")));
        // Seven indexes, each described by name, uniqueness, columns and sort order. Only
        // index_Card_CardEshopCustomerCardId is unique, matching CREATE UNIQUE INDEX above.
        final HashSet<TableInfo.Index> _indicesCard = new HashSet<TableInfo.Index>(7);
        _indicesCard.add(new TableInfo.Index("index_Card_CardEshopCustomerCardId", true, Arrays.asList("CardEshopCustomerCardId"), Arrays.asList("ASC")));
        _indicesCard.add(new TableInfo.Index("index_Card_CardEshopCustomerId", false, Arrays.asList("CardEshopCustomerId"), Arrays.asList("ASC")));
        _indicesCard.add(new TableInfo.Index("index_Card_CardCardTypeId_CardClearingCardId", false, Arrays.asList("CardCardTypeId", "CardClearingCardId"), Arrays.asList("ASC", "ASC")));
        _indicesCard.add(new TableInfo.Index("index_Card_CardCardTypeId_CardToken", false, Arrays.asList("CardCardTypeId", "CardToken"), Arrays.asList("ASC", "ASC")));
        _indicesCard.add(new TableInfo.Index("index_Card_CardCardTypeId_CardLogicalNo", false, Arrays.asList("CardCardTypeId", "CardLogicalNo"), Arrays.asList("ASC", "ASC")));
        _indicesCard.add(new TableInfo.Index("index_Card_CardEshopCustomerCardId_CardCardTypeId", false, Arrays.asList("CardEshopCustomerCardId", "CardCardTypeId"), Arrays.asList("ASC", "ASC")));
        _indicesCard.add(new TableInfo.Index("index_Card_CardEshopCustomerCardId_CardCardTypeId_CardCardStateId_CardBound", false, Arrays.asList("CardEshopCustomerCardId", "CardCardTypeId", "CardCardStateId", "CardBound"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoCard = new TableInfo("Card", _columnsCard, _foreignKeysCard, _indicesCard);
        // Reads what the file actually contains for Card, so a table altered by a migration is
        // compared as it really is.
        final TableInfo _existingCard = TableInfo.read(db, "Card");
        // Equality covers the name, columns, foreign keys and indexes, so a missing or extra index
        // also fails validation.
        if (! _infoCard.equals(_existingCard)) {
          return new RoomOpenHelper.ValidationResult(false, "Card(com.bravovex.dalvonia.virtualcardlib.db.Card).\n"
                  + " Expected:\n" + _infoCard + "\n"
                  + " Found:\n" + _existingCard);
        }
        // Capacity 41, equal to the number of Customer columns listed in its DDL.
        final HashMap<String, TableInfo.Column> _columnsCustomer = new HashMap<String, TableInfo.Column>(41);
        _columnsCustomer.put("CustomerId", new TableInfo.Column("CustomerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerEshopCustomerId", new TableInfo.Column("CustomerEshopCustomerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerLogin", new TableInfo.Column("CustomerLogin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The password column is a required BLOB, so the stored value is bytes, not text.
        _columnsCustomer.put("CustomerPassword", new TableInfo.Column("CustomerPassword", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerCreated", new TableInfo.Column("CustomerCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerEdited", new TableInfo.Column("CustomerEdited", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerDisplayName", new TableInfo.Column("CustomerDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerTitle", new TableInfo.Column("CustomerTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerFirstName", new TableInfo.Column("CustomerFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerMiddleName", new TableInfo.Column("CustomerMiddleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerLastName", new TableInfo.Column("CustomerLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerDateOfBirth", new TableInfo.Column("CustomerDateOfBirth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerCompany", new TableInfo.Column("CustomerCompany", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerCompanyName", new TableInfo.Column("CustomerCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerCompanyTaxpayerIdentificationNumber", new TableInfo.Column("CustomerCompanyTaxpayerIdentificationNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerCompanyIdentificationNumber", new TableInfo.Column("CustomerCompanyIdentificationNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerCompanyFirstRowText", new TableInfo.Column("CustomerCompanyFirstRowText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerCompanySecondRowText", new TableInfo.Column("CustomerCompanySecondRowText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerMobile", new TableInfo.Column("CustomerMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerEmail", new TableInfo.Column("CustomerEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerRegisteredIsicNumber", new TableInfo.Column("CustomerRegisteredIsicNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerLanguage", new TableInfo.Column("CustomerLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerCustomerProfileChanged", new TableInfo.Column("CustomerCustomerProfileChanged", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerVerified", new TableInfo.Column("CustomerVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerAdult", new TableInfo.Column("CustomerAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerFirebaseCloudMessagingToken", new TableInfo.Column("CustomerFirebaseCloudMessagingToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerLoggedIn", new TableInfo.Column("CustomerLoggedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerLastSync", new TableInfo.Column("CustomerLastSync", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerSessionId", new TableInfo.Column("CustomerSessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerSessionValidTo", new TableInfo.Column("CustomerSessionValidTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerLastPhotoPhotoStateId", new TableInfo.Column("CustomerLastPhotoPhotoStateId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerLastPersonalIdentityDocumentPhotoStateId", new TableInfo.Column("CustomerLastPersonalIdentityDocumentPhotoStateId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerLastDiscountEntitlementDocumentPhotoStateId", new TableInfo.Column("CustomerLastDiscountEntitlementDocumentPhotoStateId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerProfileValidity1No", new TableInfo.Column("CustomerProfileValidity1No", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerProfileValidity1Name", new TableInfo.Column("CustomerProfileValidity1Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerProfileValidity1ValidFrom", new TableInfo.Column("CustomerProfileValidity1ValidFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerProfileValidity1ValidTo", new TableInfo.Column("CustomerProfileValidity1ValidTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerProfileValidity2No", new TableInfo.Column("CustomerProfileValidity2No", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerProfileValidity2Name", new TableInfo.Column("CustomerProfileValidity2Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerProfileValidity2ValidFrom", new TableInfo.Column("CustomerProfileValidity2ValidFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("CustomerProfileValidity2ValidTo", new TableInfo.Column("CustomerProfileValidity2ValidTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set, since Customer references no other table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomer = new HashSet<TableInfo.ForeignKey>(0);
        // One unique index, the one that backs every foreign key pointing at Customer.
        final HashSet<TableInfo.Index> _indicesCustomer = new HashSet<TableInfo.Index>(1);
        _indicesCustomer.add(new TableInfo.Index("index_Customer_CustomerEshopCustomerId", true, Arrays.asList("CustomerEshopCustomerId"), Arrays.asList("ASC")));
        final TableInfo _infoCustomer = new TableInfo("Customer", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        final TableInfo _existingCustomer = TableInfo.read(db, "Customer");
        if (! _infoCustomer.equals(_existingCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "Customer(com.bravovex.dalvonia.virtualcardlib.db.Customer).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer);
        }
        // Capacity 17 for the CustomerPhoto columns. The BLOB image columns below are all declared
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsCustomerPhoto = new HashMap<String, TableInfo.Column>(17);
        _columnsCustomerPhoto.put("CustomerPhotoId", new TableInfo.Column("CustomerPhotoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerPhoto.put("CustomerPhotoEshopCustomerPhotoId", new TableInfo.Column("CustomerPhotoEshopCustomerPhotoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerPhoto.put("CustomerPhotoEshopCustomerId", new TableInfo.Column("CustomerPhotoEshopCustomerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerPhoto.put("CustomerPhotoCustomerPhotoTypeId", new TableInfo.Column("CustomerPhotoCustomerPhotoTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerPhoto.put("CustomerPhotoPhotoStateId", new TableInfo.Column("CustomerPhotoPhotoStateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerPhoto.put("CustomerPhotoColor", new TableInfo.Column("CustomerPhotoColor", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerPhoto.put("CustomerPhotoBw", new TableInfo.Column("CustomerPhotoBw", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerPhoto.put("CustomerPhotoPreview", new TableInfo.Column("CustomerPhotoPreview", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerPhoto.put("CustomerPhotoImageHash", new TableInfo.Column("CustomerPhotoImageHash", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerPhoto.put("CustomerPhotoImageSize", new TableInfo.Column("CustomerPhotoImageSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerPhoto.put("CustomerPhotoImageType", new TableInfo.Column("CustomerPhotoImageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerPhoto.put("CustomerPhotoLoaded", new TableInfo.Column("CustomerPhotoLoaded", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerPhoto.put("CustomerPhotoApproved", new TableInfo.Column("CustomerPhotoApproved", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerPhoto.put("CustomerPhotoEdited", new TableInfo.Column("CustomerPhotoEdited", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerPhoto.put("CustomerPhotoReason", new TableInfo.Column("CustomerPhotoReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerPhoto.put("CustomerPhotoOriginalFileName", new TableInfo.Column("CustomerPhotoOriginalFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerPhoto.put("CustomerPhotoLastSync", new TableInfo.Column("CustomerPhotoLastSync", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One cascading reference to Customer by the text customer id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerPhoto = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCustomerPhoto.add(new TableInfo.ForeignKey("Customer", "CASCADE", "NO ACTION", Arrays.asList("CustomerPhotoEshopCustomerId"), Arrays.asList("CustomerEshopCustomerId")));
        // Six indexes, only the first of them unique. Each must match the DDL by name, columns and
        // order.
        final HashSet<TableInfo.Index> _indicesCustomerPhoto = new HashSet<TableInfo.Index>(6);
        _indicesCustomerPhoto.add(new TableInfo.Index("index_CustomerPhoto_CustomerPhotoEshopCustomerPhotoId", true, Arrays.asList("CustomerPhotoEshopCustomerPhotoId"), Arrays.asList("ASC")));
        _indicesCustomerPhoto.add(new TableInfo.Index("index_CustomerPhoto_CustomerPhotoEshopCustomerId", false, Arrays.asList("CustomerPhotoEshopCustomerId"), Arrays.asList("ASC")));
        _indicesCustomerPhoto.add(new TableInfo.Index("index_CustomerPhoto_CustomerPhotoEshopCustomerId_CustomerPhotoCustomerPhotoTypeId", false, Arrays.asList("CustomerPhotoEshopCustomerId", "CustomerPhotoCustomerPhotoTypeId"), Arrays.asList("ASC", "ASC")));
        _indicesCustomerPhoto.add(new TableInfo.Index("index_CustomerPhoto_CustomerPhotoEshopCustomerId_CustomerPhotoCustomerPhotoTypeId_CustomerPhotoApproved", false, Arrays.asList("CustomerPhotoEshopCustomerId", "CustomerPhotoCustomerPhotoTypeId", "CustomerPhotoApproved"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesCustomerPhoto.add(new TableInfo.Index("index_CustomerPhoto_CustomerPhotoEshopCustomerId_CustomerPhotoCustomerPhotoTypeId_CustomerPhotoPhotoStateId", false, Arrays.asList("CustomerPhotoEshopCustomerId", "CustomerPhotoCustomerPhotoTypeId", "CustomerPhotoPhotoStateId"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesCustomerPhoto.add(new TableInfo.Index("index_CustomerPhoto_CustomerPhotoEshopCustomerId_CustomerPhotoCustomerPhotoTypeId_CustomerPhotoPhotoStateId_CustomerPhotoApproved", false, Arrays.asList("CustomerPhotoEshopCustomerId", "CustomerPhotoCustomerPhotoTypeId", "CustomerPhotoPhotoStateId", "CustomerPhotoApproved"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoCustomerPhoto = new TableInfo("CustomerPhoto", _columnsCustomerPhoto, _foreignKeysCustomerPhoto, _indicesCustomerPhoto);
        final TableInfo _existingCustomerPhoto = TableInfo.read(db, "CustomerPhoto");
        if (! _infoCustomerPhoto.equals(_existingCustomerPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomerPhoto(com.bravovex.dalvonia.virtualcardlib.db.CustomerPhoto).\n"
                  + " Expected:\n" + _infoCustomerPhoto + "\n"
                  + " Found:\n" + _existingCustomerPhoto);
        }
        // Capacity 23, one entry per Ticket column. The REAL amount columns below are required.
        final HashMap<String, TableInfo.Column> _columnsTicket = new HashMap<String, TableInfo.Column>(23);
        _columnsTicket.put("TicketId", new TableInfo.Column("TicketId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketEshopTransactionId", new TableInfo.Column("TicketEshopTransactionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketEshopCustomerCardId", new TableInfo.Column("TicketEshopCustomerCardId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketEshopCustomerId", new TableInfo.Column("TicketEshopCustomerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketPurchased", new TableInfo.Column("TicketPurchased", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketCustomerProfileNo", new TableInfo.Column("TicketCustomerProfileNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketCustomerProfileName", new TableInfo.Column("TicketCustomerProfileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketTariffProfileNo", new TableInfo.Column("TicketTariffProfileNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketTariffProfileName", new TableInfo.Column("TicketTariffProfileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketTariffProfileTimeTypeCode", new TableInfo.Column("TicketTariffProfileTimeTypeCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketTariffProfileTimeValue", new TableInfo.Column("TicketTariffProfileTimeValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketZonesNo", new TableInfo.Column("TicketZonesNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketCouponTypeNo", new TableInfo.Column("TicketCouponTypeNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketJourneyTypeNo", new TableInfo.Column("TicketJourneyTypeNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketPassengersCount", new TableInfo.Column("TicketPassengersCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketValidFrom", new TableInfo.Column("TicketValidFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketValidTo", new TableInfo.Column("TicketValidTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketAmount", new TableInfo.Column("TicketAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketAmountVat", new TableInfo.Column("TicketAmountVat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketAmountVatFree", new TableInfo.Column("TicketAmountVatFree", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketVat", new TableInfo.Column("TicketVat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketPaymentMethodTypeId", new TableInfo.Column("TicketPaymentMethodTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("TicketLastSync", new TableInfo.Column("TicketLastSync", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys, one to Customer and one to Card, both cascading on delete, which
        // matches the two clauses in the Ticket DDL.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicket = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTicket.add(new TableInfo.ForeignKey("Customer", "CASCADE", "NO ACTION", Arrays.asList("TicketEshopCustomerId"), Arrays.asList("CustomerEshopCustomerId")));
        _foreignKeysTicket.add(new TableInfo.ForeignKey("Card", "CASCADE", "NO ACTION", Arrays.asList("TicketEshopCustomerCardId"), Arrays.asList("CardEshopCustomerCardId")));
        // Three non-unique indexes, matching the three CREATE INDEX statements for Ticket.
        final HashSet<TableInfo.Index> _indicesTicket = new HashSet<TableInfo.Index>(3);
        _indicesTicket.add(new TableInfo.Index("index_Ticket_TicketEshopCustomerCardId_TicketValidFrom_TicketValidTo", false, Arrays.asList("TicketEshopCustomerCardId", "TicketValidFrom", "TicketValidTo"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesTicket.add(new TableInfo.Index("index_Ticket_TicketEshopCustomerCardId", false, Arrays.asList("TicketEshopCustomerCardId"), Arrays.asList("ASC")));
        _indicesTicket.add(new TableInfo.Index("index_Ticket_TicketEshopCustomerId", false, Arrays.asList("TicketEshopCustomerId"), Arrays.asList("ASC")));
        final TableInfo _infoTicket = new TableInfo("Ticket", _columnsTicket, _foreignKeysTicket, _indicesTicket);
        final TableInfo _existingTicket = TableInfo.read(db, "Ticket");
        if (! _infoTicket.equals(_existingTicket)) {
          return new RoomOpenHelper.ValidationResult(false, "Ticket(com.bravovex.dalvonia.virtualcardlib.db.Ticket).\n"
                  + " Expected:\n" + _infoTicket + "\n"
                  + " Found:\n" + _existingTicket);
        }
        // Nine VisualInspectionKey columns. Only the card id is nullable besides none of the
        // others, which are all required.
        final HashMap<String, TableInfo.Column> _columnsVisualInspectionKey = new HashMap<String, TableInfo.Column>(9);
        _columnsVisualInspectionKey.put("VisualInspectionKeyId", new TableInfo.Column("VisualInspectionKeyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisualInspectionKey.put("VisualInspectionKeyEshopVisualInspectionKeyId", new TableInfo.Column("VisualInspectionKeyEshopVisualInspectionKeyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisualInspectionKey.put("VisualInspectionKeyVisualInspectionKeyTypeNo", new TableInfo.Column("VisualInspectionKeyVisualInspectionKeyTypeNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisualInspectionKey.put("VisualInspectionKeyCollectionId", new TableInfo.Column("VisualInspectionKeyCollectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false matches the DDL, where this foreign-key column has no NOT NULL.
        _columnsVisualInspectionKey.put("VisualInspectionKeyEshopCustomerCardId", new TableInfo.Column("VisualInspectionKeyEshopCustomerCardId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisualInspectionKey.put("VisualInspectionKeyDerived", new TableInfo.Column("VisualInspectionKeyDerived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisualInspectionKey.put("VisualInspectionKeyValidFrom", new TableInfo.Column("VisualInspectionKeyValidFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisualInspectionKey.put("VisualInspectionKeyValidTo", new TableInfo.Column("VisualInspectionKeyValidTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisualInspectionKey.put("VisualInspectionKeySecret", new TableInfo.Column("VisualInspectionKeySecret", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisualInspectionKey = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVisualInspectionKey.add(new TableInfo.ForeignKey("Card", "CASCADE", "NO ACTION", Arrays.asList("VisualInspectionKeyEshopCustomerCardId"), Arrays.asList("CardEshopCustomerCardId")));
        // Four indexes. Two are unique: the external id, and the combination of type, card and
        // validity range.
        final HashSet<TableInfo.Index> _indicesVisualInspectionKey = new HashSet<TableInfo.Index>(4);
        _indicesVisualInspectionKey.add(new TableInfo.Index("index_VisualInspectionKey_VisualInspectionKeyEshopVisualInspectionKeyId", true, Arrays.asList("VisualInspectionKeyEshopVisualInspectionKeyId"), Arrays.asList("ASC")));
        _indicesVisualInspectionKey.add(new TableInfo.Index("index_VisualInspectionKey_VisualInspectionKeyEshopCustomerCardId", false, Arrays.asList("VisualInspectionKeyEshopCustomerCardId"), Arrays.asList("ASC")));
        _indicesVisualInspectionKey.add(new TableInfo.Index("index_VisualInspectionKey_VisualInspectionKeyVisualInspectionKeyTypeNo_VisualInspectionKeyEshopCustomerCardId", false, Arrays.asList("VisualInspectionKeyVisualInspectionKeyTypeNo", "VisualInspectionKeyEshopCustomerCardId"), Arrays.asList("ASC", "ASC")));
        _indicesVisualInspectionKey.add(new TableInfo.Index("index_VisualInspectionKey_VisualInspectionKeyVisualInspectionKeyTypeNo_VisualInspectionKeyEshopCustomerCardId_VisualInspectionKeyValidFrom_VisualInspectionKeyValidTo", true, Arrays.asList("VisualInspectionKeyVisualInspectionKeyTypeNo", "VisualInspectionKeyEshopCustomerCardId", "VisualInspectionKeyValidFrom", "VisualInspectionKeyValidTo"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoVisualInspectionKey = new TableInfo("VisualInspectionKey", _columnsVisualInspectionKey, _foreignKeysVisualInspectionKey, _indicesVisualInspectionKey);
        final TableInfo _existingVisualInspectionKey = TableInfo.read(db, "VisualInspectionKey");
        if (! _infoVisualInspectionKey.equals(_existingVisualInspectionKey)) {
          return new RoomOpenHelper.ValidationResult(false, "VisualInspectionKey(com.bravovex.dalvonia.virtualcardlib.db.VisualInspectionKey).\n"
                  + " Expected:\n" + _infoVisualInspectionKey + "\n"
                  + " Found:\n" + _existingVisualInspectionKey);
        }
        // Reached only when all five tables match their expected descriptions, so the open may
        // continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "558d5e582bd2b19a653e2cf43c323e61", "a7b28e0e818695ef314a2f3eb16c1c05");
    // The helper is configured with the app context, the configured database name and the callback
    // built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the concrete SQLite helper, so this class does not
    // depend on one implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties the five tables in one transaction. Foreign keys are checked only at commit, so the
  // order of the DELETEs does not matter.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and the VACUUM below can block.
    super.assertNotMainThread();
    // Opening the writable database here can trigger the create, migrate and validate steps if no
    // connection is open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Opened through the base class, so nested use follows the database's own transaction
      // handling.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting Card already cascades to Ticket and VisualInspectionKey, and deleting Customer
      // cascades to its children. Later DELETEs may therefore find their tables empty, which is
      // harmless.
      _db.execSQL("DELETE FROM `Card`");
      _db.execSQL("DELETE FROM `Customer`");
      _db.execSQL("DELETE FROM `CustomerPhoto`");
      _db.execSQL("DELETE FROM `Ticket`");
      _db.execSQL("DELETE FROM `VisualInspectionKey`");
      // Marks the transaction for commit. If any DELETE throws first, endTransaction rolls
      // everything back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, and runs even when a statement failed.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log pages into the main file. The returned cursor is
      // closed right away because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open after this method's own one ends.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation needs. Room uses this
  // to check that the builder supplied those converters.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A fresh map on every call. Each key is the DAO type returned by one of the getters above.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CustomerPhotoListSource.class, CardDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CardListDao.class, CustomerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, CustomerPhotoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SyncDao.class, TicketDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TicketRepository.class, VisualInspectionKeyDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns a new list of six migration objects on every call, in the order shown. The spec map
  // argument is not read, since none of these objects is built from it.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecMap) {
    return Arrays.asList(
            new Migration1To2(),
            new Migration2To3(),
            new VisualInspectionKeyMigration3To4(),
            new VisualInspectionKeyMigration4To5(),
            new TicketMigration5To6(),
            new CustomerPhotoStateMigration7To8());
       }

  // Returns an empty set, so the builder is not asked to provide any AutoMigrationSpec instances
  // for this database.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }
}
