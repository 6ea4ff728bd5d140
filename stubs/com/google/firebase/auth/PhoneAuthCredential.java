// Stand-in for Firebase Auth's com.google.firebase.auth.PhoneAuthCredential (not served): a verification id
// and the code sent for it.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    PhoneAuthCredential(String verificationId, String smsCode) {
        super(PhoneAuthProvider.PROVIDER_ID, verificationId, smsCode);
    }

    public String getSmsCode() {
        return secret;
    }
}
