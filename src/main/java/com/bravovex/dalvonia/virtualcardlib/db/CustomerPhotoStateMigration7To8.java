package com.bravovex.dalvonia.virtualcardlib.db;

import u3.g_2;

class CustomerPhotoStateMigration7To8 extends r3.c_2 {
    public CustomerPhotoStateMigration7To8() {
        super(7, 8);
    }

    @Override
    public void a(g_2 db) {
        // Existing rows get NULL in each new column. ADD COLUMN is not idempotent: running it on a
        // table that already has the column fails.
        db.q("ALTER TABLE `Customer` ADD COLUMN `CustomerLastDiscountEntitlementDocumentPhotoStateId` INTEGER DEFAULT NULL");
        db.q("ALTER TABLE `Customer` ADD COLUMN `CustomerLastPersonalIdentityDocumentPhotoStateId` INTEGER DEFAULT NULL");
        db.q("ALTER TABLE `Customer` ADD COLUMN `CustomerLastPhotoPhotoStateId` INTEGER DEFAULT NULL");
    }
}
