/*
 * Exception handler for the payment gateway path: it only logs the throwable at debug level,
 * tagged with the VirtualCardLib class name, and does not rethrow it.
 */
package app.virtualcard

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Pass CoroutineExceptionHandler.Key so the launch context resolves this element as its handler.
 */
class ProcessPaymentGatewayErrorHandler(key: CoroutineExceptionHandler.Key)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.d(VirtualCardLib::class.simpleName,
                "Error processPaymentGatewayResultAsync()->syncTicketsAsync()", exception)
    }
}
