// Stand-in for Firebase Auth's com.google.firebase.auth.OAuthProvider (not served): only the credential
// builder the code calls.
package com.google.firebase.auth;

public class OAuthProvider {
    public static CredentialsBuilder newCredentialBuilder(String providerId) {
        return new CredentialsBuilder(providerId);
    }

    /**
     * The stub's build wraps the tokens in a plain AuthCredential, not the SDK's OAuthCredential.
     */
    public static class CredentialsBuilder {
        private final String providerId;
        private String idToken;
        private String accessToken;

        CredentialsBuilder(String providerId) {
            this.providerId = providerId;
        }

        public CredentialsBuilder setIdToken(String idToken) {
            this.idToken = idToken;
            return this;
        }

        public CredentialsBuilder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public AuthCredential build() {
            return new AuthCredential(providerId, idToken, accessToken) { };
        }
    }
}
