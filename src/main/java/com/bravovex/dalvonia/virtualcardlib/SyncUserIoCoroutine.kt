/*
 * Starts startSyncUser as a child coroutine of the receiver scope and returns without waiting for
 * it to finish.
 */
package com.bravovex.dalvonia.virtualcardlib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal suspend fun CoroutineScope.syncUserIo(context: CoroutineContext) {
    // Context elements on the right of plus win, so a dispatcher inside context replaces
    // Dispatchers.IO.
    launch(Dispatchers.IO + context) { startSyncUser() }
}
