/*
 * Opens a supervisorScope and runs ProcessPaymentGatewayCoroutine in it, so the task's failure
 * reaches the handler and does not cancel the caller.
 */
package app.virtualcard

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.supervisorScope

internal class ProcessPaymentGatewayLambda(private val handler: CoroutineExceptionHandler,
                                           private val virtualCardLib: VirtualCardLib) {

    suspend operator fun invoke() {
        supervisorScope {
            ProcessPaymentGatewayCoroutine(handler, virtualCardLib).invoke(this)
        }
    }
}
