package com.cymero.mobile.data.address;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import ue.b_2;

public final class ProvidePlacesClientFactory implements sf.a_2 {
    /**
     * Static provider; the client passes through b_2.d before being returned.
     */
    public static PlacesClient providePlacesClient(Context context) {
        return b_2.d(PlacesClientFactory.INSTANCE.providePlacesClient(context));
    }
}
