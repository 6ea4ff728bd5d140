/*
 * Runs the login screen: it checks the phone-number and password inputs, signs in by email,
 * Facebook or Google, checks whether an email is registered, re-links a credential and logs out.
 * Each network action subscribes to a use case's execute result and registers the subscription
 * through addDisposable. Outcomes reach the screen through the result LiveData fields, and
 * failures go to the inherited errors stream as a Resource tagged with an ExceptionStatus. The
 * inherited blocking flag is raised before a request and lowered when it ends. validateInput is
 * the only path into email sign-in, and it proceeds only when both input checks pass.
 */
package com.cymero.mobile.presentation.login

import app.account.action.GetCustomerInfoUseCase
import app.account.action.LinkCredentialUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.cymero.mobile.R
import com.cymero.mobile.data.common.exceptions.KFCAuthValidException
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCNetWorkException
import com.cymero.mobile.data.common.exceptions.KFCServerException
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.extension.isIndonesianMobileNumber
import com.cymero.mobile.extension.toKfcEmail
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.LoginValidation
import com.cymero.mobile.utils.NetworkUtils
import app.error.handleException
import id.dana.lib.initialization.DanaApiKit
import app.network.TokenStore
import app.preferences.AppPreferences
import app.register.EmailRegisteredUseCase
import app.common.result.Resource
import app.rx.ErrorConsumer
import app.signin.SignInEmailUseCase
import app.signin.SignInFacebookUseCase
import app.signin.SignInGoogleUseCase

