/*
 * Launches ProcessPaymentGatewayTask as a child of the given scope, on the IO dispatcher with the
 * handler in its context, then suspends until that child ends.
 */
package app.virtualcard

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ProcessPaymentGatewayCoroutine(private val handler: CoroutineExceptionHandler,
                                              private val virtualCardLib: VirtualCardLib) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The handler is used only when the scope is a supervisor, as ProcessPaymentGatewayLambda
        // passes it; under a plain parent the failure goes up instead.
        val job = scope.launch(Dispatchers.IO.plus(handler)) {
            ProcessPaymentGatewayTask(virtualCardLib).invoke()
        }

        try {
            // join does not rethrow the child's failure.
            job.join()
        } catch (e: Exception) {
            // failures of the task are reported by the exception handler
        }
    }
}
