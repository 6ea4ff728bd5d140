// Stand-in for the Places SDK's AutocompletePrediction (places, not served): a place id with its primary and
// full text.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String fullText;

    private AutocompletePrediction(String placeId, String primaryText, String fullText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.fullText = fullText;
    }

    @NonNull
    public String getPlaceId() {
        return placeId;
    }

    /** The style is applied to the whole text; null gives the plain text. */
    @NonNull
    public SpannableString getPrimaryText(@Nullable CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    @NonNull
    public SpannableString getFullText(@Nullable CharacterStyle matchStyle) {
        return styled(fullText, matchStyle);
    }

    /**
     * The library marks only the parts of the text that match the query; no match ranges are kept
     * here, so the style spans from the first character to the last.
     */
    private static SpannableString styled(String text, CharacterStyle style) {
        SpannableString result = new SpannableString(text);
        if (style != null) {
            result.setSpan(CharacterStyle.wrap(style), 0, text.length(), 0);
        }
        return result;
    }

    @NonNull
    public static Builder builder(@NonNull String placeId) {
        return new Builder(placeId);
    }

    public static final class Builder {
        private final String placeId;
        private String primaryText = "";
        private String fullText = "";

        Builder(String placeId) {
            this.placeId = placeId;
        }

        @NonNull
        public Builder setPrimaryText(@NonNull String primaryText) {
            this.primaryText = primaryText;
            return this;
        }

        @NonNull
        public Builder setFullText(@NonNull String fullText) {
            this.fullText = fullText;
            return this;
        }

        @NonNull
        public AutocompletePrediction build() {
            return new AutocompletePrediction(placeId, primaryText, fullText);
        }
    }
}
