// Stand-in for the Places SDK's Place (places, not served): the fields the app asks for (name, address,
// location) and the Field names it asks with.
package com.google.android.libraries.places.api.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    /**
     * Only three of the library's many field names exist here.
     */
    public enum Field {
        ADDRESS, LAT_LNG, NAME
    }

    private final String name;
    private final String address;
    private final LatLng latLng;

    private Place(String name, String address, LatLng latLng) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    @Nullable
    public LatLng getLatLng() {
        return latLng;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String name;
        private String address;
        private LatLng latLng;

        @NonNull
        public Builder setName(@Nullable String name) {
            this.name = name;
            return this;
        }

        @NonNull
        public Builder setAddress(@Nullable String address) {
            this.address = address;
            return this;
        }

        @NonNull
        public Builder setLatLng(@Nullable LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        @NonNull
        public Place build() {
            return new Place(name, address, latLng);
        }
    }
}
