/*
 * Triggers a VirtualCardLib user sync and swallows any Exception it throws, including
 * cancellation.
 */
package com.bravovex.dalvonia.virtualcardlib

import app.virtualcard.VirtualCardLib

internal suspend fun startSyncUser() {
    try {
        VirtualCardLib.getInstance().syncUser()
    } catch (e: Exception) {
        // Sync failures are ignored.
    }
}
