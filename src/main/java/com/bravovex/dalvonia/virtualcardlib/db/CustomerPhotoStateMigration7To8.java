/*
 * Moves the schema from version 7 to 8 by adding three nullable integer columns to Customer in
 * place, without copying any rows.
 */
package com.bravovex.dalvonia.virtualcardlib.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

class CustomerPhotoStateMigration7To8 extends Migration {
    public CustomerPhotoStateMigration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // DEFAULT NULL means each existing customer row reads NULL in each of the new columns.
        db.execSQL("ALTER TABLE `Customer` ADD COLUMN `CustomerLastDiscountEntitlementDocumentPhotoStateId` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `Customer` ADD COLUMN `CustomerLastPersonalIdentityDocumentPhotoStateId` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `Customer` ADD COLUMN `CustomerLastPhotoPhotoStateId` INTEGER DEFAULT NULL");
    }
}
