// Stand-in for Firebase Auth's com.google.firebase.auth.UserInfo (not served): one provider of an account.
package com.google.firebase.auth;

public interface UserInfo {
    String getUid();

    String getProviderId();

    String getDisplayName();

    String getEmail();

    String getPhoneNumber();
}
