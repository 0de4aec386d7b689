/*
 * Suspends until the sync launched by syncUserIo finishes; within supervisorScope, a failure of
 * that job does not cancel the caller.
 */
package com.bravovex.dalvonia.virtualcardlib

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.supervisorScope

internal suspend fun syncUser(context: CoroutineContext) = supervisorScope { syncUserIo(context) }
