/*
 * Declares the app's Room database. The DAO getters are abstract and left for a concrete subclass
 * to implement, and the class also holds a hand-written migration from schema 6 to 7 and a spec
 * type for automatic migrations. The 6-to-7 migration lives in one static field, and the static
 * method and the Companion accessor both hand out that same instance, so callers can register it
 * when they build the database.
 */
package com.bravovex.dalvonia.virtualcardlib.db;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.customer.CardListDao;
import app.customer.CustomerPhotoListSource;
import app.customer.RecordDao;
import app.customer.SyncDao;
import app.customer.TicketRepository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class VirtualCardLibDb extends RoomDatabase {
    /**
     * This is the only Companion instance, since the Companion constructor is private.
     */
    @NotNull
    public static final Companion Companion = new Companion();

    // Drops and recreates the Ticket table, so existing ticket rows are discarded.
    @NotNull
    private static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // IF EXISTS lets the step run even when no Ticket table is present.
            database.execSQL("DROP TABLE IF EXISTS 'Ticket'");
            // Compared with the layout built in Migration1To2, TicketJourneyTypeNo and
            // TicketPaymentMethodTypeId become INTEGER, TicketPassengersCount is added and the
            // `Ticket` column is gone. The table starts empty.
            database.execSQL("CREATE TABLE 'Ticket' ('TicketId' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'TicketEshopTransactionId' TEXT NOT NULL, 'TicketEshopCustomerCardId' TEXT NOT NULL, 'TicketEshopCustomerId' TEXT NOT NULL, 'TicketPurchased' TEXT NOT NULL, 'TicketCustomerProfileNo' INTEGER NOT NULL, 'TicketCustomerProfileName' TEXT NOT NULL, 'TicketTariffProfileNo' INTEGER NOT NULL, 'TicketTariffProfileName' TEXT NOT NULL, 'TicketTariffProfileTimeTypeCode' INTEGER NOT NULL, 'TicketTariffProfileTimeValue' INTEGER NOT NULL, 'TicketZonesNo' TEXT NOT NULL, 'TicketCouponTypeNo' INTEGER NOT NULL, 'TicketJourneyTypeNo' INTEGER NOT NULL, 'TicketPassengersCount' INTEGER NOT NULL, 'TicketValidFrom' TEXT NOT NULL, 'TicketValidTo' TEXT NOT NULL, 'TicketAmount' REAL NOT NULL, 'TicketAmountVat' REAL NOT NULL, 'TicketAmountVatFree' REAL NOT NULL, 'TicketVat' REAL NOT NULL, 'TicketPaymentMethodTypeId' INTEGER NOT NULL, 'TicketLastSync' TEXT NOT NULL, FOREIGN KEY('TicketEshopCustomerId') REFERENCES 'Customer'('CustomerEshopCustomerId') ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY('TicketEshopCustomerCardId') REFERENCES 'Card'('CardEshopCustomerCardId') ON UPDATE NO ACTION ON DELETE CASCADE )");
            // Plain CREATE INDEX works here because dropping the table removed its indexes; an
            // index of the same name left in place would make it fail.
            database.execSQL("CREATE INDEX 'index_Ticket_TicketEshopCustomerCardId' ON 'Ticket' ('TicketEshopCustomerCardId')");
            database.execSQL("CREATE INDEX 'index_Ticket_TicketEshopCustomerCardId_TicketValidFrom_TicketValidTo' ON 'Ticket' ('TicketEshopCustomerCardId', 'TicketValidFrom', 'TicketValidTo')");
            database.execSQL("CREATE INDEX 'index_Ticket_TicketEshopCustomerId' ON 'Ticket' ('TicketEshopCustomerId')");
        }
    };

    /**
     * Returns the shared field, so repeated calls give the same object.
     */
    public static final Migration migration6To7() {
        return migration6To7;
    }

    @NotNull
    public abstract CardListDao getCustomerDao();

    @NotNull
    public abstract RecordDao getCardDao();

    @NotNull
    public abstract CustomerPhotoListSource getTicketDao();

    @NotNull
    public abstract TicketRepository getCustomerPhotoDao();

    @Nullable
    public abstract SyncDao getVisualInspectionKeyDao();

    /**
     * Passes straight to the interface's default onPostMigrate, so it adds no work of its own
     * after an automatic migration.
     */
    public static final class DefaultMigrationSpec implements AutoMigrationSpec {
        @Override
        public void onPostMigrate(SupportSQLiteDatabase database) {
            AutoMigrationSpec.super.onPostMigrate(database);
        }
    }

    public static final class Companion {
        private Companion() {}

        @NotNull
        public final Migration getMigration6To7() {
            // Delegates to the static accessor, so both routes return the same migration object.
            return VirtualCardLibDb.migration6To7();
        }
    }
}
