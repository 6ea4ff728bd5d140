// Stand-in for the Places SDK's FindAutocompletePredictionsRequest (places, not served): query, country and
// session token.
package com.google.android.libraries.places.api.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

/**
 * Only the query, one country and the session token are kept; the library's location bias,
 * location restriction and type filter have no counterpart here.
 */
public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final String country;
    private final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(String query, String country, AutocompleteSessionToken sessionToken) {
        this.query = query;
        this.country = country;
        this.sessionToken = sessionToken;
    }

    @Nullable
    public String getQuery() {
        return query;
    }

    @Nullable
    public String getCountry() {
        return country;
    }

    @Nullable
    public AutocompleteSessionToken getSessionToken() {
        return sessionToken;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String query;
        private String country;
        private AutocompleteSessionToken sessionToken;

        @NonNull
        public Builder setQuery(@Nullable String query) {
            this.query = query;
            return this;
        }

        @NonNull
        public Builder setCountry(@Nullable String country) {
            this.country = country;
            return this;
        }

        @NonNull
        public Builder setSessionToken(@Nullable AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        @NonNull
        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query, country, sessionToken);
        }
    }
}
