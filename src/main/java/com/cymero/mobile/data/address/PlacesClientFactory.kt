/*
 * Creates a Places SDK client from a Context; Places must be initialized before createPlacesClient
 * is called, or creation fails.
 */
package com.cymero.mobile.data.address

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient

object PlacesClientFactory {

    fun createPlacesClient(context: Context): PlacesClient {
        // Create a new Places client instance
        return Places.createClient(context)
    }
}
