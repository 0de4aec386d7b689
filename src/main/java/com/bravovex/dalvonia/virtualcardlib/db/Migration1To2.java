/*
 * Upgrades the Room database schema from version 1 to 2 by rebuilding four tables, one after
 * another: Ticket, CustomerPhoto, VisualInspectionKey and Card. Each rebuild creates a `_new_`
 * table with the target columns and foreign keys, copies every row with INSERT ... SELECT, drops
 * the old table, renames the new one into place, recreates its indexes and then has Room verify
 * that table's foreign keys. Within a table the steps must run in that order: the copy needs both
 * tables present, the rename needs the old name free, and the indexes need the final table name.
 * Card is rebuilt last, after the two tables whose foreign keys point at it.
 */
package com.bravovex.dalvonia.virtualcardlib.db;

import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A Room migration for databases stored at version 1 when version 2 or a later version reached
 * through this step is requested; an exception thrown from migrate propagates out of the database
 * open.
 */
class Migration1To2 extends Migration {
    public Migration1To2() {
        // Room matches the pair (1, 2) against the stored and requested versions when it builds
        // the migration path.
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // SQLite's ALTER TABLE cannot change the column types, NOT NULL constraints or foreign
        // keys of an existing table, so the new Ticket layout is built as a separate table first.
        // When foreign key enforcement is on, ON DELETE CASCADE removes a ticket row when its
        // Customer or Card row is deleted.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_Ticket` (`TicketId` INTEGER PRIMARY KEY AUTOINCREMENT"
                + " NOT NULL, `TicketEshopTransactionId` TEXT NOT NULL, `TicketEshopCustomerCardId`"
                + " TEXT NOT NULL, `TicketEshopCustomerId` TEXT NOT NULL, `TicketPurchased` TEXT"
                + " NOT NULL, `TicketCustomerProfileNo` INTEGER NOT NULL, `TicketCustomerProfileName`"
                + " TEXT NOT NULL, `TicketTariffProfileNo` INTEGER NOT NULL, `TicketTariffProfileName`"
                + " TEXT NOT NULL, `TicketTariffProfileTimeTypeCode` INTEGER NOT NULL, "
                + "`TicketTariffProfileTimeValue` INTEGER NOT NULL, `TicketZonesNo` TEXT NOT NULL, "
                + "`TicketCouponTypeNo` INTEGER NOT NULL, `TicketJourneyTypeNo` TEXT NOT NULL, "
                + "`Ticket` INTEGER NOT NULL, `TicketValidFrom` TEXT NOT NULL, `TicketValidTo` "
                + "TEXT NOT NULL, `TicketAmount` REAL NOT NULL, `TicketAmountVat` REAL NOT NULL, "
                + "`TicketAmountVatFree` REAL NOT NULL, `TicketVat` REAL NOT NULL, `TicketPaymentMethodTypeId` "
                + "TEXT NOT NULL, `TicketLastSync` TEXT NOT NULL, FOREIGN KEY(`TicketEshopCustomerId`) "
                + "REFERENCES `Customer`(`CustomerEshopCustomerId`) ON UPDATE NO ACTION ON DELETE "
                + "CASCADE , FOREIGN KEY(`TicketEshopCustomerCardId`) REFERENCES `Card`(`CardEshopCustomerCardId`) "
                + "ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Both column lists name the same columns in the same order, so each old value lands in
        // its same-named column. TicketId is included, which keeps the existing primary keys. If
        // an old row holds NULL in a column that is NOT NULL here, or the old table lacks one of
        // the named columns, this statement fails and the migration stops with an error.
        database.execSQL(
            "INSERT INTO `_new_Ticket` (`Ticket`,`TicketZonesNo`,`TicketTariffProfileName`,`TicketAmount`,"
                + "`TicketAmountVat`,`TicketVat`,`TicketTariffProfileNo`,`TicketCustomerProfileName`,"
                + "`TicketValidTo`,`TicketEshopCustomerCardId`,`TicketId`,`TicketJourneyTypeNo`,"
                + "`TicketCustomerProfileNo`,`TicketTariffProfileTimeTypeCode`,`TicketCouponTypeNo`,"
                + "`TicketEshopTransactionId`,`TicketValidFrom`,`TicketPaymentMethodTypeId`,"
                + "`TicketPurchased`,`TicketAmountVatFree`,`TicketEshopCustomerId`,`TicketLastSync`,"
                + "`TicketTariffProfileTimeValue`) SELECT `Ticket`,`TicketZonesNo`,`TicketTariffProfileName`,"
                + "`TicketAmount`,`TicketAmountVat`,`TicketVat`,`TicketTariffProfileNo`,"
                + "`TicketCustomerProfileName`,`TicketValidTo`,`TicketEshopCustomerCardId`,"
                + "`TicketId`,`TicketJourneyTypeNo`,`TicketCustomerProfileNo`,"
                + "`TicketTariffProfileTimeTypeCode`,`TicketCouponTypeNo`,`TicketEshopTransactionId`,"
                + "`TicketValidFrom`,`TicketPaymentMethodTypeId`,`TicketPurchased`,"
                + "`TicketAmountVatFree`,`TicketEshopCustomerId`,`TicketLastSync`,`TicketTariffProfileTimeValue`"
                + " FROM `Ticket`");
        // The drop comes only after the copy, so no ticket rows are lost. The old table's indexes
        // are dropped with it, which is why they are recreated below.
        database.execSQL("DROP TABLE `Ticket`");
        // After the rename the table is back under the name `Ticket`, which the indexes below and
        // the checks refer to.
        database.execSQL("ALTER TABLE `_new_Ticket` RENAME TO `Ticket`");
        // IF NOT EXISTS is safe here because dropping the old table freed these index names. This
        // three-column index can serve lookups that filter by card and then by the validity dates.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Ticket_TicketEshopCustomerCardId_TicketValidFrom_"
                + "TicketValidTo` ON `Ticket` (`TicketEshopCustomerCardId`, `TicketValidFrom`, `TicketValidTo`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Ticket_TicketEshopCustomerCardId` ON `Ticket` (`TicketEshopCustomerCardId`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Ticket_TicketEshopCustomerId` ON `Ticket` (`TicketEshopCustomerId`)");
        // Runs SQLite's foreign_key_check on Ticket and throws if any copied row points at a
        // Customer or Card key that does not exist, so broken references stop the migration
        // instead of surviving into version 2.
        DBUtil.foreignKeyCheck(database, "Ticket");
        // The same rebuild for CustomerPhoto. The four BLOB columns and several text columns stay
        // nullable, while the id, type, state, size, image type and CustomerPhotoEdited columns
        // are NOT NULL.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_CustomerPhoto` (`CustomerPhotoId` INTEGER PRIMARY KEY "
                + "AUTOINCREMENT NOT NULL, `CustomerPhotoEshopCustomerPhotoId` TEXT NOT NULL, "
                + "`CustomerPhotoEshopCustomerId` TEXT NOT NULL, `CustomerPhotoCustomerPhotoTypeId` "
                + "INTEGER NOT NULL, `CustomerPhotoPhotoStateId` INTEGER NOT NULL, "
                + "`CustomerPhotoColor` BLOB, `CustomerPhotoBw` BLOB, `CustomerPhotoPreview` "
                + "BLOB, `CustomerPhotoImageHash` BLOB, `CustomerPhotoImageSize` INTEGER NOT NULL, "
                + "`CustomerPhotoImageType` TEXT NOT NULL, `CustomerPhotoLoaded` TEXT, "
                + "`CustomerPhotoApproved` TEXT, `CustomerPhotoEdited` TEXT NOT NULL, "
                + "`CustomerPhotoReason` TEXT, `CustomerPhotoOriginalFileName` TEXT, "
                + "`CustomerPhotoLastSync` TEXT, FOREIGN KEY(`CustomerPhotoEshopCustomerId`) "
                + "REFERENCES `Customer`(`CustomerEshopCustomerId`) ON UPDATE NO ACTION "
                + "ON DELETE CASCADE )");
        // Copies every photo row column for column and keeps CustomerPhotoId. A NULL in any column
        // that is now NOT NULL aborts the migration here.
        database.execSQL(
            "INSERT INTO `_new_CustomerPhoto` (`CustomerPhotoImageSize`,`CustomerPhotoLoaded`,"
                + "`CustomerPhotoColor`,`CustomerPhotoCustomerPhotoTypeId`,`CustomerPhotoImageType`,"
                + "`CustomerPhotoEdited`,`CustomerPhotoImageHash`,`CustomerPhotoPhotoStateId`,"
                + "`CustomerPhotoReason`,`CustomerPhotoEshopCustomerPhotoId`,`CustomerPhotoOriginalFileName`,"
                + "`CustomerPhotoLastSync`,`CustomerPhotoId`,`CustomerPhotoEshopCustomerId`,"
                + "`CustomerPhotoPreview`,`CustomerPhotoBw`,`CustomerPhotoApproved`) "
                + "SELECT `CustomerPhotoImageSize`,`CustomerPhotoLoaded`,`CustomerPhotoColor`,"
                + "`CustomerPhotoCustomerPhotoTypeId`,`CustomerPhotoImageType`,`CustomerPhotoEdited`,"
                + "`CustomerPhotoImageHash`,`CustomerPhotoPhotoStateId`,`CustomerPhotoReason`,"
                + "`CustomerPhotoEshopCustomerPhotoId`,`CustomerPhotoOriginalFileName`,"
                + "`CustomerPhotoLastSync`,`CustomerPhotoId`,`CustomerPhotoEshopCustomerId`,"
                + "`CustomerPhotoPreview`,`CustomerPhotoBw`,`CustomerPhotoApproved` FROM `CustomerPhoto`");
        database.execSQL("DROP TABLE `CustomerPhoto`");
        database.execSQL("ALTER TABLE `_new_CustomerPhoto` RENAME TO `CustomerPhoto`");
        // This index is unique: if two copied rows share a CustomerPhotoEshopCustomerPhotoId,
        // creating it fails and the migration stops.
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_CustomerPhoto_CustomerPhotoEshopCustomerPhotoId` "
                + "ON `CustomerPhoto` (`CustomerPhotoEshopCustomerPhotoId`)");
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_CustomerPhoto_CustomerPhotoEshopCustomerId` ON "
                + "`CustomerPhoto` (`CustomerPhotoEshopCustomerId`)");
        // Each composite index below extends the previous one column by column. SQLite can use any
        // of them for a filter on a leading prefix of its columns, for example the customer id
        // alone, or the customer id plus the photo type.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_CustomerPhoto_CustomerPhotoEshopCustomerId_CustomerPhotoCustomerPhotoTypeId` "
                + "ON `CustomerPhoto` (`CustomerPhotoEshopCustomerId`, `CustomerPhotoCustomerPhotoTypeId`)");
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_CustomerPhoto_CustomerPhotoEshopCustomerId_CustomerPhotoCustomerPhotoTypeId_CustomerPhotoApproved` "
                + "ON `CustomerPhoto` (`CustomerPhotoEshopCustomerId`, `CustomerPhotoCustomerPhotoTypeId`, `CustomerPhotoApproved`)");
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_CustomerPhoto_CustomerPhotoEshopCustomerId_CustomerPhotoCustomerPhotoTypeId_CustomerPhotoPhotoStateId` "
                + "ON `CustomerPhoto` (`CustomerPhotoEshopCustomerId`, `CustomerPhotoCustomerPhotoTypeId`, `CustomerPhotoPhotoStateId`)");
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_CustomerPhoto_CustomerPhotoEshopCustomerId_CustomerPhotoCustomerPhotoTypeId_CustomerPhotoPhotoStateId_CustomerPhotoApproved` "
                + "ON `CustomerPhoto` (`CustomerPhotoEshopCustomerId`, `CustomerPhotoCustomerPhotoTypeId`, `CustomerPhotoPhotoStateId`, `CustomerPhotoApproved`)");
        // Verifies that every copied photo still references an existing Customer row.
        DBUtil.foreignKeyCheck(database, "CustomerPhoto");
        // VisualInspectionKeyEshopCustomerCardId is the only nullable column here. SQLite treats a
        // row with NULL in a foreign key column as satisfying the constraint, so keys not tied to
        // a card pass the check below.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_VisualInspectionKey` (`VisualInspectionKeyId` INTEGER "
                + "PRIMARY KEY AUTOINCREMENT NOT NULL, `VisualInspectionKeyEshopVisualInspectionKeyId` "
                + "INTEGER NOT NULL, `VisualInspectionKeyVisualInspectionKeyTypeNo` INTEGER NOT NULL, "
                + "`VisualInspectionKeyCollectionId` INTEGER NOT NULL, `VisualInspectionKeyEshopCustomerCardId` "
                + "TEXT, `VisualInspectionKeyDerived` INTEGER NOT NULL, `VisualInspectionKeyValidFrom` "
                + "TEXT NOT NULL, `VisualInspectionKeyValidTo` TEXT NOT NULL, `VisualInspectionKeySecret` "
                + "BLOB NOT NULL, FOREIGN KEY(`VisualInspectionKeyEshopCustomerCardId`) REFERENCES "
                + "`Card`(`CardEshopCustomerCardId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Copies every key row into its same-named column, including the id and the secret BLOB. A
        // NULL secret or a NULL in another NOT NULL column fails the copy.
        database.execSQL(
            "INSERT INTO `_new_VisualInspectionKey` (`VisualInspectionKeyVisualInspectionKeyTypeNo`,"
                + "`VisualInspectionKeyDerived`,`VisualInspectionKeyCollectionId`,"
                + "`VisualInspectionKeyEshopVisualInspectionKeyId`,`VisualInspectionKeyEshopCustomerCardId`,"
                + "`VisualInspectionKeyValidTo`,`VisualInspectionKeyValidFrom`,`VisualInspectionKeySecret`,`VisualInspectionKeyId`) "
                + "SELECT `VisualInspectionKeyVisualInspectionKeyTypeNo`,`VisualInspectionKeyDerived`,"
                + "`VisualInspectionKeyCollectionId`,`VisualInspectionKeyEshopVisualInspectionKeyId`,"
                + "`VisualInspectionKeyEshopCustomerCardId`,`VisualInspectionKeyValidTo`,"
                + "`VisualInspectionKeyValidFrom`,`VisualInspectionKeySecret`,`VisualInspectionKeyId` "
                + "FROM `VisualInspectionKey`");
        database.execSQL("DROP TABLE `VisualInspectionKey`");
        database.execSQL("ALTER TABLE `_new_VisualInspectionKey` RENAME TO `VisualInspectionKey`");
        // Creating this unique index fails if two copied rows share an eshop key id.
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_VisualInspectionKey_VisualInspectionKeyEshopVisualInspectionKeyId` "
                + "ON `VisualInspectionKey` (`VisualInspectionKeyEshopVisualInspectionKeyId`)");
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_VisualInspectionKey_VisualInspectionKeyEshopCustomerCardId` "
                + "ON `VisualInspectionKey` (`VisualInspectionKeyEshopCustomerCardId`)");
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_VisualInspectionKey_VisualInspectionKeyVisualInspection"
                + "KeyTypeNo_VisualInspectionKeyEshopCustomerCardId` ON `VisualInspectionKey` (`VisualInspectionKeyVisualInspection"
                + "KeyTypeNo`, `VisualInspectionKeyEshopCustomerCardId`)");
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_VisualInspectionKey_VisualInspectionKeyVisualInspection"
                + "KeyTypeNo_VisualInspectionKeyEshopCustomerCardId_VisualInspectionKeyDerived` ON "
                + "`VisualInspectionKey` (`VisualInspectionKeyVisualInspectionKeyTypeNo`, `VisualInspectionKeyEshopCustomerCardId`, `VisualInspectionKeyDerived`)");
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_VisualInspectionKey_VisualInspectionKeyVisualInspection"
                + "KeyTypeNo_VisualInspectionKeyEshopCustomerCardId_VisualInspectionKeyDerived_"
                + "VisualInspectionKeyValidFrom_VisualInspectionKeyValidTo` ON `VisualInspectionKey` "
                + "(`VisualInspectionKeyVisualInspectionKeyTypeNo`, `VisualInspectionKeyEshopCustomerCardId`, "
                + "`VisualInspectionKeyDerived`, `VisualInspectionKeyValidFrom`, `VisualInspectionKeyValidTo`)");
        // This index is unique over six columns, so two keys that agree in type, collection, card
        // id, derived value and both validity dates make its creation fail. SQLite counts NULLs as
        // distinct in unique indexes, so two such rows whose card id is NULL never collide.
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_VisualInspectionKey_VisualInspectionKeyVisualInspection"
                + "KeyTypeNo_VisualInspectionKeyCollectionId_VisualInspectionKeyEshopCustomerCardId_"
                + "VisualInspectionKeyDerived_VisualInspectionKeyValidFrom_VisualInspectionKeyValidTo` "
                + "ON `VisualInspectionKey` (`VisualInspectionKeyVisualInspectionKeyTypeNo`, "
                + "`VisualInspectionKeyCollectionId`, `VisualInspectionKeyEshopCustomerCardId`, "
                + "`VisualInspectionKeyDerived`, `VisualInspectionKeyValidFrom`, `VisualInspectionKeyValidTo`)");
        // Verifies that each non-NULL card id on a key matches an existing Card row.
        DBUtil.foreignKeyCheck(database, "VisualInspectionKey");
        // Card is rebuilt after Ticket and VisualInspectionKey, whose foreign keys name Card. Its
        // own foreign key points at Customer, which this migration leaves as it is.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_Card` (`CardId` INTEGER PRIMARY KEY AUTOINCREMENT NOT"
                + " NULL, `CardEshopCustomerCardId` TEXT NOT NULL, `CardEshopCustomerId` TEXT NOT NULL,"
                + " `CardClearingCardId` TEXT, `CardCardTypeId` INTEGER NOT NULL, `CardToken` TEXT,"
                + " `CardLogicalNo` TEXT, `CardUid` TEXT, `CardCreated` TEXT NOT NULL, `CardName` TEXT,"
                + " `CardValidFrom` TEXT NOT NULL, `CardValidTo` TEXT NOT NULL, `CardCardStateId` INTEGER NOT NULL,"
                + " `CardBound` INTEGER NOT NULL, `CardStructureStaticDataKeyId` INTEGER NOT NULL, "
                + "`CardStructureStaticDataSign` BLOB, `CardLastSync` TEXT NOT NULL, "
                + "FOREIGN KEY(`CardEshopCustomerId`) REFERENCES `Customer`(`CustomerEshopCustomerId`) "
                + "ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Copies every card and keeps both CardId and CardEshopCustomerCardId, so the ticket and
        // key rows checked earlier still match by value.
        database.execSQL(
            "INSERT INTO `_new_Card` (`CardClearingCardId`,`CardEshopCustomerId`,`CardName`,`CardCardTypeId`,"
                + "`CardId`,`CardToken`,`CardEshopCustomerCardId`,`CardBound`,`CardStructureStaticDataKeyId`,"
                + "`CardLastSync`,`CardValidFrom`,`CardValidTo`,`CardCardStateId`,`CardStructureStaticDataSign`,"
                + "`CardUid`,`CardCreated`,`CardLogicalNo`) SELECT `CardClearingCardId`,`CardEshopCustomerId`,"
                + "`CardName`,`CardCardTypeId`,`CardId`,`CardToken`,`CardEshopCustomerCardId`,`CardBound`,"
                + "`CardStructureStaticDataKeyId`,`CardLastSync`,`CardValidFrom`,`CardValidTo`,"
                + "`CardCardStateId`,`CardStructureStaticDataSign`,`CardUid`,`CardCreated`,`CardLogicalNo` FROM `Card`");
        database.execSQL("DROP TABLE `Card`");
        database.execSQL("ALTER TABLE `_new_Card` RENAME TO `Card`");
        // CardEshopCustomerCardId is the parent key for the Ticket and VisualInspectionKey foreign
        // keys. SQLite requires a parent key to be a primary key or to carry a unique index,
        // otherwise checks against it report a foreign key mismatch, so this index must exist.
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_Card_CardEshopCustomerCardId` ON `Card` (`CardEshopCustomerCardId`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Card_CardEshopCustomerId` ON `Card` (`CardEshopCustomerId`)");
        // These type-first composite indexes let lookups by card type plus one external identifier
        // (clearing id, token or logical number) use an index.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Card_CardCardTypeId_CardClearingCardId` ON `Card` (`CardCardTypeId`, `CardClearingCardId`)");
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Card_CardCardTypeId_CardToken` ON `Card` (`CardCardTypeId`, `CardToken`)");
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Card_CardCardTypeId_CardLogicalNo` ON `Card` (`CardCardTypeId`, `CardLogicalNo`)");
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Card_CardEshopCustomerCardId_CardCardTypeId` ON `Card` (`CardEshopCustomerCardId`, `CardCardTypeId`)");
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Card_CardEshopCustomerCardId_CardCardTypeId_CardCardState"
                + "Id_CardBound` ON `Card` (`CardEshopCustomerCardId`, `CardCardTypeId`, "
                + "`CardCardStateId`, `CardBound`)");
        // Run last, this check verifies that every copied card still has its Customer row.
        DBUtil.foreignKeyCheck(database, "Card");
    }
}
