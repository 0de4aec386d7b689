/*
 * Adds two nullable text columns to Customer for schema version 2 to 3, and existing rows read
 * NULL in both.
 */
package com.bravovex.dalvonia.virtualcardlib.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration2To3 extends Migration {
    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
            "ALTER TABLE `Customer` ADD COLUMN `CustomerProfileValidity2Name`" +
                " TEXT DEFAULT NULL"
        );
        // ADD COLUMN appends, so this order only decides column position.
        database.execSQL(
            "ALTER TABLE `Customer` ADD COLUMN `CustomerProfileValidity1Name`" +
                " TEXT DEFAULT NULL"
        );
    }
}
