package app.virtualcard

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import app.AppConfig
import app.model.EshopWs
import com.bravovex.dalvonia.virtualcardlib.db.VirtualCardLibDb
import eshop.model.Coupon
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The virtual card library: one shared instance that the app configures (configure) and that
 * talks to the eshop web service through [eshopWs]. The operations that keep the customer, cards,
 * tickets and keys in the library's Room database (VirtualCardLibDb) are in VirtualCardLibSync.kt.
 */
class VirtualCardLib {

    /** The configuration given to [configure]; the library is unusable without one. */
    @Volatile
    var config: VirtualCardConfig? = null

    /** The eshop web service client, set up by [configure]. */
    val eshopWs: EshopWs = EshopWs()

    /** The shared instance while this one is it; null once released. */
    @get:JvmName("getInstanceOrNull")
    val instance: VirtualCardLib?
        get() = current

    /**
     * Checks the configuration and points the web service client at its URL, timeouts and service
     * key. Throws VirtualCardLibException with the BAD_CONFIG_* status of the first bad value.
     */
    @Synchronized
    fun configure(config: VirtualCardConfig) {
        config.validate()
        this.config = config
        AppConfig.instance.virtualCardConfig = config
        eshopWs.configure(config.eshopWsUrl, config.eshopWsConnectionTimeoutMilliseconds,
            config.eshopWsConnectionReadTimeoutMilliseconds, config.eshopWsConnectionWriteTimeoutMilliseconds)
        eshopWs.sessionToken = config.eshopWsServiceKey
        synchronized(Companion) {
            if (current == null) current = this
        }
    }

    /** Closes the database and drops this instance; the next getInstance() makes a new one. */
    fun release() {
        synchronized(Companion) {
            openedDatabase?.close()
            openedDatabase = null
            if (current === this) current = null
        }
    }

    /** Opens the virtual card screens (VirtualCardActivity) with this configuration. */
    fun openApp(activity: Activity) {
        val intent = Intent().setClassName(activity, VIRTUAL_CARD_ACTIVITY)
        config?.let { intent.putExtra("VirtualCardLibConfig", it) }
        activity.startActivity(intent)
    }

    /** Opens the virtual card screens on the card (the activity's start decision picks the screen). */
    fun openCards(activity: Activity) = openApp(activity)



    /**
     * Only logs the error. The key argument must be CoroutineExceptionHandler.Key, or the
     * coroutine machinery will not find this element as the handler.
     */
    class SyncUserExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d(
                VirtualCardLib::class.simpleName,
                "Error syncUserAsync()->syncVirtualCardAsync()",
                exception
            )

        }
    }

    /**
     * Logs with the same tag and message as SyncUserExceptionHandler, so entries from the two
     * cannot be told apart in the log.
     */
    class SyncUserFallbackExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d(
                VirtualCardLib::class.simpleName,
                "Error syncUserAsync()->syncVirtualCardAsync()",
                exception
            )

        }
    }

    class SyncVirtualCardExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d(
                VirtualCardLib::class.simpleName,
                "Error syncVirtualCardAsync()->syncTicketsAsync()",
                exception
            )

        }
    }

    class SyncVirtualCardFallbackExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d(
                VirtualCardLib::class.simpleName,
                "Error syncVirtualCardAsync()->syncTicketsAsync()",
                exception
            )

        }
    }

    class SyncTicketsExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d(VirtualCardLib::class.simpleName, "Error syncTicketsAsync()->sync(...)", exception)
        }
    }

    class SyncTicketsFallbackExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d(VirtualCardLib::class.simpleName, "Error syncTicketsAsync()->sync(...)", exception)
        }
    }

    /**
     * The type parameter T is unused. Comparison is always between two Coupon values.
     */
    class TicketOrderComparator<T> : Comparator<Coupon> {
        override fun compare(first: Coupon, second: Coupon): Int {
            // Orders coupons by dateTimeTo, earliest first. compareValues puts null before any
            // non-null value, and two nulls compare equal.
            return compareValues(first.dateTimeTo, second.dateTimeTo)
        }
    }

    companion object {
        /** Named, not referenced: the activity belongs to the screens and this class must not depend on them. */
        const val VIRTUAL_CARD_ACTIVITY = "com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity"

        @Volatile
        private var current: VirtualCardLib? = null

        /** The database opened for the shared instance (a VirtualCardLibDb); closed by release(). */
        @Volatile
        internal var openedDatabase: RoomDatabase? = null

        /** The shared instance, made on first use. */
        @JvmStatic
        fun getInstance(): VirtualCardLib = synchronized(this) {
            current ?: VirtualCardLib().also { current = it }
        }

        @JvmStatic
        fun get(): VirtualCardLib = getInstance()

        @get:JvmName("instance")
        val instance: VirtualCardLib
            get() = getInstance()

        /** The database of the library, opened on first use: migration 6 -> 7 here, the Impl supplies the others. */
        fun getDatabase(lib: VirtualCardLib? = null): VirtualCardLibDb? = synchronized(this) {
            (openedDatabase as VirtualCardLibDb?)?.let { return it }
            val context = (lib ?: getInstance()).config?.context ?: return null
            Room.databaseBuilder(context.applicationContext, VirtualCardLibDb::class.java, "VirtualCardLib.db")
                .addMigrations(VirtualCardLibDb.migration6To7())
                .build()
                .also { openedDatabase = it }
        }

        val database: VirtualCardLibDb?
            @JvmName("database") get() = getDatabase()
    }
}
