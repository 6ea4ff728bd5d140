// Part of the Places SDK stand-in (no counterpart in the SDK): the one place the stand-in's PlacesClient
// takes its answers from. This default knows no places; a data source over the app's backend data replaces
// it through Places.setDataSource (or fills these two methods).
package com.google.android.libraries.places.api.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.Collections;
import java.util.List;

public class PlacesDataSource {

    /** The predictions for the request's query; none here. */
    @NonNull
    public List<AutocompletePrediction> findAutocompletePredictions(@NonNull FindAutocompletePredictionsRequest request) {
        return Collections.emptyList();
    }

    /** The place with the request's id, or null when there is none (the client then fails with NOT_FOUND). */
    @Nullable
    public Place fetchPlace(@NonNull FetchPlaceRequest request) {
        return null;
    }
}
