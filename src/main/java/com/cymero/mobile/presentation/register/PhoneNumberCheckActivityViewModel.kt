/*
 * Holds the phone number state for the check screen and turns it into a registration status. The
 * entered number drives continueEnabled through a map, and validatePhoneNumber sets an inline
 * error resource. checkPhoneNumberStatus converts the number to an email and asks the use case
 * whether it is registered. It posts Valid or Invalid to status and toggles the base class's
 * blocking flag around the request.
 */
package com.cymero.mobile.presentation.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.common.result.Resource
import app.error.handleException
import app.register.EmailRegisteredUseCase
import app.rx.ErrorConsumer
import com.cymero.mobile.R
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.extension.isIndonesianMobileNumber
import com.cymero.mobile.extension.toKfcEmail
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.NetworkUtils

class PhoneNumberCheckActivityViewModel(
        private val emailCheckUseCase: EmailRegisteredUseCase
) : BaseViewModel() {

    val phoneNumber = MutableLiveData<String>()
    val phoneNumberError = MutableLiveData<Int>()

    val continueEnabled = phoneNumber.map { phoneNumber ->
        phoneNumber.isIndonesianMobileNumber()
    }

    private val mutableStatus = MutableLiveData<RegisterResult>()
    val status: LiveData<RegisterResult> = mutableStatus

    fun checkPhoneNumberStatus() {
        val phoneNumberV = phoneNumber.value ?: ""

        // With no network the error is reported at once and no request is made, so blocking is
        // never set.
        if (!NetworkUtils.isNetworkAvailable()) {
            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }

        val email = phoneNumberV.toKfcEmail()

        // blocking is set on subscription and cleared on both success and error, so the loading
        // state does not stay on after either outcome.
        val emailRegistered = emailCheckUseCase.build(mapOf("REGISTER_EMAIL" to email))
            .doOnSubscribe {
                blocking.postValue(true)
            }
            .subscribe(
                ConsumerAdapter {
                    blocking.postValue(false)

                    mutableStatus.postValue(if (it) RegisterResult.Valid else RegisterResult.Invalid)
                },
                object : ErrorConsumer() {
                    override fun onError(it: KFCHttpException) {
                        blocking.postValue(false)

                        it.handleException<Resource<Any>>(
                            callback = { res ->
                                errors.value = res
                            }
                        )
                    }
                }
            )
        addDisposable(emailRegistered)
    }

    /**
     * Sets the error to a string resource id or to null, and returns true only when it is null; a
     * null number is checked as an empty string.
     */
    fun validatePhoneNumber(): Boolean {
        val phoneNumberV = phoneNumber.value ?: ""

        phoneNumberError.value = if (!phoneNumberV.isIndonesianMobileNumber()) {
            R.string.onboarding_registration_step1_errorphonenumberincorrect_message
        } else {
            null
        }
        return phoneNumberError.value == null
    }

}
