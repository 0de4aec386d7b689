/*
 * Logs a throwable from the visual inspection element flow at error level; it does not rethrow.
 */
package com.bravovex.dalvonia.virtualcardlib

import android.util.Log

internal class InspectionFlowErrorHandler {
    fun handle(e: Throwable) {
        Log.e("VirtualCardLibActivity", "VirtualCardLib.getVisualInspectionElementsFlowable exception", e)
    }
}
