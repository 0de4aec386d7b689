/*
 * Runs one periodic sync pass. It looks up the customer and requires a library instance, then does
 * best-effort notification-token upkeep and renews the user session. It then starts sync tasks on
 * the main dispatcher and waits for all of them. The date task always runs; the other two run only
 * when renewal ends in OK. Failures leave as VirtualCardLibException, with other exceptions
 * wrapped as UNKNOWN.
 */
package app.virtualcard

import android.util.Log
import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class SyncPeriodicallyAsyncCoroutine(
        private val virtualCardLib: VirtualCardLib,
        private val tasks: ArrayList<Deferred<Any?>>
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Any?> {
        val tag = VirtualCardLib::class.simpleName
        // A failing lookup counts as no customer; later errors then carry a null customer id.
        val customer = try {
            virtualCardLib.getCustomer()
        } catch (exception: Exception) {
            null
        }
        // The lookup comes first, so this error can still carry the customer id when one was
        // found.
        if (virtualCardLib.instance == null) throw VirtualCardLibException(StatusCode.NO_VIRTUAL_CARD_LIB_INSTANCE_EXISTS, customerId = customer?.eshopCustomerId)

        try {
            try {
                virtualCardLib.removeOldNotificationTokensAsync()
            } catch (exception: Exception) {
                Log.d(tag, "VirtualCardLib.syncPeriodicallyAsync()->removeOldNotificationTokensAsync()", exception)
            }

            if (customer != null) {
                try {
                    // The token is updated only when the customer has a messaging token; a missing
                    // bound card passes a null card id.
                    if (!customer.firebaseCloudMessagingToken.isNullOrEmpty()) {
                        val boundVirtualCard = customer.getBoundVirtualCardAsync()
                        virtualCardLib.changeNotificationTokenAsync(customer, boundVirtualCard?.eshopCustomerCardId, false)
                    }
                } catch (exception: Exception) {
                    Log.d(tag, "VirtualCardLib.syncPeriodicallyAsync()->changeNotificationTokenAsync()", exception)
                }
            }

            // An unavailable server or an unexpected failure still counts as a successful renewal
            val renewStatus = try {
                virtualCardLib.renewUserSessionAsync()
            } catch (exception: VirtualCardLibException) {
                // Any other library error code is kept, which skips the two OK-only tasks below
                // without failing the pass.
                if (exception.errorCode == StatusCode.SERVER_UNAVAILABLE) StatusCode.OK else exception.errorCode
            } catch (exception: Exception) {
                Log.d(tag, "VirtualCardLib.syncPeriodicallyAsync()->renewUserSessionAsync()", exception)
                StatusCode.OK
            }

            tasks.add(scope.async(Dispatchers.Main) { SyncPeriodicallyDateTask(virtualCardLib)() })

            if (renewStatus == StatusCode.OK) {
                tasks.add(scope.async(Dispatchers.Main) { SyncPeriodicallyTask(virtualCardLib)() })
                tasks.add(scope.async(Dispatchers.Main) { SyncPeriodicallySecureTask(virtualCardLib)() })
            }

            // Awaits every Deferred in the caller-supplied list, including entries added before
            // this call; a failing task throws here and is handled below.
            return tasks.awaitAll()
        } catch (exception: VirtualCardLibException) {
            Log.d(VirtualCardLib::class.simpleName, "VirtualCardLib.syncPeriodicallyAsync()", exception)

            throw exception
        } catch (exception: Exception) {
            Log.d(VirtualCardLib::class.simpleName, "VirtualCardLib.syncPeriodicallyAsync()", exception)

            // Non-library failures are wrapped as UNKNOWN, keeping the original as the cause.
            throw VirtualCardLibException(StatusCode.UNKNOWN, cause = exception, customerId = customer?.eshopCustomerId)
        }
    }
}