class LoginViewModel(
        private val sharedPrefs: AppPreferences,
        private val auth: FirebaseAuth,
        private val signInEmailUseCase: SignInEmailUseCase,
        private val signInWithGoogleUseCase: SignInGoogleUseCase,
        private val signInWithFacebookUseCase: SignInFacebookUseCase,
        private val registerEmailCheckUseCase: EmailRegisteredUseCase,
        private val reauthenticateAccountUseCase: LinkCredentialUseCase,
        private val deleteInstanceIdUseCase: GetCustomerInfoUseCase,
        private val securitySource: TokenStore
) : BaseViewModel() {
    var pendingEmail : String? = null

    /**
     * Raw user input. validateInput and signInWithEmail read these fields, and nothing else in
     * this class writes them.
     */
    val phoneNumberLiveData = MutableLiveData<String>()
    val passwordLiveData = MutableLiveData<String>()

    /**
     * Each field holds a string resource id, or null when the input is valid. hasError treats any
     * non-null value as a failed check.
     */
    val phoneNumberErrorLiveData = MutableLiveData<Int?>()
    val passwordErrorLiveData = MutableLiveData<Int?>()

    /**
     * Kept private and mutable here, and exposed read-only so only this view model can post login
     * outcomes.
     */
    private val _loginResultLiveData = MutableLiveData<Resource<Any?>>()
    val loginResultLiveData: LiveData<Resource<Any?>> = _loginResultLiveData

    private val socialLoginResultLiveData = MutableLiveData<Resource<Any?>>()
    val socialLoginLiveData: LiveData<Resource<Any?>> = socialLoginResultLiveData

    private val registerResultLiveData = MutableLiveData<Resource<Any?>>()
    val registerLiveData: LiveData<Resource<Any?>> = registerResultLiveData

    /**
     * A success result is ignored. Only a KFCHttpException reaches the screen, through
     * handleException into errors. blocking is never touched here.
     */
    fun reauthenticate(data: Map<String, Any>) {
        reauthenticateAccountUseCase.execute(data)
                .subscribe({ isSuccess -> }, object : ErrorConsumer() {
                    override fun onError(e: KFCHttpException) {
                        e.handleException<Resource<Any>>({ error -> errors.postValue(error) })
                    }
                })
                .also(::addDisposable)
    }

    /**
     * Both checks always run before the decision, so both error fields update on every call. For
     * example, a blank phone number with password "x" sets the phone error, clears the password
     * error and does not sign in. A non-blank number that fails isIndonesianMobileNumber gets the
     * invalid-number message instead.
     */
    fun validateInput() {
        var phoneNumberError: Int? = null

        if (phoneNumberLiveData.value.isNullOrBlank()) {
            phoneNumberError = R.string.message_error_login_phone_number_validation
        } else {
            if (phoneNumberLiveData.value?.isIndonesianMobileNumber() == false) {
                phoneNumberError = R.string.onboarding_login_error_phonenumberinvalid
            }
        }

        // This assigns value rather than calling postValue, so validateInput must be called on the
        // main thread.
        phoneNumberErrorLiveData.value = phoneNumberError

        val passwordError: Int? = if (passwordLiveData.value.isNullOrBlank())
            R.string.message_error_login_password_validation
        else
            null

        passwordErrorLiveData.value = passwordError

        // Sign-in starts only when both error fields are null after this call's checks.
        if (!phoneNumberErrorLiveData.hasError() && !passwordErrorLiveData.hasError()) {
            signInWithEmail()
        }
    }

    private fun signInWithEmail() {
        // A null field ends the call silently. validateInput already rejects blank or null values,
        // so these returns only guard direct calls.
        val username = phoneNumberLiveData.value ?: return
        val password = passwordLiveData.value ?: return

        // When offline, the NO_CONNECTION status goes to the login result, not to errors, and
        // blocking is never raised.
        if (!NetworkUtils.isNetworkAvailable()) {
            _loginResultLiveData.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }

        // The phone number is turned into an email-form username by toKfcEmail before it is sent.
        val data: Map<String, Any> = mapOf("SIGNIN_EMAIL" to username.toKfcEmail(), "SIGNIN_PASSWORD" to password)
        // This is raised before subscribing. Only the error consumer below sets it back to false.
        blocking.value = true

        signInEmailUseCase.execute(data)
                .subscribe({
                    _loginResultLiveData.value = Resource(LoginValidation.SUCCESS)
                }, object : ErrorConsumer() {
                    override fun onError(e: KFCHttpException) {
                        blocking.postValue(false)
                        val errorId: Int = e.errorId

                        // Credential failures go to the screen's login result with the server
                        // message, and every other failure goes to errors. An errorId of 0 selects
                        // the message-text status, and any other id selects the _RES status that
                        // carries that id. For example, a KFCServerException with errorId 0 posts
                        // SERVER_CONNECTION with its errorMessage.
                        when (e) {
                            is KFCAuthValidException -> _loginResultLiveData.postValue(Resource(LoginValidation.INCORRECT_CREDENTIALS, e.errorMessage))
                            is KFCNetWorkException -> errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
                            is KFCServerException -> errors.postValue(if (errorId == 0) Resource(ExceptionStatus.SERVER_CONNECTION, e.errorMessage) else Resource(ExceptionStatus.SERVER_CONNECTION_RES, errorId))
                            else -> errors.postValue(if (errorId == 0) Resource(ExceptionStatus.ERROR_STYLE1, e.errorMessage) else Resource(ExceptionStatus.ERROR_STYLE1_RES, errorId))
                        }
                    }
                })
                .also(::addDisposable)
    }

    /**
     * Unlike the sign-in methods, the offline case here is reported through errors, and a null
     * email is reported as ERROR_FORMAT without any request.
     */
    fun checkEmailRegistered(email: String?) {
        if (!NetworkUtils.isNetworkAvailable()) {
            errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }

        if (email == null) {
            registerResultLiveData.postValue(Resource(LoginValidation.ERROR_FORMAT))
            return
        }

        val data: Map<String, Any> = mapOf("REGISTER_EMAIL" to email.toKfcEmail())
        // This uses postValue, so the method may be called off the main thread. Both callbacks
        // below lower blocking before posting.
        blocking.postValue(true)

        registerEmailCheckUseCase.execute(data)
                .subscribe({ isRegistered ->
                    blocking.postValue(false)

                    // A true result from the use case posts MOBILE_NUMBER_NOT_REGISTERED, and
                    // false posts MOBILE_NUMBER_REGISTERED.
                    if (isRegistered) registerResultLiveData.postValue(Resource(LoginValidation.MOBILE_NUMBER_NOT_REGISTERED))
                    else registerResultLiveData.postValue(Resource(LoginValidation.MOBILE_NUMBER_REGISTERED))
                }, object : ErrorConsumer() {
                    override fun onError(e: KFCHttpException) {
                        blocking.postValue(false)
                        e.handleException<Resource<Any>>({ error -> errors.postValue(error) })
                    }
                })
                .also(::addDisposable)
    }

    /**
     * deleteInstanceId only subscribes and returns, so the local preferences, token store,
     * DanaApiKit cache and Firebase session are cleared without waiting for it.
     */
    fun logout() {
        deleteInstanceId()

        sharedPrefs.clearAll()
        securitySource.clear2()
        DanaApiKit.clearCache()

        auth.signOut()
    }

    /**
     * When offline, the result goes to the social-login stream. The provider id, type and token
     * are saved to preferences before the request, so they stay saved even when sign-in fails.
     */
    fun signInWithFacebook(id: String, token: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            socialLoginResultLiveData.postValue(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }

        val data: Map<String, Any> = mapOf("SIGNIN_FACEBOOK" to token)

        sharedPrefs.socialMediaIdCurrentSelected = id
        // The type stored is Firebase's Facebook provider id, which tells later readers of the
        // preferences which provider the saved token belongs to.
        sharedPrefs.socialMediaTypeCurrentSelected = FacebookAuthProvider.PROVIDER_ID
        sharedPrefs.socialMediaTokenCurrentSelected = token

        blocking.postValue(true)
        signInWithFacebookUseCase.execute(data)
                .subscribe({
                    socialLoginResultLiveData.postValue(Resource(LoginValidation.SUCCESS))
                }, object : ErrorConsumer() {
                    override fun onError(e: KFCHttpException) {
                        blocking.postValue(false)
                        val errorId: Int = e.errorId

                        // This uses the same failure mapping as email sign-in, except that
                        // credential failures go to the social-login stream.
                        when (e) {
                            is KFCAuthValidException -> socialLoginResultLiveData.postValue(Resource(LoginValidation.INCORRECT_CREDENTIALS, e.errorMessage))
                            is KFCNetWorkException -> errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
                            is KFCServerException -> errors.postValue(if (errorId == 0) Resource(ExceptionStatus.SERVER_CONNECTION, e.errorMessage) else Resource(ExceptionStatus.SERVER_CONNECTION_RES, errorId))
                            else -> errors.postValue(if (errorId == 0) Resource(ExceptionStatus.ERROR_STYLE1, e.errorMessage) else Resource(ExceptionStatus.ERROR_STYLE1_RES, errorId))
                        }
                    }
                })
                .also(::addDisposable)
    }

    /**
     * This mirrors signInWithFacebook with Google's provider id, but the offline and success
     * results are set with value rather than postValue, so they need the main thread.
     */
    fun signInWithGoogle(id: String, token: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            socialLoginResultLiveData.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }

        val data: Map<String, Any> = mapOf("SIGNIN_GOOGLE" to token)

        sharedPrefs.socialMediaIdCurrentSelected = id
        sharedPrefs.socialMediaTypeCurrentSelected = GoogleAuthProvider.PROVIDER_ID
        sharedPrefs.socialMediaTokenCurrentSelected = token

        blocking.postValue(true)

        signInWithGoogleUseCase.execute(data)
                .subscribe({
                    socialLoginResultLiveData.value = Resource(LoginValidation.SUCCESS)
                }, object : ErrorConsumer() {
                    override fun onError(e: KFCHttpException) {
                        blocking.postValue(false)
                        val errorId: Int = e.errorId

                        // This is the same error mapping as the Facebook path, including the
                        // errorId 0 check that chooses between message text and resource id.
                        when (e) {
                            is KFCAuthValidException -> socialLoginResultLiveData.postValue(Resource(LoginValidation.INCORRECT_CREDENTIALS, e.errorMessage))
                            is KFCNetWorkException -> errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
                            is KFCServerException -> errors.postValue(if (errorId == 0) Resource(ExceptionStatus.SERVER_CONNECTION, e.errorMessage) else Resource(ExceptionStatus.SERVER_CONNECTION_RES, errorId))
                            else -> errors.postValue(if (errorId == 0) Resource(ExceptionStatus.ERROR_STYLE1, e.errorMessage) else Resource(ExceptionStatus.ERROR_STYLE1_RES, errorId))
                        }
                    }
                })
                .also(::addDisposable)
    }

    /**
     * Both the result and any error are discarded. The subscription is still registered so it is
     * disposed with the view model.
     */
    private fun deleteInstanceId() {
        deleteInstanceIdUseCase.execute()
                .subscribe({ _ : Any -> }, { _ : Throwable -> })
                .also(::addDisposable)
    }

    /**
     * A non-null value is the only error signal, because validateInput stores null for a passed
     * check.
     */
    private fun MutableLiveData<Int?>.hasError(): Boolean {
        return this.value != null
    }
}
