/*
 * Drives a registration screen that also offers Facebook and Google sign-in. The form inputs live
 * in MutableLiveData; validateFields turns them into per-field error string resource ids and, when
 * every field is clear, asks the backend whether the phone number already has an account. register
 * then builds an encrypted RegisterRequest and posts success or a mapped error. Social sign-in
 * stores the chosen provider, user id and token in AppPreferences, and validateFields blanks them
 * again. Backend results come back through Rx subscriptions and are posted to LiveData, with
 * blocking hidden on errors and most disposables handed to the base class.
 */
package com.cymero.mobile.presentation.register

import app.account.action.LinkCredentialUseCase
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.cymero.mobile.R
import com.cymero.mobile.data.common.entity.CustomErrorData
import com.cymero.mobile.data.common.exceptions.KFCAuthValidException
import com.cymero.mobile.data.common.exceptions.KFCCustomTitleException
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCNetWorkException
import com.cymero.mobile.data.common.exceptions.KFCServerException
import com.cymero.mobile.data.register.entity.ProfileRequest
import com.cymero.mobile.data.register.entity.RegisterRequest
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.domain.register.entity.RegisterEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.extension.extractResponseField
import com.cymero.mobile.extension.formatPhoneE164
import com.cymero.mobile.extension.isIndonesianMobileNumber
import com.cymero.mobile.extension.isValidPassword
import com.cymero.mobile.extension.matchesRegex
import com.cymero.mobile.extension.parseDate
import com.cymero.mobile.extension.toKfcEmail
import com.cymero.mobile.presentation.common.Status
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.AesCrypt
import com.cymero.mobile.utils.DateUtils
import com.cymero.mobile.utils.EmailPatterns
import com.cymero.mobile.utils.LoginValidation
import com.cymero.mobile.utils.NetworkUtils
import com.cymero.mobile.utils.getLocalIpAddress
import com.cymero.mobile.utils.isNonBlank
import app.error.handleException
import util.codec.Gender
import identity.UniqueIdGenerator
import app.network.ResponseParser
import app.preferences.AppPreferences
import app.register.AccessTokenUseCase
import app.register.EmailRegisteredUseCase
import app.register.RegisterUseCase
import app.common.result.Resource
import app.rx.ErrorConsumer
import app.signin.SignInFacebookUseCase
import app.signin.SignInGoogleUseCase

