/*
 * Holds the new-password form, derives a per-field error message id and the save-enabled flag from
 * it, and sends the password through RegisterPasswordUseCase. updatePassword rechecks the errors
 * and the network before subscribing. It sets blocking around the request and posts either
 * UpdateState.Idle.DEFAULT on success or an error Resource to errors.
 */
package com.cymero.mobile.presentation.forgotpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.cymero.mobile.R
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.extension.isValidPassword
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.NetworkUtils
import app.rx.ErrorConsumer
import app.error.handleException
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import app.common.result.Resource
import app.signin.RegisterPasswordUseCase

class CreateNewPasswordActivityViewModel constructor(
    private val updateKFCPWDUseCase: RegisterPasswordUseCase,

    ) : BaseViewModel() {

    val newPassword: MutableLiveData<String> = MutableLiveData()
    val confirmNewPassword: MutableLiveData<String> = MutableLiveData()

    /**
     * Null means the password is valid. Otherwise the value is the string resource id shown under
     * the field.
     */
    val newPasswordError: LiveData<Int?> = newPassword.map {
        if (it.isValidPassword()) null
        else R.string.message_error_password_validation
    }

    /**
     * combineTransform emits only after both fields have been set at least once, so this value
     * stays null until the user has typed in each field.
     */
    val confirmNewPasswordError: LiveData<Int?> = newPassword.asFlow()
        .combineTransform(confirmNewPassword.asFlow()) { newPass, confirmPass ->
            if (newPass != confirmPass) emit(R.string.onboarding_registration_step2_error_passwordnotmatch_message)
            else emit(null)
        }.asLiveData()

    /**
     * True only when both error streams hold null. Like the mismatch check, it emits nothing until
     * both sources have emitted.
     */
    val buttonSaveEnabled: LiveData<Boolean> = newPasswordError.asFlow()
        .combine(confirmNewPasswordError.asFlow()) { p1, p2 ->
            p1 == null && p2 == null
        }.asLiveData()

    private val updateStateMutable: MutableLiveData<UpdateState> = MutableLiveData()
    val updateState: LiveData<UpdateState> = updateStateMutable

    fun updatePassword() {
        // Error values that are null, including ones not yet computed, let the call through.
        if (newPasswordError.value != null || confirmNewPasswordError.value != null) return

        // Without a network, NO_CONNECTION goes to errors and no request is made.
        if (!NetworkUtils.isNetworkAvailable()) {
            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }

        // newPassword must already hold a value, or checkNotNull throws IllegalStateException.
        val params = mapOf(
            "REGISTER_PASSWORD" to checkNotNull(newPassword.value)
        )
        // blocking is set when the subscription starts and cleared in both the success and error
        // branches. The disposable is handed to addDisposable.
        updateKFCPWDUseCase.execute(params)
            .doOnSubscribe { blocking.postValue(true) }
            .subscribe(ConsumerAdapter {
                blocking.postValue(false)
                updateStateMutable.postValue(UpdateState.Idle.DEFAULT)
            }, object : ErrorConsumer() {
                override fun onError(exception: KFCHttpException) {
                    blocking.postValue(false)
                    exception.handleException<Resource<Any>>({ status ->
                        errors.value = status
                    })
                }
            })
            .let { addDisposable(it) }
    }
}
