/*
 * Runs Google sign-in for one Activity and reports the account to a listener. The constructor
 * builds a client that asks for an ID token and the email address. signIn stores the listener and
 * starts the sign-in screen. The hosting Activity must pass its activity results to
 * onActivityResult, which reads the account from the result intent and calls the stored listener.
 * A result that arrives before any signIn call is ignored, because no listener exists yet.
 */
package com.cymero.mobile.utils

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class GoogleSignInHelper(private val activity: Activity) {

    interface SignInListener {
        fun onSignInSuccess(
            userId: String?, idToken: String?, email: String?, displayName: String?
        )

        fun onSignInFailure()
    }

    companion object {
        /**
         * Both launch paths in signIn use this request code, and onActivityResult checks for it,
         * so results with any other code are ignored.
         */
        private const val RC_GOOGLE_SIGN_IN = 123
    }

    private val signInClient: GoogleSignInClient

    /**
     * signIn sets this and nothing clears it, so each result goes to the listener from the most
     * recent signIn call.
     */
    private var listener: SignInListener? = null

    init {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(
                "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
            ).requestEmail().build()
        signInClient = GoogleSignIn.getClient(activity, gso)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        if (requestCode == RC_GOOGLE_SIGN_IN && listener != null) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when the sign-in task failed, which sends control
                // to onSignInFailure instead; every account field is read with a safe call, so the
                // listener may receive nulls.
                val account = task.getResult(ApiException::class.java)
                listener?.onSignInSuccess(
                    account?.id, account?.idToken, account?.email, account?.displayName
                )
            } catch (e: ApiException) {
                listener?.onSignInFailure()
            }
        }
    }

    fun signIn(listener: SignInListener) {
        this.listener = listener

        val account = GoogleSignIn.getLastSignedInAccount(activity)
        if (account != null) {
            // Drop the cached account first so the account picker is shown again
            signInClient.signOut().addOnSuccessListener {
                val signInIntent = signInClient.signInIntent
                activity.startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN)
            }
        } else {
            val signInIntent = signInClient.signInIntent
            activity.startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN)
        }
    }
}
