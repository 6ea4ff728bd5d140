// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (firebase-dynamic-links, not served at the
// versions the app was written for): the link that opened the app and the utm_* parameters it carries.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(@NonNull Uri link) {
        this.link = link;
    }

    @Nullable
    public Uri getLink() {
        return link;
    }

    public long getClickTimestamp() {
        return 0L;
    }

    @Nullable
    public Bundle getExtensions() {
        return null;
    }

    public int getMinimumAppVersion() {
        return 0;
    }

    @Nullable
    public String getRedirectUrl() {
        return null;
    }

    @NonNull
    public Bundle getUtmParameters() {
        Bundle utm = new Bundle();
        if (link.isHierarchical()) {
            for (String name : link.getQueryParameterNames()) {
                if (name.startsWith("utm_")) {
                    utm.putString(name, link.getQueryParameter(name));
                }
            }
        }
        return utm;
    }
}
