/*
 * Runs a sign-up form whose inputs and per-field errors live in LiveData holders. validateInputs
 * checks every field, writes a string resource id or null into each error holder, and asks for an
 * OAuth token only when all of them are null. The token lands in the token holder, while register
 * takes a token as its argument, rebuilds the request from the same fields and encrypts the
 * password with key material from AppPreferences. Outcomes go to registerResult on success or to
 * the inherited errors holder on failure, with the blocking flag raised before the token call and
 * lowered on failure paths.
 */
package com.cymero.mobile.presentation.register

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.cymero.mobile.R
import com.cymero.mobile.data.common.entity.CustomErrorData
import com.cymero.mobile.data.common.exceptions.KFCCustomTitleException
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCNetWorkException
import com.cymero.mobile.data.common.exceptions.KFCServerException
import com.cymero.mobile.data.register.entity.ProfileRequest
import com.cymero.mobile.data.register.entity.RegisterRequest
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.extension.extractResponseField
import com.cymero.mobile.extension.formatPhoneE164
import com.cymero.mobile.extension.isIndonesianMobileNumber
import com.cymero.mobile.extension.isValidPassword
import com.cymero.mobile.extension.matchesRegex
import com.cymero.mobile.extension.parseDate
import com.cymero.mobile.presentation.common.Status
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.AesCrypt
import com.cymero.mobile.utils.DateUtils
import com.cymero.mobile.utils.EmailPatterns
import com.cymero.mobile.utils.getLocalIpAddress
import com.cymero.mobile.utils.isNetworkAvailable
import com.cymero.mobile.utils.isNonBlank
import app.error.handleException
import identity.UniqueIdGenerator
import app.network.ResponseParser
import app.preferences.AppPreferences
import util.codec.Gender
import app.common.result.Resource
import app.rx.ErrorConsumer
import app.register.AccessTokenUseCase
import app.register.RegisterUseCase

/**
 * AppPreferences supplies the prefilled name and email, the encryption key and IV, the device
 * session, the FCM token and the public IP used by the request.
 */
