/*
 * Runs a Facebook login and then loads the user's basic profile with a Graph "me" request. login
 * stores the listener and builds a new CallbackManager. It logs out any unexpired session so the
 * login flow starts fresh, then starts a read-permission login. The host activity must forward its
 * results through onActivityResult, or the registered callback never fires. A successful login
 * hands the token to requestProfile, whose asynchronous response goes to the same listener; a
 * cancellation goes to the separate lambda.
 */
package com.cymero.mobile.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import org.json.JSONException

class FacebookLogin(private val activity: Activity) {

    /**
     * Both fields are replaced on every login call, so only the latest listener receives results.
     */
    private var facebookCallbackManager: CallbackManager? = null
    private var loginListener: LoginListener? = null

    interface LoginListener {

        fun onProfileLoaded(token: AccessToken, id: String, pictureUrl: String, profileFullName: String)
        fun onError()
    }


    private fun requestProfile(token: AccessToken) {
        val request = GraphRequest.newMeRequest(
            token
        ) { jsonObject, response ->
            try {
                // A missing JSON body ends in onError, and so does a missing name or id field,
                // which throws JSONException.
                val json = response?.jsonObject
                if (json == null) {
                    loginListener?.onError()
                    return@newMeRequest
                }
                val nama = json.getString("name")
                val email = "-"
                val id = json.getString("id")
                // Only name and id are read from the response. The third argument, which fills the
                // pictureUrl parameter, is always "-".
                loginListener?.onProfileLoaded(token, id, email, nama)
            } catch (e: JSONException) {
                loginListener?.onError()
            }
        }
        val parametersBundle = Bundle()
        parametersBundle.putString("fields", "id,name,email,first_name,last_name")
        request.parameters = parametersBundle
        request.executeAsync()
    }

    /**
     * Before the first login call the manager is null, so the result is dropped.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    fun login(listener: LoginListener, cancelled: () -> Unit) {
        loginListener = listener

        facebookCallbackManager = CallbackManager.Factory.create()
        val accessToken = AccessToken.getCurrentAccessToken()
        val isLoggedIn = accessToken != null && !accessToken.isExpired
        val radioLoginManager = LoginManager.getInstance()
        if (isLoggedIn) radioLoginManager.logOut()
        radioLoginManager.logInWithReadPermissions(
            activity,
            listOf("public_profile", "email")
        )
        radioLoginManager.registerCallback(
            facebookCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onError(error: FacebookException) {
                    loginListener?.onError()
                }

                override fun onSuccess(loginResult: LoginResult) {
                    val token: AccessToken = loginResult.accessToken
                    requestProfile(token)
                }

                override fun onCancel() {
                    cancelled()
                }
            }
        )
    }
}
