// Stand-in for Firebase Functions' com.google.firebase.functions.FirebaseFunctions (not served at the
// versions tried): callables run in-process by stubbackend.Functions against the shared in-memory store.
package com.google.firebase.functions;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFunctions {
    private static final Map<String, FirebaseFunctions> INSTANCES = new HashMap<>();

    private FirebaseFunctions() {
    }

    public static synchronized FirebaseFunctions getInstance(String regionOrCustomDomain) {
        FirebaseFunctions functions = INSTANCES.get(regionOrCustomDomain);
        if (functions == null) {
            functions = new FirebaseFunctions();
            INSTANCES.put(regionOrCustomDomain, functions);
        }
        return functions;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
