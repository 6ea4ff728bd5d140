package com.cymero.mobile.data.address;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Preconditions;

public final class ProvidePlacesClientFactory {
    /**
     * Static provider; the client passes through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static PlacesClient providePlacesClient(Context context) {
        return Preconditions.checkNotNullFromProvides(PlacesClientFactory.INSTANCE.createPlacesClient(context));
    }
}
