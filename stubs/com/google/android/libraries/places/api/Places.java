// Stand-in for the Places SDK entry point (com.google.android.libraries.places:places), which the registry
// does not serve: initialize keeps the key, createClient hands out a client answering from PlacesDataSource.
package com.google.android.libraries.places.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.PlacesDataSource;

public final class Places {
    private static String apiKey;
    private static PlacesDataSource dataSource = new PlacesDataSource();

    private Places() {
    }

    public static void initialize(@NonNull Context context, @NonNull String key) {
        apiKey = key;
    }

    /** Throws until initialize has been called, as the SDK does. */
    @NonNull
    public static PlacesClient createClient(@NonNull Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient.DataSourceClient(dataSource);
    }

    /** The one seam of this stand-in: where the clients created from now on take their answers. */
    public static void setDataSource(@NonNull PlacesDataSource source) {
        dataSource = source;
    }
}
