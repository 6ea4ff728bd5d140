/*
 * Creates a ViewModel by running the initializers registered for exactly the requested class with
 * the supplied extras; a class with no registered initializer makes create throw
 * IllegalArgumentException.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel?> create(modelClass: Class<T>, extras: ViewModelExtras): T {
        // The last initializer registered for the class decides the result.
        return initializers.fold<ViewModelInitializer<*>, ViewModel?>(null) { acc, viewModel ->
            if (viewModel.clazz == modelClass) {
                // Every matching initializer is invoked in turn, not only the last; with entries
                // registered for Foo, Bar and Foo, create(Foo) runs both Foo lambdas and returns
                // the second result.
                viewModel.initializer(extras) as? ViewModel
            } else {
                acc
            }
        } as T?
                ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
