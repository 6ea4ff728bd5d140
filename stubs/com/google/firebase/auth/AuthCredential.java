// Stand-in for Firebase Auth's com.google.firebase.auth.AuthCredential (not served): a credential of one
// provider, checked by the in-memory accounts of stubbackend.AuthAccounts.
package com.google.firebase.auth;

public abstract class AuthCredential {
    final String provider;
    final String token;
    final String secret;

    AuthCredential(String provider, String token, String secret) {
        this.provider = provider;
        this.token = token;
        this.secret = secret;
    }

    public String getProvider() {
        return provider;
    }

}
