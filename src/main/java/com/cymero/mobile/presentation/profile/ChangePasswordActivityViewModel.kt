/*
 * Holds the password-change form state and sends the change request. On save, onSaveClick checks
 * the three inputs and stops at the first failing rule. If all rules pass, doUpdatePassword
 * encrypts the old and new passwords with the key and IV from preferences. It then fetches the
 * user token, calls the change use case, and re-authenticates the Firebase user with the plain new
 * password. Progress, field error codes and the Dismissed status are published through LiveData
 * for the activity to observe.
 */
package com.cymero.mobile.presentation.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.cymero.mobile.R
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.extension.isValidPassword
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.AesCrypt
import app.common.result.Resource
import app.error.handleException
import kotlinx.coroutines.flow.combine
import app.preferences.AppPreferences
import app.rx.ErrorConsumer
import app.account.action.ChangePasswordUseCase
import app.account.action.GetUserIdUseCase

class ChangePasswordActivityViewModel(
	private val auth: FirebaseAuth,
	private val changePasswordUseCase: ChangePasswordUseCase,
	private val sharedPrefs: AppPreferences,
	private val getUserTokenUseCase: GetUserIdUseCase
) : BaseViewModel() {

	val oldPassword = MutableLiveData<String>()
	val newPassword = MutableLiveData<String>()
	val confirmNewPassword = MutableLiveData<String>()

	/**
	 * These hold string resource ids for the messages, and null means the field shows no error.
	 */
	val oldPasswordError = MutableLiveData<Int?>()
	val newPasswordError = MutableLiveData<Int?>()
	val confirmPasswordError = MutableLiveData<Int?>()

	private val mutablePasswordChangeStatus = MutableLiveData<ProfileState>()
	val passwordChangeStatus: LiveData<ProfileState> = mutablePasswordChangeStatus

	/**
	 * combine emits only after all three flows have emitted at least once. Until then no value
	 * reaches observers, so the button keeps the enabled state set in the layout.
	 */
	val buttonSaveEnabled = combine(
		oldPassword.asFlow(),
		newPassword.asFlow(),
		confirmNewPassword.asFlow()
	) { oldPassword, newPassword, confirmPassword ->
		oldPassword.isNotBlank() && newPassword.isNotBlank() && confirmPassword.isNotBlank()
	}.asLiveData()

	private fun doUpdatePassword() {
		// A null input becomes an empty string and is not encrypted.
		val oldPassword = oldPassword.value?.let {
			AesCrypt().encrypt(
				sharedPrefs.encryptionSecretKey,
				sharedPrefs.encryptionIv,
				it
			)
		} ?: ""
		val newPassword = newPassword.value?.let {
			AesCrypt().encrypt(
				sharedPrefs.encryptionSecretKey,
				sharedPrefs.encryptionIv,
				it
			)
		} ?: ""

		// The request is sent only when both encrypted values are non-empty. Otherwise progress is
		// reset to false.
		if (oldPassword.isNotEmpty() && newPassword.isNotEmpty()) {
			progress.value = true
			// flatMap makes the change call wait for the token, and the token is sent under the
			// Authorization key next to the two encrypted passwords.
			getUserTokenUseCase
				.execute()
				.flatMap { token ->
					changePasswordUseCase.execute(
						mapOf(
							"OLD_PASSWORD" to oldPassword,
							"NEW_PASSWORD" to newPassword,
							"Authorization" to token
						)
					)
				}
				.subscribe(ConsumerAdapter {
					// Re-authenticate the Firebase user with the new plain-text password
					val user = auth.currentUser
					// The credential uses the plain-text new password from LiveData, not the
					// encrypted copy. checkNotNull throws IllegalStateException if that value is
					// null.
					val credential = EmailAuthProvider
						.getCredential(
							user?.email.toString(),
							checkNotNull(this@ChangePasswordActivityViewModel.newPassword.value)
						)

					// The completion listener runs on both success and failure, so progress is
					// cleared and Dismissed is posted in either case.
					auth.currentUser?.reauthenticate(credential)
						?.addOnCompleteListener {
							progress.postValue(false)
							mutablePasswordChangeStatus.postValue(ProfileState.Dismissed)
						}
				}, object : ErrorConsumer() {
					override fun onError(it: KFCHttpException) {
						progress.postValue(false)
						// A case-insensitive match on the server message shows the error under the
						// old-password field. Any other error goes to the shared errors LiveData
						// through handleException.
						if (it.errorMessage?.contains("Invalid old password", true) == true) {
							oldPasswordError.postValue(R.string.text_error_wrong_old_password)
						} else {
							it.handleException<Resource<Any>>({ res -> errors.value = res })
						}
					}
				}).let { addDisposable(it) }
		} else {
			progress.value = false
		}
	}

	/**
	 * Clears messages left from the previous attempt before the checks run again.
	 */
	private fun clearErrors() {
		oldPasswordError.value = null
		newPasswordError.value = null
		confirmPasswordError.value = null
	}

	fun onSaveClick() {
		val oldPassword: String = oldPassword.value ?: ""
		val newPassword = newPassword.value ?: ""
		val confirmPassword = confirmNewPassword.value ?: ""

		// reset errors
		clearErrors()

		// Only the first failing check sets an error. For example, if the new password fails
		// isValidPassword and also differs from the confirmation, only newPasswordError is set.
		when {
			!newPassword.isValidPassword() -> {
				newPasswordError.value = R.string.message_error_password_validation
			}
			!newPassword.equals(confirmPassword) -> {
				confirmPasswordError.value = R.string.onboarding_registration_step2_error_passwordnotmatch_message
			}
			// This compares the plain-text inputs, before any encryption.
			oldPassword == newPassword -> {
				newPasswordError.value = R.string.oboarding_change_password_error_newpassword_cant_be_same_with_current
			}
			else -> doUpdatePassword()
		}
	}

}