class CompleteRegisterDataActivityViewModel(
    private val sharedPrefs: AppPreferences,
    private val registerFunctionUseCase: RegisterUseCase,
    private val getOAuthTokenUseCase: AccessTokenUseCase,
) : BaseViewModel() {

    /**
     * Form values are read through .value by validateInputs and register, so those methods see
     * whatever the view last set on the main thread.
     */
    val fullName = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val gender = MutableLiveData<Gender>()
    val dateOfBirth = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()

    /**
     * Each holder carries a string resource id for the message to show, or null when the field
     * passed, and hasError treats any non-null value as a failure.
     */
    val fullNameError = MutableLiveData<Int>()
    val phoneNumberError = MutableLiveData<Int>()
    val emailError = MutableLiveData<Int>()
    val genderError = MutableLiveData<Int>()
    val dateOfBirthError = MutableLiveData<Int>()
    val passwordError = MutableLiveData<Int>()
    val confirmPasswordError = MutableLiveData<Int>()

    /**
     * Written only by the success consumer in fetchOAuthToken.
     */
    val token = MutableLiveData<String>()
    /**
     * The setter is private, so only this class can swap the LiveData instance that observers
     * read.
     */
    var registerResult = MutableLiveData<Resource<Any>>()
        private set
    private val registerResultHolder = MutableLiveData<Resource<Any>>()

    /**
     * Read from preferences on every access instead of being cached.
     */
    val savedCountry: String
        get() = sharedPrefs.socialMediaTypeCurrentSelected

    /**
     * postValue lets this run off the main thread, but the values arrive later, so reading
     * fullName.value right after the call can still return the old value.
     */
    fun prefillSavedData() {
        fullName.postValue(sharedPrefs.fullName)
        email.postValue(sharedPrefs.email)
    }

    /**
     * Every check runs even after an earlier one fails, so the user sees all field errors at once
     * and not just the first.
     */
    fun validateInputs() {
        fullNameError.value = if (fullName.value.isNullOrBlank()) {
            R.string.message_error_register_full_name_validation
        } else {
            null
        }

        when {
            phoneNumber.value.isNullOrBlank() -> {
                phoneNumberError.value = R.string.message_error_register_phone_number_validation
            }

            // The previous branch already ruled out a null or blank value, so the non-null
            // assertion holds here; the same pattern repeats for email, date and password.
            !phoneNumber.value!!.isIndonesianMobileNumber() -> {
                phoneNumberError.value =
                    R.string.onboarding_registration_step1_errorphonenumberincorrect_message
            }

            else -> {
                phoneNumberError.value = null
            }
        }

        when {
            email.value.isNullOrBlank() -> {
                emailError.value = R.string.message_error_register_email_validation
            }

            !email.value!!.matchesRegex(EmailPatterns.emailRegex()) -> {
                emailError.value =
                    R.string.general_profile_editprofile_erroremailinvalid
            }

            else -> {
                emailError.value = null
            }
        }

        genderError.value = if (gender.value == null) {
            R.string.message_error_register_gender_validation
        } else {
            null
        }

        when {
            dateOfBirth.value.isNullOrBlank() -> {
                dateOfBirthError.value = R.string.message_error_register_date_of_birth_validation
            }

            // The date must fit "dd MMMM yyyy", as in "05 March 1990", which is the same pattern
            // register later uses to build the timestamp; a null from parseDate means the text
            // could not be read.
            dateOfBirth.value!!.parseDate("dd MMMM yyyy") == null -> {
                dateOfBirthError.value = R.string.message_error_register_invalid_date_of_birth
            }

            else -> {
                dateOfBirthError.value = null
            }
        }

        when {
            password.value.isNullOrBlank() -> {
                passwordError.value = R.string.message_error_register_password_validation
            }
            !password.value!!.isValidPassword() -> {
                passwordError.value = R.string.message_error_password_validation
            }
            else -> {
                passwordError.value = null
            }
        }

        when {
            // A blank confirmation reuses the message for a blank password.
            confirmPassword.value.isNullOrBlank() -> {
                confirmPasswordError.value =
                    R.string.message_error_register_password_validation
            }
            // This compares against the current password even when the password itself failed its
            // own check, so the two errors are set independently.
            confirmPassword.value != password.value -> {
                confirmPasswordError.value =
                    R.string.onboarding_registration_step2_error_passwordnotmatch_message
            }
            else -> {
                confirmPasswordError.value = null
            }
        }

        // All seven holders must be null; for example, one leftover date error means no token
        // request and no network call at all.
        if (!fullNameError.hasError()
            && !phoneNumberError.hasError()
            && !emailError.hasError()
            && !genderError.hasError()
            && !dateOfBirthError.hasError()
            && !passwordError.hasError()
            && !confirmPasswordError.hasError()
        ) {
            fetchOAuthToken()
        }
    }

    fun fetchOAuthToken() {
        // Without a network the error is reported before blocking is raised, so the UI never shows
        // a loading state for this case.
        if (!isNetworkAvailable()) {
            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }

        // The success consumer only stores the token and leaves blocking as it is; only the error
        // path sets it back to false.
        blocking.value = true
        val useCase = getOAuthTokenUseCase.execute()
        val disposable = useCase.subscribe(
            ConsumerAdapter<String>(
                function = {
                    token.value = it
                }
            ),
            object : ErrorConsumer() {
                override fun onError(e: KFCHttpException) {
                    blocking.value = false
                    // handleException turns the HTTP failure into a Resource that is pushed to
                    // errors.
                    e.handleException<Resource<Any>>({
                        errors.value = it
                    })
                }
            }
        )
        // The subscription is handed to BaseViewModel's addDisposable.
        addDisposable(disposable)
    }

    /**
     * Null is the only value that counts as valid.
     */
    private fun MutableLiveData<Int>.hasError(): Boolean = value != null

    /**
     * Each nested let silently ends the call when its field is null, with nothing published to
     * errors or registerResult. A Gender other than Male or Female returns from register itself,
     * because the return inside the inline let is non-local. confirmPassword is only checked for
     * null here, since the match check lives in validateInputs.
     */
    fun register(token: String) {
        fullName.value?.let { fullName ->
            phoneNumber.value?.let { phoneNumber ->
                email.value?.let { email ->
                    gender.value?.let { selectedGender ->
                        val genderValue = when (selectedGender) {
                            is Gender.Male -> "M"
                            is Gender.Female -> "F"
                            else -> return
                        }
                        dateOfBirth.value?.let { dateOfBirth ->
                            password.value?.let { password ->
                                confirmPassword.value?.let {
                                    if (isNetworkAvailable()) {
                                        // The birth date text is turned into a timestamp with the
                                        // same pattern validateInputs checked.
                                        val timestamp = DateUtils.parseTimestamp(dateOfBirth, "dd MMMM yyyy")

                                        // Registration does not proceed when encryption fails or yields nothing
                                        val encryptedPassword = try {
                                            // Key and IV come from preferences on every call, and
                                            // any exception thrown during encryption becomes null.
                                            val aesCrypt = AesCrypt()
                                            aesCrypt.encrypt(
                                                key = sharedPrefs.encryptionSecretKey,
                                                iv = sharedPrefs.encryptionIv,
                                                message = password
                                            )
                                        } catch (ex: Exception) {
                                            null
                                        }
                                        // A null result stops the flow before any request is built
                                        // and is shown as a server-connection error.
                                        if (encryptedPassword == null) {
                                            blocking.value = false
                                            errors.value = Resource(ExceptionStatus.SERVER_CONNECTION)
                                            return
                                        }

                                        // A blank email such as "  " is sent as an empty string,
                                        // and a missing FCM token becomes an empty string as well.
                                        val profileRequest = ProfileRequest(
                                            fullName = fullName,
                                            gender = genderValue,
                                            birthDate = timestamp,
                                            email = if (email.isBlank()) "" else email,
                                            fcmId = sharedPrefs.fcmToken ?: ""
                                        )

                                        // The stored public IP wins when it is non-blank;
                                        // otherwise the device's local address is sent.
                                        val publicIp = if (sharedPrefs.publicIp.isNonBlank()) {
                                            sharedPrefs.publicIp
                                        } else {
                                            getLocalIpAddress()
                                        }

                                        // The phone is normalised by formatPhoneE164, and
                                        // clientRequestId is generated afresh on every call, so a
                                        // retry carries a new id.
                                        val request = RegisterRequest(
                                            phone = phoneNumber.formatPhoneE164(),
                                            password = encryptedPassword,
                                            deviceId = sharedPrefs.session,
                                            profile = profileRequest,
                                            clientIp = publicIp,
                                            clientRequestId = UniqueIdGenerator.generate().toString(),
                                            // Registration is only reachable once the splash integrity gate has passed.
                                            deviceRoot = "false",
                                        )

                                        // The request and the token reach the use case together as
                                        // one map under these two string keys.
                                        val useCase = registerFunctionUseCase.execute(
                                            mapOf(
                                                "REGISTER_REQUEST" to request,
                                                "REGISTER_TOKEN" to token
                                            )
                                        )
                                        // Success publishes Status.SUCCESS to registerResult and
                                        // does not touch blocking.
                                        val disposable = useCase.subscribe(
                                            ConsumerAdapter<Any>(
                                                function = {
                                                    registerResult.value = Resource(Status.SUCCESS)
                                                }
                                            ),
                                            object : ErrorConsumer() {
                                                override fun onError(e: KFCHttpException) {
                                                    // The exception is serialised with Gson, its
                                                    // response field is extracted, and ResponseParser
                                                    // turns that into a typed exception used to pick the
                                                    // error style.
                                                    val parsedError = ResponseParser.parseResponse(
                                                        Gson().toJson(e).extractResponseField(),
                                                    )
                                                    blocking.value = false
                                                    // errorId is read from the original HTTP exception,
                                                    // not from the parsed one.
                                                    val errorId = e.errorId
                                                    // The first three branches map parsed types to fixed
                                                    // statuses, and anything else falls back to
                                                    // handleException.
                                                    when (parsedError) {
                                                        is KFCCustomTitleException -> errors.value = Resource(
                                                            ExceptionStatus.ERROR_STYLE1_CUSTOM,
                                                            CustomErrorData(
                                                                parsedError.errorTitle,
                                                                parsedError.errorMessage,
                                                                parsedError.errorButton
                                                            )
                                                        )
                                                        is KFCNetWorkException -> errors.value = Resource(ExceptionStatus.NO_CONNECTION)
                                                        is KFCServerException -> errors.value = if (errorId == 0){
                                                            // An errorId of 0 sends the exception's message
                                                            // text, while a value such as 42 takes the next
                                                            // branch and sends SERVER_CONNECTION_RES carrying
                                                            // 42.
                                                            Resource(ExceptionStatus.SERVER_CONNECTION, e.errorMessage)                                                        }
                                                        else {
                                                            Resource(ExceptionStatus.SERVER_CONNECTION_RES, errorId)
                                                        }
                                                        else -> e.handleException<Resource<Any>>({ res ->
                                                            errors.value = res
                                                        })
                                                    }
                                                }

                                            }
                                        )
                                        // Like the token request, this subscription goes to
                                        // addDisposable.
                                        addDisposable(disposable)
                                    } else {
                                        // The network check runs only after every field has been
                                        // read, so a null field ends the call before this error
                                        // can appear.
                                        errors.value = Resource(ExceptionStatus.NO_CONNECTION)                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
