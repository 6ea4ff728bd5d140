// Stand-in for Firebase Auth's com.google.firebase.auth.PhoneAuthProvider (not served): a verification
// puts its code in the backend's message outbox (stubbackend.Backend.outbox, the phone's inbox here) and
// reports onCodeSent on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseException;
import stubbackend.AuthAccounts;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static void verifyPhoneNumber(final PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String verificationId;
                try {
                    verificationId = AuthAccounts.startPhoneVerification(options.phoneNumber);
                } catch (FirebaseAuthException e) {
                    callbacks.onVerificationFailed(e);
                    return;
                }
                // Only onCodeSent or onVerificationFailed is ever called, where the library may
                // also call onVerificationCompleted on instant verification or auto-retrieval.
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }
}
