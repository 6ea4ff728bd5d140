/*
 * Login and registration checks that each return a Single<Boolean>, which emits one true-or-false
 * result or an error.
 */
package com.cymero.mobile.data.login

import io.reactivex.Single

interface LoginService {
    fun validateUsername(username: String): Single<Boolean>

    fun validateCredentials(username: String, password: String): Single<Boolean>

    fun checkEmail(email: String): Single<Boolean>

    fun validateRegistration(username: String, email: String, password: String): Single<Boolean>

    /**
     * Provider comes first, ahead of the access token, email and username.
     */
    fun validateSocialLogin(provider: String,accessToken: String, email: String, username: String): Single<Boolean>
    fun requestOtp(phone: String): Single<Boolean>
}
