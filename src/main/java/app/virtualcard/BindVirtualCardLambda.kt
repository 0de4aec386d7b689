/*
 * Calls bindDisabledScope with the given handler inside a supervisorScope, with virtualCardLib as
 * the receiver.
 */
package app.virtualcard

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.supervisorScope

internal class BindVirtualCardLambda(private val handler: CoroutineExceptionHandler,
                                     private val virtualCardLib: VirtualCardLib) {

    suspend operator fun invoke() {
        // A failing child does not cancel its siblings, and this call waits for all children to
        // end.
        supervisorScope {
            with(virtualCardLib) { bindDisabledScope(handler) }
        }
    }
}
