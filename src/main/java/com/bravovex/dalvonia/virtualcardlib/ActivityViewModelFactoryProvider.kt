/*
 * Wraps the activity's default factory lookup as a function object, the form ViewModelLazy takes.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default ViewModel factory.
 */
class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Read on each call rather than captured at construction.
        val default = activity.defaultViewModelProviderFactory
        return default
    }
}
