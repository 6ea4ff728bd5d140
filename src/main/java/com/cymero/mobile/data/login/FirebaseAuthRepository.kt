/*
 * Implements LoginService on top of FirebaseAuth, wrapping each callback-based Firebase task in an
 * RxJava Single that emits true or an error. Google and Facebook sign-ins cache the user's name
 * and email in preferences, while email/password, custom-token and phone-OTP sign-ins map Firebase
 * failures to KFCAuthValidException or plain exceptions. After a custom-token or phone sign-in, a
 * credential is linked to the signed-in user, optionally after reauthenticating with a Google or
 * Facebook token. Failed reauthentication becomes KFCLinkingFailedException carrying the provider
 * uid from findProviderUid. Calls share the FirebaseAuth current user, which each sign-in replaces
 * and later link steps read, and preferences' otpSource, which lets linking go ahead even after a
 * failed reauthentication.
 */
package com.cymero.mobile.data.login

import android.content.Context
import app.preferences.AppPreferences
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.PhoneAuthProvider
import com.cymero.mobile.R
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCAuthValidException
import com.cymero.mobile.data.common.exceptions.KFCLinkingFailedException
import com.cymero.mobile.extension.logNetworkEvent
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Context is used only to load localized error strings for email/password failures; sharedPrefs
 * holds cached profile fields and the otpSource flag read during linking.
 */
