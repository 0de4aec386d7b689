/*
 * Exposes the activity's ViewModelStore as a function, behaving as ActivityViewModelStoreProvider
 * does.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class TransactionViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val store = activity.viewModelStore
        return store
    }
}
