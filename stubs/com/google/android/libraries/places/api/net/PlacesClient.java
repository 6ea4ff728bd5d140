// Stand-in for the Places SDK client (com.google.android.libraries.places:places, not served): the two calls
// the app makes, each a play-services Task completed with what PlacesDataSource hands back.
package com.google.android.libraries.places.api.net;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.Place;

public interface PlacesClient {

    @NonNull
    Task<FetchPlaceResponse> fetchPlace(@NonNull FetchPlaceRequest request);

    @NonNull
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(@NonNull FindAutocompletePredictionsRequest request);

    /** The client Places.createClient returns. */
    final class DataSourceClient implements PlacesClient {
        private final PlacesDataSource source;

        public DataSourceClient(PlacesDataSource source) {
            this.source = source;
        }

        @NonNull
        @Override
        public Task<FetchPlaceResponse> fetchPlace(@NonNull FetchPlaceRequest request) {
            // The task is settled before it is returned, on the caller's thread, whereas the
            // library's client answers asynchronously over the network.
            TaskCompletionSource<FetchPlaceResponse> result = new TaskCompletionSource<>();
            try {
                Place place = source.fetchPlace(request);
                if (place == null) {
                    result.setException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + request.getPlaceId())));
                } else {
                    result.setResult(FetchPlaceResponse.newInstance(place));
                }
            } catch (Exception e) {
                result.setException(e);
            }
            return result.getTask();
        }

        @NonNull
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(@NonNull FindAutocompletePredictionsRequest request) {
            TaskCompletionSource<FindAutocompletePredictionsResponse> result = new TaskCompletionSource<>();
            try {
                result.setResult(FindAutocompletePredictionsResponse.newInstance(source.findAutocompletePredictions(request)));
            } catch (Exception e) {
                result.setException(e);
            }
            return result.getTask();
        }
    }
}
