/*
 * Supplies ViewModel creation extras from a given producer when present, else the activity's
 * defaults, exactly as ActivityCreationExtrasProvider does.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class TransactionCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val result = extrasProducer?.invoke()
        // Null only when no producer was given, since the producer cannot return null.
        if (result != null) {
            return result
        }

        val default = activity.defaultViewModelCreationExtras
        return default
    }
}
