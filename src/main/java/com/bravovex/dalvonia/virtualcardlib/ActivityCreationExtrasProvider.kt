/*
 * Supplies ViewModel creation extras, preferring a caller-given producer and otherwise falling
 * back to the activity's defaults.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val result = extrasProducer?.invoke()
        // The result is null only when no producer was given, because the producer's own return
        // type is non-null.
        if (result != null) {
            return result
        }

        val default = activity.defaultViewModelCreationExtras
        return default
    }
}
