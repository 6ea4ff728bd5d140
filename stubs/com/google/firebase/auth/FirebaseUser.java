// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser (not served): the signed-in account,
// read live from the in-memory accounts of stubbackend.AuthAccounts.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubbackend.AuthAccounts;

public class FirebaseUser implements UserInfo {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUid() {
        return uid;
    }

    /** The account itself is the "firebase" provider; the linked ones are in getProviderData(). */
    @Override
    public String getProviderId() {
        return "firebase";
    }

    @Override
    public String getDisplayName() {
        // Profile fields are read live from AuthAccounts on each call, where the library keeps
        // them cached until reload().
        return AuthAccounts.account(uid).getDisplayName();
    }

    @Override
    public String getEmail() {
        return AuthAccounts.account(uid).getEmail();
    }

    @Override
    public String getPhoneNumber() {
        return AuthAccounts.account(uid).getPhone();
    }

    public List<UserInfo> getProviderData() {
        List<UserInfo> list = new ArrayList<>();
        list.add(this);
        for (Map.Entry<String, String> e : AuthAccounts.account(uid).getProviders().entrySet()) {
            list.add(new ProviderInfo(e.getKey(), e.getValue()));
        }
        return list;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored, and the token is fetched from AuthAccounts on every call.
        return Tasks.forResult(new GetTokenResult(AuthAccounts.idToken(uid)));
    }

    public Task<Void> reload() {
        return AuthAccounts.exists(uid) ? Tasks.forResult(null)
                : Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record for this uid."));
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        try {
            AuthAccounts.link(uid, credential.provider, credential.token, credential.secret);
            return Tasks.forResult(FirebaseAuth.result(this));
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public Task<AuthResult> unlink(String provider) {
        try {
            AuthAccounts.unlink(uid, provider);
            return Tasks.forResult(FirebaseAuth.result(this));
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        try {
            AuthAccounts.reauthenticate(uid, credential.provider, credential.token, credential.secret);
            return Tasks.forResult(null);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> updatePassword(String password) {
        try {
            AuthAccounts.updatePassword(uid, password);
            return Tasks.forResult(null);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    private final class ProviderInfo implements UserInfo {
        private final String providerId;
        private final String providerUid;

        ProviderInfo(String providerId, String providerUid) {
            this.providerId = providerId;
            this.providerUid = providerUid;
        }

        @Override
        public String getUid() {
            return providerUid;
        }

        @Override
        public String getProviderId() {
            return providerId;
        }

        @Override
        public String getDisplayName() {
            return FirebaseUser.this.getDisplayName();
        }

        @Override
        public String getEmail() {
            return FirebaseUser.this.getEmail();
        }

        @Override
        public String getPhoneNumber() {
            return FirebaseUser.this.getPhoneNumber();
        }
    }
}
