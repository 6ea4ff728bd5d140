/*
 * Wraps a single Bundle created with the builder; each put writes into it, and getBundle hands
 * back that same instance.
 */
package app.bundle

import android.os.Bundle

class BundleBuilder {

    private val bundle = Bundle()

    fun getBundle(): Bundle {
        return bundle
    }

    fun putString(key: String, value: String) {
        bundle.putString(key, value)
    }

    fun putParcelableArray(key: String, value: Array<Bundle>) {
        bundle.putParcelableArray(key, value)
    }
}
