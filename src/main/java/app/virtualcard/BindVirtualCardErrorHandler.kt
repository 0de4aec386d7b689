/*
 * Coroutine exception handler that only logs each uncaught failure at debug level, tagged with the
 * VirtualCardLib class name and carrying the throwable.
 */
package app.virtualcard

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The key must be CoroutineExceptionHandler.Key so coroutines can find this handler in their
 * context.
 */
class BindVirtualCardErrorHandler(key: CoroutineExceptionHandler.Key)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.d(VirtualCardLib::class.simpleName, "Error bindVirtualCardAsync()->sync(...)", exception)
    }
}
