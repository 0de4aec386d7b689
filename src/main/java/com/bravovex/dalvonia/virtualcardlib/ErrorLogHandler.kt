/*
 * Logs any uncaught coroutine failure at debug level, tagged with the library exception's simple
 * name and a fixed onCreate message; it neither rethrows nor recovers.
 */
package com.bravovex.dalvonia.virtualcardlib

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorLogHandler(key: CoroutineExceptionHandler.Key) :
  AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    Log.d(
      VirtualCardLibException::class.simpleName,
      "VirtualCardActivity.onCreate()",
      exception,
    )
  }
}
