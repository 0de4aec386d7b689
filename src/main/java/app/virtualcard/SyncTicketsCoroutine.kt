/*
 * Runs a public-level ticket sync on the main dispatcher inside a supervisor scope and waits for
 * it, so its failure never fails the caller.
 */
package app.virtualcard

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

internal class SyncTicketsCoroutine(
        private val ticket: CoroutineExceptionHandler,
        private val virtualCard: VirtualCardLib
) {
    suspend operator fun invoke() {
        supervisorScope {
            // With a supervisor scope, an uncaught failure in this job goes to the supplied
            // handler instead of the scope.
            val job = launch(Dispatchers.Main + ticket) {
                virtualCard.syncTickets(SecurityLevel.PUBLIC)
            }

            try {
                job.join()
            } catch (exception: Exception) {
                // A failed or cancelled sync is not propagated
            }
        }
    }
}