class FirebaseAuthRepository (
    private val context: Context,
    private val sharedPrefs: AppPreferences,
    private val auth: FirebaseAuth
) : LoginService {

    // A failed link is an error, not a registration.
    private fun emitLinkResult(emitter: SingleEmitter<Boolean>, link: Task<AuthResult>) {
        // Every link in the class that reports its outcome ends here, so the Single completes with
        // true or with the link's own exception.
        if (link.isSuccessful) {
            emitter.onSuccess(true)
        } else {
            // tryOnError instead of onError keeps an error raised after the subscriber disposed
            // from reaching RxJava's global error handler.
            emitter.tryOnError(link.exception ?: Exception("Unknown error"))
        }
    }

    /**
     * Signs in with a Google ID token; the null second argument passes no access token.
     */
    override fun validateUsername(token: String): Single<Boolean> {
        val credential = GoogleAuthProvider.getCredential(token, null)
        // Single.create defers the sign-in until subscription, and each new subscription starts a
        // separate Firebase request.
        return Single.create { emitter ->
            auth.signInWithCredential(credential).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // task.result is read only after isSuccessful, because Task.getResult throws
                    // on a failed task.
                    val user = task.result.user
                    // orEmpty stores "" when the user or field is missing, overwriting any earlier
                    // cached value rather than keeping it.
                    sharedPrefs.fullName = user?.displayName.orEmpty()
                    sharedPrefs.email = user?.email.orEmpty()
                    emitter.onSuccess(true)
                } else if(task.exception is FirebaseAuthInvalidCredentialsException) {
                    // The explicit cast is needed because task.exception is a getter and cannot be
                    // smart-cast after the is-check.
                    val errCode = (task.exception as FirebaseAuthInvalidCredentialsException).errorCode
                    logNetworkEvent(errCode, LogStatus.ERROR, "signInWithGoogleCredential")
                    // Only this error code becomes KFCAuthValidException with an empty
                    // ErrorResponse; any other credential code is rethrown as a plain Exception
                    // carrying just the message.
                    if (errCode == "ERROR_INVALID_VERIFICATION_CODE") {
                        emitter.tryOnError(KFCAuthValidException(ErrorResponse()))
                    } else {
                        emitter.tryOnError(Exception(task.exception?.message))
                    }
                } else {
                    emitter.tryOnError(task.exception ?: Exception("Unknown error"))
                }
            }
        }
    }

    /**
     * Email/password sign-in; an unknown or disabled account and a wrong password each map to
     * KFCAuthValidException with their own localized message.
     */
    override fun validateCredentials(email: String, password: String): Single<Boolean> {
        return Single.create { emitter ->
            auth.signInWithEmailAndPassword(email, password).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    emitter.onSuccess(true)
                } else if(task.exception is FirebaseAuthInvalidUserException) {
                    val errMsg = context.resources.getString(R.string.onboarding_login_error_phonenumberunregistered)
                    emitter.tryOnError(KFCAuthValidException(ErrorResponse(message = errMsg)))
                } else if(task.exception is FirebaseAuthInvalidCredentialsException) {
                    val errMsg = context.resources.getString(R.string.onboarding_login_error_passwordincorrect)
                    emitter.tryOnError(KFCAuthValidException(ErrorResponse(message = errMsg)))
                } else{
                    emitter.tryOnError(task.exception ?: Exception("Unknown error"))
                }
            }
        }
    }

    /**
     * Despite the name, changes the signed-in user's password to newPassword.
     */
    override fun checkEmail(newPassword: String): Single<Boolean> {
        return Single.create { emitter ->
            val user = auth.currentUser
            // With no signed-in user the safe-call chain is skipped, no listener is attached and
            // the Single emits nothing.
            user?.updatePassword(newPassword)?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    emitter.onSuccess(true)
                } else {
                    // Logs only when the exception carries a message; the error is emitted either
                    // way.
                    task.exception?.message?.let { it1 -> logNetworkEvent(it1, LogStatus.ERROR, "UPDATE PWD") }
                    emitter.tryOnError(task.exception ?: Exception("Unknown error"))
                }
            }
        }
    }

    /**
     * Signs in with a custom token, then links an OAuth credential built from the custom token and
     * a freshly fetched Firebase ID token to that user.
     */
    override fun validateRegistration(token: String, googleToken: String, facebookToken: String): Single<Boolean> {
        return Single.create { emitter ->
            auth.signInWithCustomToken(token).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Read after sign-in so it reflects the token's user; if currentUser were
                    // null, toString on null yields the string "null".
                    val providerId = (auth.currentUser)?.providerId.toString()
                    // forceRefresh true fetches a new ID token from the server instead of reusing
                    // a cached one.
                    auth.currentUser?.getIdToken(true)?.addOnSuccessListener {
                        // The custom token goes in as the ID token and the Firebase ID token as
                        // the access token of the credential that gets linked.
                        val credentialFirebase = OAuthProvider.newCredentialBuilder(providerId)
                            .setIdToken(token)
                            .setAccessToken(it.token.toString())
                            .build()

                        // Re-authenticate with the social provider first, then link the new credential
                        if (googleToken.isNotEmpty()) {
                            // googleToken wins when both social tokens are non-empty;
                            // facebookToken is only consulted when googleToken is "".
                            val googleCredential = GoogleAuthProvider.getCredential(googleToken , null)
                            auth.currentUser?.reauthenticate(googleCredential)?.addOnCompleteListener {
                                // When otpSource is "forget_password" the link runs whatever the
                                // reauthentication result; otherwise a failed reauthentication
                                // stops before linking.
                                if(sharedPrefs.otpSource == "forget_password") {
                                    auth.currentUser?.linkWithCredential(credentialFirebase)?.addOnCompleteListener { link -> emitLinkResult(emitter, link) }
                                } else  if (it.isSuccessful) {
                                    auth.currentUser?.linkWithCredential(credentialFirebase)?.addOnCompleteListener { link -> emitLinkResult(emitter, link) }
                                }else {
                                    // Looked up on the current user after the failed
                                    // reauthentication; "" if it has no google.com profile.
                                    val uid = findProviderUid("google.com")
                                    emitter.tryOnError(KFCLinkingFailedException(
                                        ErrorResponse(),
                                        uid)
                                    )
                                }
                            }
                        } else if (facebookToken.isNotEmpty()) {
                            val facebookCredential = FacebookAuthProvider.getCredential(facebookToken)
                            auth.currentUser?.reauthenticate(facebookCredential)?.addOnCompleteListener {
                                if(sharedPrefs.otpSource == "forget_password") {
                                    auth.currentUser?.linkWithCredential(credentialFirebase)?.addOnCompleteListener { link -> emitLinkResult(emitter, link) }
                                } else  if (it.isSuccessful) {
                                    auth.currentUser?.linkWithCredential(credentialFirebase)?.addOnCompleteListener { link -> emitLinkResult(emitter, link) }
                                }else {
                                    val uid = findProviderUid("facebook.com")
                                    emitter.tryOnError(
                                        KFCLinkingFailedException(
                                            ErrorResponse(),
                                            uid)
                                    )
                                }
                            }
                        }  else {
                            // With both social tokens empty the credential is linked straight
                            // away, with no reauthentication.
                            auth.currentUser?.linkWithCredential(credentialFirebase)?.addOnCompleteListener { link -> emitLinkResult(emitter, link) }
                        }
                    }?.addOnFailureListener { e ->
                        emitter.tryOnError(e)
                    } ?: emitter.tryOnError(Exception("Unknown error"))
                } else if(task.exception is FirebaseAuthInvalidCredentialsException) {
                    // Same error mapping as validateUsername, logged under the custom-token tag.
                    val errCode = (task.exception as FirebaseAuthInvalidCredentialsException).errorCode
                    logNetworkEvent(errCode,LogStatus.ERROR,"signInWithCustomToken")
                    if (errCode == "ERROR_INVALID_VERIFICATION_CODE") {
                        emitter.tryOnError(
                            KFCAuthValidException(
                                ErrorResponse())
                        )
                    } else {
                        emitter.tryOnError(
                            Exception(
                                task.exception?.message)
                        )
                    }
                } else {
                    emitter.tryOnError(task.exception ?: Exception("Unknown error"))
                }
            }
        }
    }

    /**
     * Phone-OTP sign-in; afterwards the same phone credential is linked to the user, after the
     * same social reauthentication rules as validateRegistration.
     */
    override fun validateSocialLogin(
        verificationId: String,
        otpCode: String,
        googleToken: String,
        facebookToken: String
    ): Single<Boolean>{
        // Runs when the method is called, not when the Single is subscribed, so the request is
        // logged even if nobody subscribes.
        logNetworkEvent(verificationId, LogStatus.REQUEST,"signInWithPhoneAuthCredential--verificationId")
        // Built once at call time and reused both for sign-in and for the later link.
        val credential = PhoneAuthProvider.getCredential(verificationId, otpCode)
        return Single.create { emitter ->
            auth.signInWithCredential(credential).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Re-authenticate with the social provider first, then link the phone credential
                    if (googleToken.isNotEmpty()) {
                        // As in validateRegistration, a non-empty googleToken takes precedence
                        // over facebookToken.
                        val googleCredential = GoogleAuthProvider.getCredential(googleToken , null)
                        auth.currentUser?.reauthenticate(googleCredential)?.addOnCompleteListener {
                            // A "forget_password" otpSource skips the reauthentication check
                            // before linking.
                            if(sharedPrefs.otpSource == "forget_password") {
                                auth.currentUser?.linkWithCredential(credential)?.addOnCompleteListener {
                                    emitter.onSuccess(true)
                                }
                            } else  if (it.isSuccessful) {
                                auth.currentUser?.linkWithCredential(credential)?.addOnCompleteListener {
                                    emitter.onSuccess(true)
                                }
                            }else {
                                // Reports the google.com uid so the caller can identify which
                                // account failed to reauthenticate.
                                val uid = findProviderUid("google.com")
                                emitter.tryOnError(KFCLinkingFailedException(
                                    ErrorResponse(),
                                    uid)
                                )
                            }
                        }
                    } else if (facebookToken.isNotEmpty()) {
                        val facebookCredential = FacebookAuthProvider.getCredential(facebookToken)
                        auth.currentUser?.reauthenticate(facebookCredential)?.addOnCompleteListener {
                            if(sharedPrefs.otpSource == "forget_password") {
                                auth.currentUser?.linkWithCredential(credential)?.addOnCompleteListener {
                                    emitter.onSuccess(true)
                                }
                            } else  if (it.isSuccessful) {
                                auth.currentUser?.linkWithCredential(credential)?.addOnCompleteListener {
                                    emitter.onSuccess(true)
                                }
                            }else {
                                // Same as the Google branch but reports the facebook.com profile's
                                // uid.
                                val uid = findProviderUid("facebook.com")
                                emitter.tryOnError(
                                    KFCLinkingFailedException(
                                        ErrorResponse(),
                                        uid)
                                )
                            }
                        }
                    }  else {
                        // No social token given: the phone credential is linked without
                        // reauthentication.
                        auth.currentUser?.linkWithCredential(credential)?.addOnCompleteListener {
                            emitter.onSuccess(true)
                        }
                    }
                } else if(task.exception is FirebaseAuthInvalidCredentialsException) {
                    val errCode = (task.exception as FirebaseAuthInvalidCredentialsException).errorCode
                    // Tagged separately so phone sign-in failures can be told apart in the logs.
                    logNetworkEvent(errCode,LogStatus.ERROR,"signInWithPhoneAuthCredential")
                    if (errCode == "ERROR_INVALID_VERIFICATION_CODE") {
                        emitter.tryOnError(
                            KFCAuthValidException(
                                ErrorResponse())
                        )
                    } else {
                        emitter.tryOnError(
                            Exception(
                                task.exception?.message)
                        )
                    }
                } else {
                    emitter.tryOnError(task.exception ?: Exception("Unknown error"))
                }
            }
        }
    }

    /**
     * Signs in with a Facebook access token and caches name and email exactly as the Google
     * sign-in does.
     */
    override fun requestOtp(token: String): Single<Boolean> {
        // The credential is built when the method is called, so the same token is reused on every
        // subscription.
        val credential = FacebookAuthProvider.getCredential(token)
        return Single.create { emitter ->
            auth.signInWithCredential(credential).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val user = task.result.user
                    sharedPrefs.fullName = user?.displayName.orEmpty()
                    sharedPrefs.email = user?.email.orEmpty()
                    emitter.onSuccess(true)
                } else if(task.exception is FirebaseAuthInvalidCredentialsException) {
                    val errCode = (task.exception as FirebaseAuthInvalidCredentialsException).errorCode
                    logNetworkEvent(errCode, LogStatus.ERROR, "signInWithFacebookCredential")
                    if (errCode == "ERROR_INVALID_VERIFICATION_CODE") {
                        emitter.tryOnError(KFCAuthValidException(ErrorResponse()))
                    } else {
                        emitter.tryOnError(Exception(task.exception?.message))
                    }
                } else {
                    emitter.tryOnError(task.exception ?: Exception("Unknown error"))
                }
            }
        }
    }

    // Uid of the current user's profile for the given provider, or "" if none
    private fun findProviderUid(providerId: String): String {
        // Stays "" when there is no current user or no profile matches.
        var uid = ""
        auth.currentUser?.providerData?.let {
            // There is no break, so the last matching profile wins; for profiles firebase/"a" then
            // google.com/"b", asking for "google.com" returns "b".
            for (profile in it) {
                if (profile.providerId == providerId) {
                    // toString turns the uid into the String stored in the result.
                    uid = profile.uid.toString()
                }
            }
        }
        return uid
    }



}
