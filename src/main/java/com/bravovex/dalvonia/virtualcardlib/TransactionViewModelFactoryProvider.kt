/*
 * Wraps the activity's default ViewModel factory lookup as a function object, as
 * ActivityViewModelFactoryProvider does.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default ViewModel factory.
 */
class TransactionViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Read on each call, not captured at construction.
        val default = activity.defaultViewModelProviderFactory
        return default
    }
}
