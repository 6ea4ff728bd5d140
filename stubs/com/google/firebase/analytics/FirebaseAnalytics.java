// Stand-in for Google Analytics for Firebase's FirebaseAnalytics (firebase-analytics, not served): the
// instance the app's analytics wrappers are built on; nothing is reported.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(@NonNull String name, Bundle params) {
    }

    public void setUserId(String id) {
    }
}
