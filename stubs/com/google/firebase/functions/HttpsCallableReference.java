// Stand-in for Firebase Functions' com.google.firebase.functions.HttpsCallableReference (not served):
// the call goes to stubbackend.Functions with the signed-in user's uid, as a callable's context would.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import stubbackend.Functions;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        try {
            Object result = Functions.call(name, data, user == null ? null : user.getUid());
            return Tasks.forResult(new HttpsCallableResult(result));
        } catch (FirebaseFunctionsException e) {
            return Tasks.forException(e);
        }
    }
}
