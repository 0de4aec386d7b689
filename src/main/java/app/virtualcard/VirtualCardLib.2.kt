package app.virtualcard

import android.util.Log
import be.b1_2
import eshop.model.Coupon
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class VirtualCardLib {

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

    private suspend inline fun syncUserLaunchCoroutine(handler : CoroutineExceptionHandler, lib: VirtualCardLib) {
        // supervisorScope returns only after the launched child completes, and one failing child
        // does not cancel it. The caller suspends until the whole step ends, whatever its outcome.
        supervisorScope {
            syncUserAwaitCoroutine(handler, lib)
        }
    }

    private suspend inline fun CoroutineScope.syncUserAwaitCoroutine(handler: CoroutineExceptionHandler, lib: VirtualCardLib) {
        // Launched as a child of the supervisorScope, so a failure in syncVirtualCard goes to this
        // handler, not to the caller, and does not cancel the scope.
        val task = launch(b1_2.b() + handler) {
            lib.syncVirtualCard()
        }
        try {
            // join waits for the child to finish but does not rethrow its failure. The catch only
            // swallows cancellation of the waiting coroutine, so the sync chain always returns
            // normally.
            task.join()
        } catch (exception: Exception) {
            // ignored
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

    private suspend inline fun syncVirtualCardLaunchCoroutine(handler : CoroutineExceptionHandler, lib: VirtualCardLib) {
        supervisorScope {
            syncVirtualCardAwaitCoroutine(handler, lib)
        }
    }

    private suspend inline fun CoroutineScope.syncVirtualCardAwaitCoroutine(
        handler: CoroutineExceptionHandler,
        lib: VirtualCardLib
    ) {
        // The same pattern as the user step: a failing syncTickets is logged by the handler, and
        // the supervisorScope stays active.
        val task = launch(b1_2.b() + handler) {
            lib.syncTickets()
        }
        try {
            task.join()
        } catch (exception: Exception) {
            // ignored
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

    private suspend inline fun syncTicketsLaunchCoroutine(handler : CoroutineExceptionHandler, lib: VirtualCardLib) {
        supervisorScope {
            syncTicketsAwaitCoroutine(handler, lib)
        }
    }

    private suspend inline fun CoroutineScope.syncTicketsAwaitCoroutine(handler: CoroutineExceptionHandler, lib: VirtualCardLib) {
        val task3 = launch(b1_2.b() + handler) {
            // The false argument is passed as is. Its meaning is defined by sync, not here.
            lib.sync(false)
        }
        try {
            task3.join()
        } catch (exception: Exception) {
            // ignored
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
}
