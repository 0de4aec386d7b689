/*
 * Collects view model initializers keyed by class and hands them to a ViewModelProvider.Factory.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class ViewModelRegistry {

    private val factories = arrayListOf<InitializerEntry<*>>()

    fun build(): ViewModelProvider.Factory {
        // Snapshots the list into a new array, so later registrations miss this factory.
        return ViewModelFactory(*factories.toTypedArray())
    }

    fun <T: ViewModel> register(clazz: KClass<T>, initializer: ViewModelInitializer.() -> T) {
        factories.add(InitializerEntry(clazz.java, initializer))
    }
}
