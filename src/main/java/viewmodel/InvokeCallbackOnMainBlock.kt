/*
 * Runs a nullable-string callback on the main dispatcher from a suspending caller, then resumes.
 */
package viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TicketNewViewModel.suspendCallbackOnDispatcherMain(callback: (String?) -> Unit, msg: String?) {
    withContext(Dispatchers.Main) {
        callback(msg)
    }
}
