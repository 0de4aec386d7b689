/*
 * Abstract Room database of the library whose six abstract getters each return one of its DAO
 * objects.
 */
package cz.solretra.mapphonelib.db;

import androidx.room.RoomDatabase;

import account.dao.AccountDao;
import account.dao.DeviceIdentificationDao;
import account.dao.IdentityPackDao;
import account.dao.PinKeyDao;
import account.dao.ProductDao;
import account.dao.VisNewDao;

import org.jetbrains.annotations.NotNull;

/**
 * Room database of the MapPhone library, exposing its Dao objects.
 */
public abstract class MapPhoneDatabase extends RoomDatabase {
    @NotNull
    public abstract AccountDao getAccountDao();

    @NotNull
    public abstract DeviceIdentificationDao getCardDao();

    @NotNull
    public abstract IdentityPackDao getIdentityPackDao();

    @NotNull
    public abstract PinKeyDao getProductDao();

    @NotNull
    public abstract ProductDao getTandemDao();

    @NotNull
    public abstract VisNewDao getParkingDao();
}
