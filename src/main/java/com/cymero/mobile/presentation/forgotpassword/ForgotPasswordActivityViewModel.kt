/*
 * Validates a phone number and checks it against the backend before the forgot-password flow may
 * continue. submitPhoneNumber repeats the format check and sets a string-resource error if it
 * fails. Otherwise it checks connectivity, converts the number to an email and asks the use case
 * whether it is registered. The answer is negated into phoneRegistered. blocking is raised on
 * subscribe and lowered on success or error.
 */
package com.cymero.mobile.presentation.forgotpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.cymero.mobile.R
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.extension.isIndonesianMobileNumber
import com.cymero.mobile.extension.toKfcEmail
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.NetworkUtils
import app.rx.ErrorConsumer
import app.error.handleException
import app.register.EmailRegisteredUseCase
import app.common.result.Resource

class ForgotPasswordActivityViewModel(
    private val emailCheckUseCase: EmailRegisteredUseCase
) : BaseViewModel() {

    val phoneNumber = MutableLiveData<String>()
    val phoneNumberError = MutableLiveData<Int>()

    /**
     * map emits only once phoneNumber holds a value, so before any input the button keeps its
     * layout state.
     */
    val continueEnabled: LiveData<Boolean> =
        Transformations.map(phoneNumber) { phone -> phone.isIndonesianMobileNumber() }

    private val phoneRegisteredState = MutableLiveData<Boolean>()
    val phoneRegistered: LiveData<Boolean> = phoneRegisteredState

    fun submitPhoneNumber() {
        // orEmpty passes a never-typed number into the check instead of null.
        val phone = phoneNumber.value.orEmpty()

        if (!phone.isIndonesianMobileNumber()) {
            phoneNumberError.value = R.string.onboarding_forgotpassword_error_phonenumberincorrect_message
            return
        }

        checkPhoneRegistration()
    }

    /**
     * Checks the account email derived from the phone number and reports whether the flow may continue.
     */
    private fun checkPhoneRegistration() {
        val phone = phoneNumber.value ?: return

        if (!NetworkUtils.isConnected()) {
            // setValue, not postValue, so this must run on the main thread, as it does when called
            // from a click.
            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }

        val email = phone.toKfcEmail()
        val params = mapOf("REGISTER_EMAIL" to email)

        val disposable = emailCheckUseCase.execute(params).doOnSubscribe { _ ->
                blocking.postValue(true)
            }.subscribe(
                { isRegistered ->
                    blocking.postValue(false)

                    // Traced: the use case emits false, so true is posted and the activity opens
                    // OTP. It emits true, so false is posted and phoneNumberError gets the
                    // unregistered message.
                    phoneRegisteredState.postValue(!isRegistered)

                    if (isRegistered) {
                        phoneNumberError.postValue(R.string.onboarding_forgotpassword_error_phonenumberunregistered_message)
                    }
                }, object : ErrorConsumer() {
            override fun onError(it: KFCHttpException) {
                blocking.postValue(false)
                // handleException turns the HTTP failure into a Resource that the callback puts on
                // errors.
                it.handleException<Resource<Any>>({ res -> errors.value = res })
            }
        })

        addDisposable(disposable)
    }
}
