/*
 * Wraps Firebase authentication: reads whether a user is signed in, ends the session, and
 * serializes any object to JSON through the shared createGson configuration.
 */
package com.cymero.mobile.extension

import com.google.firebase.auth.FirebaseAuth
import com.cymero.mobile.presentation.app.App
import com.cymero.mobile.utils.createGson
import app.preferences.AppPreferences
import id.dana.lib.initialization.DanaApiKit

fun signOut() {
    FirebaseAuth.getInstance().signOut()
}

fun Any.toJsonString(): String {
    return createGson().toJson(this).orEmpty()
}

/**
 * Hands the current user's uid to callback and returns true only when a Firebase user exists;
 * otherwise returns false and skips the callback.
 */
fun invokeIfSignedIn(callback: ((String) -> Unit)? = null): Boolean {
    val firebaseUser = FirebaseAuth.getInstance().currentUser
    return if (firebaseUser != null) {
        callback?.invoke(firebaseUser.uid)
        true
    } else {
        false
    }
}

fun isSignedIn(): Boolean = invokeIfSignedIn()

/**
 * Clears the DanaApiKit cache and all app preferences in addition to calling signOut.
 */
fun logOut() {
    DanaApiKit.clearCache()
    FirebaseAuth.getInstance().signOut()
    AppPreferences(App.getApp()).clearAll()
}
