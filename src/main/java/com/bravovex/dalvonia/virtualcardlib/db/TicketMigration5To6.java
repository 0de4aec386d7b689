/*
 * Rebuilds the Ticket table for the schema step from version 5 to 6, because SQLite cannot change
 * columns or foreign keys in place. Rows are copied into a new table, the old table is dropped,
 * the copy is renamed and the indexes are created again. A foreign key check then runs, followed
 * by the post-migration hook of the shared migration spec.
 */
package com.bravovex.dalvonia.virtualcardlib.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteDatabase;

class TicketMigration5To6 extends Migration {

    /**
     * Spec whose onPostMigrate runs last in migrate, once the table and its indexes are in final
     * form.
     */
    private final AutoMigrationSpec ticketCallback = new VirtualCardLibDb.DefaultMigrationSpec();

    public TicketMigration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // The new table links each ticket to a Customer and to a Card, and ON DELETE CASCADE
        // removes tickets when either parent row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Ticket` (`TicketId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TicketEshopTransactionId` TEXT NOT NULL, `TicketEshopCustomerCardId` TEXT NOT NULL, `TicketEshopCustomerId` TEXT NOT NULL, `TicketPurchased` TEXT NOT NULL, `TicketCustomerProfileNo` INTEGER NOT NULL, `TicketCustomerProfileName` TEXT NOT NULL, `TicketTariffProfileNo` INTEGER NOT NULL, `TicketTariffProfileName` TEXT NOT NULL, `TicketTariffProfileTimeTypeCode` INTEGER NOT NULL, `TicketTariffProfileTimeValue` INTEGER NOT NULL, `TicketZonesNo` TEXT NOT NULL, `TicketCouponTypeNo` INTEGER NOT NULL, `TicketJourneyTypeNo` INTEGER NOT NULL, `TicketPassengersCount` INTEGER NOT NULL, `TicketValidFrom` TEXT NOT NULL, `TicketValidTo` TEXT NOT NULL, `TicketAmount` REAL NOT NULL, `TicketAmountVat` REAL NOT NULL, `TicketAmountVatFree` REAL NOT NULL, `TicketVat` REAL NOT NULL, `TicketPaymentMethodTypeId` INTEGER NOT NULL, `TicketLastSync` TEXT NOT NULL, FOREIGN KEY(`TicketEshopCustomerId`) REFERENCES `Customer`(`CustomerEshopCustomerId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`TicketEshopCustomerCardId`) REFERENCES `Card`(`CardEshopCustomerCardId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Columns pair up by position in the two lists, and TicketId is copied as well, so
        // existing ticket ids survive the rebuild.
        db.execSQL("INSERT INTO `_new_Ticket` (`TicketZonesNo`,`TicketTariffProfileName`,`TicketAmount`,`TicketAmountVat`,`TicketVat`,`TicketPassengersCount`,`TicketTariffProfileNo`,`TicketCustomerProfileName`,`TicketValidTo`,`TicketEshopCustomerCardId`,`TicketId`,`TicketJourneyTypeNo`,`TicketCustomerProfileNo`,`TicketTariffProfileTimeTypeCode`,`TicketCouponTypeNo`,`TicketEshopTransactionId`,`TicketValidFrom`,`TicketPaymentMethodTypeId`,`TicketPurchased`,`TicketAmountVatFree`,`TicketEshopCustomerId`,`TicketLastSync`,`TicketTariffProfileTimeValue`) SELECT `TicketZonesNo`,`TicketTariffProfileName`,`TicketAmount`,`TicketAmountVat`,`TicketVat`,`Ticket`,`TicketTariffProfileNo`,`TicketCustomerProfileName`,`TicketValidTo`,`TicketEshopCustomerCardId`,`TicketId`,`TicketJourneyTypeNo`,`TicketCustomerProfileNo`,`TicketTariffProfileTimeTypeCode`,`TicketCouponTypeNo`,`TicketEshopTransactionId`,`TicketValidFrom`,`TicketPaymentMethodTypeId`,`TicketPurchased`,`TicketAmountVatFree`,`TicketEshopCustomerId`,`TicketLastSync`,`TicketTariffProfileTimeValue` FROM `Ticket`");
        // Dropping the old table also drops its indexes, which is why they are created again
        // below.
        db.execSQL("DROP TABLE `Ticket`");
        db.execSQL("ALTER TABLE `_new_Ticket` RENAME TO `Ticket`");
        // Index names follow Room's index_<table>_<columns> form, which Room compares against the
        // entity after migration.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Ticket_TicketEshopCustomerCardId_TicketValidFrom_TicketValidTo` ON `Ticket` (`TicketEshopCustomerCardId`, `TicketValidFrom`, `TicketValidTo`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Ticket_TicketEshopCustomerCardId` ON `Ticket` (`TicketEshopCustomerCardId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Ticket_TicketEshopCustomerId` ON `Ticket` (`TicketEshopCustomerId`)");

        // Throws if any ticket points at a missing customer or card, so the migration fails before
        // the hook runs.
        DBUtil.foreignKeyCheck(db, "Ticket");
        // Post-migration hook of the database's migration spec
        ticketCallback.onPostMigrate(db);
    }
}
