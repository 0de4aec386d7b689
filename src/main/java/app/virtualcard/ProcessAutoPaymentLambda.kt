/*
 * Opens a supervisorScope and runs ProcessAutoPaymentCoroutine in it, so the task's failure
 * reaches the handler and does not cancel the caller.
 */
package app.virtualcard

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.supervisorScope

internal class ProcessAutoPaymentLambda(private val handler: CoroutineExceptionHandler,
                                        private val virtualCardLib: VirtualCardLib) {

    suspend operator fun invoke() {
        supervisorScope {
            ProcessAutoPaymentCoroutine(handler, virtualCardLib).invoke(this)
        }
    }
}
