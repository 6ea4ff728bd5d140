/*
 * Registration checks, each answering one Boolean asynchronously.
 */
package com.cymero.mobile.data.register

import io.reactivex.Single

interface RegistrationService {
    fun checkActiveUser(data: Map<String, Any?>): Single<Boolean>
    fun isEmailAvailable(email: String): Single<Boolean>
}
