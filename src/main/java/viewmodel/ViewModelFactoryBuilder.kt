/*
 * Collects initializers in the order they are registered and, on build, hands a copy of them to a
 * ViewModelFactory; the order matters because the last initializer registered for a class decides
 * the result.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {
    private val initializers = mutableListOf<ViewModelInitializer<*>>()
    fun build(): ViewModelProvider.Factory = ViewModelFactory(*initializers.toTypedArray())

    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (ViewModelExtras) -> T) {
        initializers += ViewModelInitializer(clazz.java, initializer)
    }
}
