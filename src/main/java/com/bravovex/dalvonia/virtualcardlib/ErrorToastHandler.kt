/*
 * Shows an error message to the user as a long-duration toast on the activity.
 */
package com.bravovex.dalvonia.virtualcardlib

import android.widget.Toast

internal class ErrorToastHandler(private val activity: VirtualCardActivity) {
    fun showError(errorMessage: String) {
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
    }
}
