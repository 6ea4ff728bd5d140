package com.cymero.mobile.presentation.register

import app.account.action.LinkCredentialUseCase
import androidx.lifecycle.b0_2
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
import com.cymero.mobile.utils.getIpAddress
import com.cymero.mobile.utils.isNonBlank
import error.handleException
import gender.Gender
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

    private fun clearSavedCredentials() {
        sharedPrefs.setSocialMediaTypeCurrentSelected("")
        sharedPrefs.setSocialMediaIdCurrentSelected("")
        sharedPrefs.setSocialMediaTokenCurrentSelected("")
    }

    val fullName = b0_2<String>()
    val phoneNumber = b0_2<String>()
    val email = b0_2<String>()
    val gender = b0_2<Gender>()
    val dateOfBirth = b0_2<String>()
    val password = b0_2<String>()
    val confirmPassword = b0_2<String>()

    val fullNameError = b0_2<Int?>()
    val phoneError = b0_2<Int?>()
    val emailError = b0_2<Int?>()
    val genderError = b0_2<Int?>()
    val dateOfBirthError = b0_2<Int?>()
    val passwordError = b0_2<Int?>()
    val confirmPasswordError = b0_2<Int?>()

    var socialSignInEvent = b0_2<Resource<Any>>()
    var genericEvent = b0_2<Resource<Any>>()
    val oAuthToken = b0_2<String>()
    val accountStatusEvent = b0_2<Resource<Any>>()
    val mobileNumberCheckEvent = b0_2<Resource<Any>>()
    var registerSuccessEvent = b0_2<Resource<Any>>()

    fun reAuthenticate(data: Map<String, Any>) {
        reAuthenticateAccountUseCase.execute(data)
            .r(BooleanConsumer<Any>())
    }

    fun register(token: String) {
        val fullName = this.fullName.f() ?: return
        val phoneNumber = this.phoneNumber.f() ?: return
        val email = this.email.f() ?: return
        val gender = when (this.gender.f()) {
            is Gender.Male -> "M"
            is Gender.Female -> "F"
            else -> return
        }
        val dob = this.dateOfBirth.f() ?: return
        var password = this.password.f() ?: return
        if (!NetworkUtils.isConnected()) {
            errors.o(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }

        // the number already belongs to the stored user, so nothing is sent
        if (phoneNumber.formatPhoneE164() == sharedPrefs.getUserPhoneNumber()) {
            registerSuccessEvent.o(Resource(com.cymero.mobile.presentation.common.Status.SUCCESS))
            return
        }

        val dateParsed = DateUtils.parseTimestamp(dob, "dd MMMM yyyy")

        // falls back to the entered password when encryption fails
        try {
            password = AesCrypt().encrypt(
                sharedPrefs.getEncryptionSecretKey(),
                sharedPrefs.getEncryptionIv(),
                password
            ) ?: password
        } catch (ignore: Exception) {
        }

        val profile = ProfileRequest(
            name = fullName,
            gender = gender,
            dob = dateParsed,
            email = email,
            campaignName = sharedPrefs.getCampaignName().orEmpty()
        )

        val registerRequest = RegisterRequest(
            email = phoneNumber.formatPhoneE164(),
            password = password,
            referralCode = sharedPrefs.getKfcSession(),
            ipAddress = if (sharedPrefs.getPublicIp()
                    .isNonBlank()
            ) sharedPrefs.getPublicIp() else getIpAddress(),
            uniqueIdGenerator = UniqueIdGenerator.generate().toString(),
            profile = profile
        )

        val data = mapOf(
            "REGISTER_REQUEST" to registerRequest,
            "REGISTER_TOKEN" to token
        )

        registerFunctionUseCase.execute(data).s(
            ConsumerAdapter<RegisterEntity> {
                registerSuccessEvent.o(Resource(Status.SUCCESS))
            },
            object : ErrorConsumer {
                override fun onError(it: KFCHttpException) {
                    val errorData = ResponseParser.parse(Gson().toJson(it).extractResponseField())

                    blocking.o(false)
                    val exceptionStatusResId = it.errorId

                    when (errorData) {
                        is KFCCustomTitleException  -> errors.o(Resource(ExceptionStatus.ERROR_STYLE1_CUSTOM, CustomErrorData(errorData.errorTitle, errorData.errorMessage, errorData.errorButton)))
                        is KFCNetWorkException      -> errors.o(Resource(ExceptionStatus.NO_CONNECTION))
                        is KFCServerException       -> {
                            if (exceptionStatusResId == 0) {
                                errors.o(Resource(ExceptionStatus.SERVER_CONNECTION, it.errorMessage))
                            } else {
                                errors.o(Resource(ExceptionStatus.SERVER_CONNECTION_RES, exceptionStatusResId))
                            }
                        }
                        else                        -> handleException(it, RegisterErrorForwarder(this@RegisterViewModel))
                    }
                }
            }
        ).addToDisposables()
    }

    fun validateFields() {
        clearSavedCredentials()
        fullNameError.o(
            if (fullName.f().isNullOrBlank()) {
                R.string.message_error_register_full_name_validation
            } else null
        )
        phoneError.o(
            if (phoneNumber.f().isNullOrBlank()) {
                R.string.message_error_register_phone_number_validation
            } else if (phoneNumber.f()?.isIndonesianMobileNumber() == false) {
                R.string.onboarding_registration_step1_errorphonenumberincorrect_message
            } else null
        )
        emailError.o(
            if (email.f().isNullOrBlank()) {
                R.string.message_error_register_email_validation
            } else if (!email.f().matchesRegex(EmailPatterns.emailPattern())) {
                R.string.general_profile_editprofile_erroremailinvalid
            } else null
        )
        genderError.o(
            if (gender.f() == null) {
                R.string.message_error_register_gender_validation
            } else null
        )
        dateOfBirthError.o(
            if (dateOfBirth.f().isNullOrBlank()) {
                R.string.message_error_register_date_of_birth_validation
            } else if (dateOfBirth.f()?.parseDate("dd MMMM yyyy") == null) {
                R.string.message_error_register_invalid_date_of_birth
            } else null
        )

        passwordError.o(
            if (password.f().isNullOrBlank()) {
                R.string.message_error_register_password_validation
            } else if (password.f()?.isValidPassword() == false) {
                R.string.message_error_password_validation
            } else null
        )
        confirmPasswordError.o(
            if (confirmPassword.f().isNullOrBlank()) {
                R.string.message_error_register_password_validation
            } else if (confirmPassword.f() != password.f()) {
                R.string.onboarding_registration_step2_error_passwordnotmatch_message
            } else null
        )

        if (!hasError(fullNameError) && !hasError(phoneError) &&
            !hasError(emailError) && !hasError(genderError) &&
            !hasError(dateOfBirthError) &&
            !hasError(passwordError) && !hasError(confirmPasswordError)
        ) {
            checkPhoneNumberAccount(phoneNumber.f()!!)
        }
    }

    fun signInWithFacebook(facebookUserId: String, facebookToken: String) {
        if (!NetworkUtils.isConnected()) {
            socialSignInEvent.o(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }

        val data = mapOf("SIGNIN_FACEBOOK" to facebookToken)
        sharedPrefs.setSocialMediaIdCurrentSelected(facebookUserId)
        sharedPrefs.setSocialMediaTypeCurrentSelected("facebook.com")
        sharedPrefs.setSocialMediaTokenCurrentSelected(facebookToken)
        blocking.o(true)
        signInWithFacebookUseCase.execute(data).s(
            ConsumerAdapter<Boolean> {
                socialSignInEvent.o(Resource(LoginValidation.SUCCESS))
            },
            object : ErrorConsumer {
                override fun onError(it: KFCHttpException) {
                    blocking.o(false)
                    val exceptionStatusResId = it.errorId

                    when (it) {
                        is KFCAuthValidException -> socialSignInEvent.o(Resource(LoginValidation.INCORRECT_CREDENTIALS, it.errorMessage))
                        is KFCNetWorkException   -> errors.o(Resource(ExceptionStatus.NO_CONNECTION))
                        is KFCServerException    -> {
                            if (exceptionStatusResId == 0) {
                                errors.o(Resource(ExceptionStatus.SERVER_CONNECTION, it.errorMessage))
                            } else {
                                errors.o(Resource(ExceptionStatus.SERVER_CONNECTION_RES, exceptionStatusResId))
                            }
                        }
                        else                     -> {
                            if (exceptionStatusResId == 0) {
                                errors.o(Resource(ExceptionStatus.ERROR_STYLE1, it.errorMessage))
                            } else {
                                errors.o(Resource(ExceptionStatus.ERROR_STYLE1_RES, exceptionStatusResId))
                            }
                        }
                    }
                }
            }
        ).addToDisposables()
    }

    fun signInWithGoogle(googleUserId: String, googleToken: String) {
        if (!NetworkUtils.isConnected()) {
            socialSignInEvent.o(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }
        val data = mapOf("SIGNIN_GOOGLE" to googleToken)
        sharedPrefs.setSocialMediaIdCurrentSelected(googleUserId)
        sharedPrefs.setSocialMediaTypeCurrentSelected("google.com")
        sharedPrefs.setSocialMediaTokenCurrentSelected(googleToken)
        blocking.o(true)
        signInWithGoogleUseCase.execute(data).s(
            ConsumerAdapter<Boolean> {
                socialSignInEvent.o(Resource(LoginValidation.SUCCESS))
            },
            object : ErrorConsumer {
                override fun onError(it: KFCHttpException) {
                    blocking.o(false)
                    val exceptionStatusResId = it.errorId

                    when (it) {
                        is KFCAuthValidException -> socialSignInEvent.o(Resource(LoginValidation.INCORRECT_CREDENTIALS, it.errorMessage))
                        is KFCNetWorkException   -> errors.o(Resource(ExceptionStatus.NO_CONNECTION))
                        is KFCServerException    -> {
                            if (exceptionStatusResId == 0) {
                                errors.o(Resource(ExceptionStatus.SERVER_CONNECTION, it.errorMessage))
                            } else {
                                errors.o(Resource(ExceptionStatus.SERVER_CONNECTION_RES, exceptionStatusResId))
                            }
                        }
                        else                     -> {
                            if (exceptionStatusResId == 0) {
                                errors.o(Resource(ExceptionStatus.ERROR_STYLE1, it.errorMessage))
                            } else {
                                errors.o(Resource(ExceptionStatus.ERROR_STYLE1_RES, exceptionStatusResId))
                            }
                        }
                    }
                }
            }
        ).addToDisposables()
    }

    fun checkPhoneNumberAccount(value: String) {
        if (!NetworkUtils.isConnected()) {
            errors.o(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }

        if (sharedPrefs.getUserPhoneNumber() == value.formatPhoneE164()) {
            accountStatusEvent.o(Resource(RegisterStatus.CONTINUE_REGISTER))
            return
        }

        val data = mapOf("REGISTER_EMAIL" to value.toKfcEmail())

        blocking.o(true)
        emailCheckUseCase.execute(data).s(
            ConsumerAdapter<Boolean> { isInvalid ->
                blocking.o(false)
                if (isInvalid) {
                    accountStatusEvent.o(Resource(RegisterStatus.NEW_ACCOUNT))
                } else {
                    accountStatusEvent.o(Resource(RegisterStatus.ACCOUNT_EXISTS))
                }
            },
            object : ErrorConsumer {
                override fun onError(it: KFCHttpException) {
                    blocking.o(false)
                    handleException(it, PhoneNumberErrorForwarder(this@RegisterViewModel))
                }
            }
        ).addToDisposables()
    }

    fun checkMobileNumberRegistered(mobileNumber: String?) {
        if (!NetworkUtils.isConnected()) {
            errors.o(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }

        if (mobileNumber == null) {
            mobileNumberCheckEvent.o(Resource(LoginValidation.ERROR_FORMAT))
            return
        }

        val data = mapOf("REGISTER_EMAIL" to mobileNumber.toKfcEmail())

        blocking.o(true)
        emailCheckUseCase.execute(data).s(
            ConsumerAdapter<Boolean> { isInvalid ->
                blocking.o(false)
                if (isInvalid) {
                    mobileNumberCheckEvent.o(Resource(LoginValidation.MOBILE_NUMBER_NOT_REGISTERED))
                } else {
                    mobileNumberCheckEvent.o(Resource(LoginValidation.MOBILE_NUMBER_REGISTERED))
                }
            },
            object : ErrorConsumer {
                override fun onError(it: KFCHttpException) {
                    blocking.o(false)
                    handleException(it, EmailErrorForwarder(this@RegisterViewModel))
                }
            }
        ).addToDisposables()
    }

    fun fetchOAuthToken() {
        if (!NetworkUtils.isConnected()) {
            errors.o(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }

        blocking.o(true)
        getOAuthTokenUseCase.execute().s(
            ConsumerAdapter<String> {
                oAuthToken.o(it)
            },
            object : ErrorConsumer {
                override fun onError(it: KFCHttpException) {
                    blocking.o(false)
                    handleException(it, OAuthTokenErrorForwarder(this@RegisterViewModel))
                }
            }
        ).addToDisposables()
    }

    private fun hasError(fieldError: b0_2<Int?>) = fieldError.f() != null
}