class RegisterViewModel(
    private val sharedPrefs: AppPreferences,
    private val signInWithGoogleUseCase: SignInGoogleUseCase,
    private val signInWithFacebookUseCase: SignInFacebookUseCase,
    private val getOAuthTokenUseCase: AccessTokenUseCase,
    private val emailCheckUseCase: EmailRegisteredUseCase,
    private val registerFunctionUseCase: RegisterUseCase,
    private val reAuthenticateAccountUseCase: LinkCredentialUseCase
) : BaseViewModel() {

    /**
     * Blanks the stored social provider, id and token that the sign-in methods write, so a manual
     * registration does not carry a previously chosen social account.
     */
    private fun clearSavedCredentials() {
        sharedPrefs.socialMediaTypeCurrentSelected = ""
        sharedPrefs.socialMediaIdCurrentSelected = ""
        sharedPrefs.socialMediaTokenCurrentSelected = ""
    }

    /**
     * Form inputs read by validateFields and register; a null value makes register return without
     * posting anything.
     */
    val fullName = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val gender = MutableLiveData<Gender>()
    val dateOfBirth = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()

    /**
     * Each holds a string resource id describing the field's problem, or null when the field
     * passed; hasError treats any non-null value as a failure.
     */
    val fullNameError = MutableLiveData<Int?>()
    val phoneError = MutableLiveData<Int?>()
    val emailError = MutableLiveData<Int?>()
    val genderError = MutableLiveData<Int?>()
    val dateOfBirthError = MutableLiveData<Int?>()
    val passwordError = MutableLiveData<Int?>()
    val confirmPasswordError = MutableLiveData<Int?>()

    /**
     * Carries social sign-in outcomes: LoginValidation.SUCCESS, INCORRECT_CREDENTIALS with the
     * server message, or NO_CONNECTION when offline.
     */
    var socialSignInEvent = MutableLiveData<Resource<Any>>()
    var genericEvent = MutableLiveData<Resource<Any>>()
    /**
     * Receives the token string from fetchOAuthToken on success.
     */
    val oAuthToken = MutableLiveData<String>()
    /**
     * Carries a RegisterStatus (CONTINUE_REGISTER, NEW_ACCOUNT or ACCOUNT_EXISTS) from
     * checkPhoneNumberAccount.
     */
    val accountStatusEvent = MutableLiveData<Resource<Any>>()
    /**
     * Carries a LoginValidation result from checkMobileNumberRegistered.
     */
    val mobileNumberCheckEvent = MutableLiveData<Resource<Any>>()
    /**
     * Receives Status.SUCCESS from register, including the shortcut taken when the number matches
     * the stored user.
     */
    var registerSuccessEvent = MutableLiveData<Resource<Any>>()

    /**
     * Runs the credential-link use case with only a success consumer, which casts the emitted
     * value to Boolean; the returned disposable is not added to the base class.
     */
    fun reAuthenticate(data: Map<String, Any?>) {
        reAuthenticateAccountUseCase.execute(data)
            .subscribe(BooleanConsumer<Any>())
    }

    /**
     * Sends the registration request with the given token; the result arrives on
     * registerSuccessEvent or errors.
     */
    fun register(token: String) {
        // Any missing field ends the call silently, with no event posted, so validateFields is
        // expected to have passed first.
        val fullName = this.fullName.value ?: return
        val phoneNumber = this.phoneNumber.value ?: return
        val email = this.email.value ?: return
        // Maps the Gender type to the single-letter code the request expects, e.g. Gender.Female
        // becomes "F"; a null gender or any other subtype returns early.
        val gender = when (this.gender.value) {
            is Gender.Male -> "M"
            is Gender.Female -> "F"
            else -> return
        }
        val dob = this.dateOfBirth.value ?: return
        var password = this.password.value ?: return
        // Checked after the field reads, so an incomplete form returns without the no-connection
        // error.
        if (!NetworkUtils.isConnected()) {
            errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }

        // the number already belongs to the stored user, so nothing is sent
        if (phoneNumber.formatPhoneE164() == sharedPrefs.userPhoneNumber) {
            registerSuccessEvent.postValue(Resource(com.cymero.mobile.presentation.common.Status.SUCCESS))
            return
        }

        // Uses the same "dd MMMM yyyy" pattern that validateFields checks, e.g. "05 March 1990".
        val dateParsed = DateUtils.parseTimestamp(dob, "dd MMMM yyyy")

        // stops with an error when encryption fails
        try {
            password = AesCrypt().encrypt(
                sharedPrefs.encryptionSecretKey,
                sharedPrefs.encryptionIv,
                password
            ) ?: throw IllegalStateException("Password encryption returned no value")
        } catch (e: Exception) {
            // Hides the blocking indicator and reports a generic server error, so the plain
            // password is never sent.
            blocking.postValue(false)
            errors.postValue(Resource(ExceptionStatus.SERVER_CONNECTION))
            return
        }

        // campaignName falls back to an empty string when none is stored.
        val profile = ProfileRequest(
            fullName = fullName,
            gender = gender,
            birthDate = dateParsed,
            email = email,
            campaignName = sharedPrefs.campaignName.orEmpty()
        )

        // The phone is sent in E.164 form, the same form compared against the stored user number
        // above.
        val registerRequest = RegisterRequest(
            phone = phoneNumber.formatPhoneE164(),
            password = password,
            deviceId = sharedPrefs.session,
            clientIp = if (sharedPrefs.publicIp
                    .isNonBlank()
            ) sharedPrefs.publicIp else getLocalIpAddress(),
            clientRequestId = UniqueIdGenerator.generate().toString(),
            profile = profile,
            // Registration is only reachable once the splash integrity gate has passed.
            deviceRoot = "false"
        )

        // The use case reads its inputs from these two keys.
        val data = mapOf(
            "REGISTER_REQUEST" to registerRequest,
            "REGISTER_TOKEN" to token
        )

        // Rx consumers may run off the main thread, which is why results go out through postValue
        // rather than setValue.
        registerFunctionUseCase.execute(data).subscribe(
            ConsumerAdapter<RegisterEntity> {
                registerSuccessEvent.postValue(Resource(Status.SUCCESS))
            },
            object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    // Serializes the exception to JSON and extracts its response field, then
                    // parses that into a typed error; the when below switches on this parsed
                    // value, while errorId and errorMessage still come from the original
                    // exception.
                    val errorData = ResponseParser.parseResponse(Gson().toJson(it).extractResponseField())

                    blocking.postValue(false)
                    val exceptionStatusResId = it.errorId

                    // A custom-title error carries its own title, message and button text to the
                    // dialog; anything not matched here goes through RegisterErrorForwarder.
                    when (errorData) {
                        is KFCCustomTitleException  -> errors.postValue(Resource(ExceptionStatus.ERROR_STYLE1_CUSTOM, CustomErrorData(errorData.errorTitle, errorData.errorMessage, errorData.errorButton)))
                        is KFCNetWorkException      -> errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
                        is KFCServerException       -> {
                            // An errorId of 0 means no string resource is attached, so the raw
                            // server message is shown; any other id, e.g. a string resource id, is
                            // passed as SERVER_CONNECTION_RES instead.
                            if (exceptionStatusResId == 0) {
                                errors.postValue(Resource(ExceptionStatus.SERVER_CONNECTION, it.errorMessage))
                            } else {
                                errors.postValue(Resource(ExceptionStatus.SERVER_CONNECTION_RES, exceptionStatusResId))
                            }
                        }
                        else                        -> it.handleException(RegisterErrorForwarder(this@RegisterViewModel))
                    }
                }
            }
        ).let { addDisposable(it) }
    }

    /**
     * Validates every field in one pass so all messages appear together, then starts the account
     * check only when none failed.
     */
    fun validateFields() {
        clearSavedCredentials()
        // setValue, not postValue, is used so the values are stored immediately and hasError below
        // reads this pass's results; with postValue it would see the previous ones. This also
        // requires calling validateFields on the main thread.
        fullNameError.setValue(
            if (fullName.value.isNullOrBlank()) {
                R.string.message_error_register_full_name_validation
            } else null
        )
        // A blank number gets the required-field message; a non-blank number that
        // isIndonesianMobileNumber rejects gets the incorrect-number message.
        phoneError.setValue(
            if (phoneNumber.value.isNullOrBlank()) {
                R.string.message_error_register_phone_number_validation
            } else if (phoneNumber.value?.isIndonesianMobileNumber() == false) {
                R.string.onboarding_registration_step1_errorphonenumberincorrect_message
            } else null
        )
        // The emptiness check comes first, so the format message is only shown for non-blank text
        // that fails EmailPatterns.
        emailError.setValue(
            if (email.value.isNullOrBlank()) {
                R.string.message_error_register_email_validation
            } else if (!email.value.matchesRegex(EmailPatterns.emailPattern())) {
                R.string.general_profile_editprofile_erroremailinvalid
            } else null
        )
        genderError.setValue(
            if (gender.value == null) {
                R.string.message_error_register_gender_validation
            } else null
        )
        // A date that parseDate cannot read with "dd MMMM yyyy" yields the invalid-date message,
        // matching the parse that register later performs.
        dateOfBirthError.setValue(
            if (dateOfBirth.value.isNullOrBlank()) {
                R.string.message_error_register_date_of_birth_validation
            } else if (dateOfBirth.value?.parseDate("dd MMMM yyyy") == null) {
                R.string.message_error_register_invalid_date_of_birth
            } else null
        )

        // isValidPassword only runs on non-blank input; blank input gets the required-field
        // message instead.
        passwordError.setValue(
            if (password.value.isNullOrBlank()) {
                R.string.message_error_register_password_validation
            } else if (password.value?.isValidPassword() == false) {
                R.string.message_error_password_validation
            } else null
        )
        // Confirmation is compared with the raw password string, so a mismatch is flagged even
        // when the password itself is invalid.
        confirmPasswordError.setValue(
            if (confirmPassword.value.isNullOrBlank()) {
                R.string.message_error_register_password_validation
            } else if (confirmPassword.value != password.value) {
                R.string.onboarding_registration_step2_error_passwordnotmatch_message
            } else null
        )

        if (!hasError(fullNameError) && !hasError(phoneError) &&
            !hasError(emailError) && !hasError(genderError) &&
            !hasError(dateOfBirthError) &&
            !hasError(passwordError) && !hasError(confirmPasswordError)
        ) {
            // phoneError is null only when the number is non-blank, so the non-null assertion
            // holds here.
            checkPhoneNumberAccount(phoneNumber.value!!)
        }
    }

    /**
     * Offline status goes to socialSignInEvent rather than errors, unlike the other network
     * methods.
     */
    fun signInWithFacebook(facebookUserId: String, facebookToken: String) {
        if (!NetworkUtils.isConnected()) {
            socialSignInEvent.postValue(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }

        val data = mapOf("SIGNIN_FACEBOOK" to facebookToken)
        // Provider type, user id and token are stored before the request so they remain available
        // after sign-in; validateFields clears them.
        sharedPrefs.socialMediaIdCurrentSelected = facebookUserId
        sharedPrefs.socialMediaTypeCurrentSelected = "facebook.com"
        sharedPrefs.socialMediaTokenCurrentSelected = facebookToken
        blocking.postValue(true)
        signInWithFacebookUseCase.execute(data).subscribe(
            ConsumerAdapter<Boolean> {
                socialSignInEvent.postValue(Resource(LoginValidation.SUCCESS))
            },
            object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    blocking.postValue(false)
                    val exceptionStatusResId = it.errorId

                    // Rejected credentials go to socialSignInEvent with the server message;
                    // network, server and other failures go to errors.
                    when (it) {
                        is KFCAuthValidException -> socialSignInEvent.postValue(Resource(LoginValidation.INCORRECT_CREDENTIALS, it.errorMessage))
                        is KFCNetWorkException   -> errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
                        is KFCServerException    -> {
                            // errorId 0 selects the message-based SERVER_CONNECTION status; a
                            // non-zero id selects SERVER_CONNECTION_RES carrying that resource id.
                            if (exceptionStatusResId == 0) {
                                errors.postValue(Resource(ExceptionStatus.SERVER_CONNECTION, it.errorMessage))
                            } else {
                                errors.postValue(Resource(ExceptionStatus.SERVER_CONNECTION_RES, exceptionStatusResId))
                            }
                        }
                        else                     -> {
                            // Remaining errors use the ERROR_STYLE1 dialog, again picking the
                            // message or resource variant by whether errorId is 0.
                            if (exceptionStatusResId == 0) {
                                errors.postValue(Resource(ExceptionStatus.ERROR_STYLE1, it.errorMessage))
                            } else {
                                errors.postValue(Resource(ExceptionStatus.ERROR_STYLE1_RES, exceptionStatusResId))
                            }
                        }
                    }
                }
            }
        ).let { addDisposable(it) }
    }

    /**
     * Same flow as signInWithFacebook, with the "google.com" provider type and the SIGNIN_GOOGLE
     * key.
     */
    fun signInWithGoogle(googleUserId: String, googleToken: String) {
        if (!NetworkUtils.isConnected()) {
            socialSignInEvent.postValue(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }
        val data = mapOf("SIGNIN_GOOGLE" to googleToken)
        sharedPrefs.socialMediaIdCurrentSelected = googleUserId
        sharedPrefs.socialMediaTypeCurrentSelected = "google.com"
        sharedPrefs.socialMediaTokenCurrentSelected = googleToken
        blocking.postValue(true)
        signInWithGoogleUseCase.execute(data).subscribe(
            ConsumerAdapter<Boolean> {
                socialSignInEvent.postValue(Resource(LoginValidation.SUCCESS))
            },
            object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    blocking.postValue(false)
                    val exceptionStatusResId = it.errorId

                    when (it) {
                        is KFCAuthValidException -> socialSignInEvent.postValue(Resource(LoginValidation.INCORRECT_CREDENTIALS, it.errorMessage))
                        is KFCNetWorkException   -> errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
                        is KFCServerException    -> {
                            if (exceptionStatusResId == 0) {
                                errors.postValue(Resource(ExceptionStatus.SERVER_CONNECTION, it.errorMessage))
                            } else {
                                errors.postValue(Resource(ExceptionStatus.SERVER_CONNECTION_RES, exceptionStatusResId))
                            }
                        }
                        else                     -> {
                            if (exceptionStatusResId == 0) {
                                errors.postValue(Resource(ExceptionStatus.ERROR_STYLE1, it.errorMessage))
                            } else {
                                errors.postValue(Resource(ExceptionStatus.ERROR_STYLE1_RES, exceptionStatusResId))
                            }
                        }
                    }
                }
            }
        ).let { addDisposable(it) }
    }

    /**
     * Decides whether registration should continue, start a new account or stop because the number
     * is taken, posting the answer to accountStatusEvent.
     */
    fun checkPhoneNumberAccount(value: String) {
        if (!NetworkUtils.isConnected()) {
            errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }

        // A number equal to the stored user's E.164 number skips the server check, matching the
        // shortcut in register.
        if (sharedPrefs.userPhoneNumber == value.formatPhoneE164()) {
            accountStatusEvent.postValue(Resource(RegisterStatus.CONTINUE_REGISTER))
            return
        }

        // The phone number is turned into an email form by toKfcEmail and checked with the
        // email-registration use case.
        val data = mapOf("REGISTER_EMAIL" to value.toKfcEmail())

        blocking.postValue(true)
        emailCheckUseCase.execute(data).subscribe(
            ConsumerAdapter<Boolean> { isInvalid ->
                blocking.postValue(false)
                // A true result maps to NEW_ACCOUNT and false to ACCOUNT_EXISTS.
                if (isInvalid) {
                    accountStatusEvent.postValue(Resource(RegisterStatus.NEW_ACCOUNT))
                } else {
                    accountStatusEvent.postValue(Resource(RegisterStatus.ACCOUNT_EXISTS))
                }
            },
            object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    blocking.postValue(false)
                    // Other failures are reported to errors through PhoneNumberErrorForwarder.
                    it.handleException(PhoneNumberErrorForwarder(this@RegisterViewModel))
                }
            }
        ).let { addDisposable(it) }
    }

    /**
     * Uses the same email-form check as checkPhoneNumberAccount but reports LoginValidation values
     * on mobileNumberCheckEvent.
     */
    fun checkMobileNumberRegistered(mobileNumber: String?) {
        if (!NetworkUtils.isConnected()) {
            errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }

        // Connectivity is checked first, so a null number while offline yields NO_CONNECTION
        // instead of ERROR_FORMAT.
        if (mobileNumber == null) {
            mobileNumberCheckEvent.postValue(Resource(LoginValidation.ERROR_FORMAT))
            return
        }

        val data = mapOf("REGISTER_EMAIL" to mobileNumber.toKfcEmail())

        blocking.postValue(true)
        emailCheckUseCase.execute(data).subscribe(
            ConsumerAdapter<Boolean> { isInvalid ->
                blocking.postValue(false)
                // A true result means the number is not registered; false means it is.
                if (isInvalid) {
                    mobileNumberCheckEvent.postValue(Resource(LoginValidation.MOBILE_NUMBER_NOT_REGISTERED))
                } else {
                    mobileNumberCheckEvent.postValue(Resource(LoginValidation.MOBILE_NUMBER_REGISTERED))
                }
            },
            object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    blocking.postValue(false)
                    it.handleException(EmailErrorForwarder(this@RegisterViewModel))
                }
            }
        ).let { addDisposable(it) }
    }

    /**
     * Requests a token and posts it to oAuthToken; on failure blocking is cleared and the error is
     * forwarded through OAuthTokenErrorForwarder.
     */
    fun fetchOAuthToken() {
        if (!NetworkUtils.isConnected()) {
            errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }

        blocking.postValue(true)
        getOAuthTokenUseCase.execute().subscribe(
            ConsumerAdapter<String> {
                oAuthToken.postValue(it)
            },
            object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    blocking.postValue(false)
                    it.handleException(OAuthTokenErrorForwarder(this@RegisterViewModel))
                }
            }
        ).let { addDisposable(it) }
    }

    /**
     * Reads the value that validateFields has just set, so it reflects the current pass only
     * because setValue is synchronous.
     */
    private fun hasError(fieldError: MutableLiveData<Int?>) = fieldError.value != null
}
