/*
 * Exposes the activity's ViewModelStore as a function, so view models kept there are scoped to the
 * activity.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val store = activity.viewModelStore
        return store
    }
}
