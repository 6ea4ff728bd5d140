// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (firebase-dynamic-links, not served at the
// versions the app was written for). No link is resolved over the network: the link given (or the
// Intent's data) is handed back as the dynamic link's data, and an Intent without data gives null.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    FirebaseDynamicLinks() {
    }

    @NonNull
    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<PendingDynamicLinkData> getDynamicLink(@Nullable Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        return Tasks.forResult(data == null ? null : new PendingDynamicLinkData(data));
    }

    @NonNull
    public Task<PendingDynamicLinkData> getDynamicLink(@NonNull Uri dynamicLinkUri) {
        return Tasks.forResult(new PendingDynamicLinkData(dynamicLinkUri));
    }
}
