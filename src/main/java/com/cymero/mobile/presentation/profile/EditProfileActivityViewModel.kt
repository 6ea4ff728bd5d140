/*
 * Backs an edit-profile screen. It fills the name, email, birth date and gender LiveData from a
 * profile request or from stored preferences, checks them, can upload a new photo first, and then
 * sends the profile update, reporting results through validationResult, imageResult and the
 * blocking flag. Linking a Google or Facebook provider is a chained process: a first call updates
 * the linked-state LiveData, then linkSocialAccount fetches a user token and sends the provider id
 * with an "Authorization" entry. refreshLinkStatus runs its status query and its token-plus-unlink
 * request side by side. Each subscription is handed to addDisposable.
 */
package com.cymero.mobile.presentation.profile

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.UserInfo
import com.cymero.mobile.R
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCLinkingFailedException
import com.cymero.mobile.data.common.exceptions.KFCNetWorkException
import com.cymero.mobile.domain.account.entity.UserProfileEntity
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.extension.matchesRegex
import com.cymero.mobile.presentation.common.Status
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.DateUtils
import com.cymero.mobile.utils.EditProfileValidataion
import com.cymero.mobile.utils.EmailPatterns
import com.cymero.mobile.utils.NetworkUtils
import app.error.handleException
import io.reactivex.functions.Consumer
import util.codec.Gender
import logging.AppLogger
import app.preferences.AppPreferences
import app.common.result.Resource
import app.rx.ErrorConsumer
import app.account.action.GetLinkedProvidersUseCase
import app.account.action.GetProfileImageUriUseCase
import app.account.action.GetProviderStatusUseCase
import app.account.action.GetUserIdUseCase
import app.account.action.GetUserProfileUseCase
import app.account.action.LinkFacebookUseCase
import app.account.action.LinkGoogleUseCase
import app.account.action.ReauthenticateUseCase
import app.account.action.UnlinkProviderUseCase
import app.account.action.UpdateProfileUseCase
import app.account.action.UploadProfileImageUseCase

/**
 * doUnLinkAccountUseCase is a GetProviderStatusUseCase whose map result refreshLinkStatus reads.
 * getUserTokenUseCase is a GetUserIdUseCase whose String result is sent as the "Authorization"
 * value.
 */
class EditProfileActivityViewModel(
    private val sharedPrefs: AppPreferences,
    private val imageUrlUseCase: GetProfileImageUriUseCase,
    private val uploadImageUseCase: UploadProfileImageUseCase,
    private val uploadUserProfileUseCase: UpdateProfileUseCase,
    private val userProfileUseCase: GetUserProfileUseCase,
    private val doLinkingAccountUseCase: ReauthenticateUseCase,
    private val getLinkedAccountUseCase: GetLinkedProvidersUseCase,
    private val doUnLinkAccountUseCase: GetProviderStatusUseCase,
    private val doLinkingAccountFacebookOMSUseCase: LinkFacebookUseCase,
    private val doLinkingAccountGoogleOMSUseCase: LinkGoogleUseCase,
    private val doUnLinkAccountOMSUseCase: UnlinkProviderUseCase,
    private val getUserTokenUseCase: GetUserIdUseCase
) : BaseViewModel() {

    /**
     * Form state that validateAndSave and saveProfile read. loadUserProfile or
     * loadProfileFromPrefs fills it. birthDate holds a display string, not a timestamp, and is
     * never sent by saveProfile.
     */
    val fullName = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val birthDate = MutableLiveData<String>()
    val gender = MutableLiveData<Gender>()

    /**
     * Each holds a string resource id, or null when that field passed. validateAndSave continues
     * only when all three are null.
     */
    val fullNameError = MutableLiveData<Int>()
    val emailError = MutableLiveData<Int>()
    val genderError = MutableLiveData<Int>()
    /**
     * validationResult carries either ExceptionStatus.NO_CONNECTION or an EditProfileValidataion
     * SUCCESS/FAILED status. imageResult goes LOADING, then SUCCESS with the Uri or ERROR with a
     * message.
     */
    val validationResult = MutableLiveData<Resource<Any>>()
    val imageResult = MutableLiveData<Resource<Any>>()
    /**
     * Only ever set to true, when linkAccount's first step fails with the linking-failed exception
     * type.
     */
    val linkingFailed = MutableLiveData<Boolean>()

    /**
     * Written by linkAccount and refreshLinkStatus, and exposed read-only through
     * accountLinkedData.
     */
    private val _accountLinked = MutableLiveData<Boolean>()
    val accountLinkedData: LiveData<Boolean> = _accountLinked

    /**
     * Several methods can post here while their requests overlap, so the latest post decides what
     * observers see.
     */
    private val _facebookLinked = MutableLiveData<Boolean>()
    val facebookLinkedData: LiveData<Boolean> = _facebookLinked

    private val _googleLinked = MutableLiveData<Boolean>()
    val googleLinkedData: LiveData<Boolean> = _googleLinked

    /**
     * The image request is started first, and the profile request runs independently of it.
     * imageResult may therefore settle before or after the text fields.
     */
    fun loadUserProfile() {
        fetchProfileImage()

        val disposable = userProfileUseCase.execute()
            .subscribe(ConsumerAdapter<UserProfileEntity> {
                fullName.postValue(it.fullName)
                email.postValue(it.email)
                // The pattern gives a two-digit day, the full month name and a four-digit year. A
                // zero or negative timestamp means unset and shows as an empty string.
                birthDate.postValue(
                    if (it.birthDate > 0L) DateUtils.formatTimestamp(it.birthDate,
                        "dd MMMM yyyy") else ""
                )
                // "M" maps to Gender.Male and "F" to Gender.Female. saveProfile maps them back
                // the same way, so these tables must stay in sync. Any other code gives null,
                // which validateAndSave reports as a gender error.
                gender.postValue(
                    when (it.gender) {
                        "M" -> Gender.Male
                        "F" -> Gender.Female
                        else -> null
                    }
                )
            }, object : ErrorConsumer() {
                override fun onError(exception: KFCHttpException) {
                    // Errors are ignored here.
                }
            })
        addDisposable(disposable)
    }

    private fun fetchProfileImage() {
        // Uses setValue, which LiveData allows only on the main thread, so this method must be
        // called from there.
        imageResult.value = Resource(Status.LOADING)
        val disposable = imageUrlUseCase.execute()
            .subscribe(ConsumerAdapter<Uri> {
                imageResult.value = Resource(Status.SUCCESS, it)
            }, object : ErrorConsumer() {
                override fun onError(exception: KFCHttpException) {
                    // On failure the resource carries the exception's errorMessage in place of a
                    // Uri.
                    imageResult.value = Resource(Status.ERROR, exception.errorMessage)
                }
            })
        addDisposable(disposable)
    }

    /**
     * Sets blocking before the upload, which is keyed "USER_IMAGE_URI". On success it chains into
     * saveProfile whatever the Boolean is, and saveProfile's own callbacks then clear blocking.
     */
    fun uploadProfileImage(selectedPhotoUri: Uri) {
        blocking.value = true
        val disposable = uploadImageUseCase.execute(mapOf("USER_IMAGE_URI" to selectedPhotoUri))
            .subscribe(
                ConsumerAdapter<Boolean> {
                    saveProfile()
                },
                object : ErrorConsumer() {
                    override fun onError(exception: KFCHttpException) {
                        blocking.value = false
                        // A network exception becomes NO_CONNECTION and any other exception
                        // becomes FAILED, the same mapping saveProfile uses.
                        validationResult.value =
                            when (exception) {
                                is KFCNetWorkException -> Resource(ExceptionStatus.NO_CONNECTION)
                                else -> Resource(EditProfileValidataion.FAILED)
                            }
                    }
                })
        addDisposable(disposable)
    }

    /**
     * A synchronous fill that uses the same "dd MMMM yyyy" format and the same "M"/"F" mapping as
     * loadUserProfile. Any other stored code leaves gender null.
     */
    fun loadProfileFromPrefs() {
        fullName.value = sharedPrefs.fullName
        email.value = sharedPrefs.email
        birthDate.value =
            if (sharedPrefs.userBirthDate > 0L) DateUtils.formatTimestamp(sharedPrefs.userBirthDate,
                "dd MMMM yyyy") else ""
        gender.value = when (sharedPrefs.userGender) {
            "M" -> Gender.Male
            "F" -> Gender.Female
            else -> null
        }
    }

    /**
     * All three checks run before the decision, so every bad field shows its error at once. For
     * example, a blank name, a valid email and a null gender set fullNameError and genderError,
     * clear emailError, and save nothing. A non-null uri uploads the image first; otherwise the
     * profile is saved directly.
     */
    fun validateAndSave(uri: Uri?) {
        fullNameError.value =
            R.string.message_error_register_full_name_validation.takeIf {
                // takeIf yields the id only when the field is blank and null otherwise, which also
                // clears an error left by an earlier attempt.
                fullName.value.isNullOrBlank()
            }
        emailError.value = when {
            // The blank check comes first, so an empty email gets the required-field message
            // rather than the invalid-format one.
            email.value.isNullOrBlank() -> R.string.message_error_register_email_validation
            !email.value.matchesRegex(EmailPatterns.emailRegex()) ->
                R.string.general_profile_editprofile_erroremailinvalid
            else -> null
        }
        genderError.value = R.string.message_error_register_gender_validation.takeIf {
            gender.value == null
        }
        if (!fullNameError.hasValue() && !emailError.hasValue() && !genderError.hasValue()) {
            if (uri == null) {
                saveProfile()
            }
            else{
                uploadProfileImage(uri)
            }
        }
    }

    /**
     * True when an error id is set; the three form checks above leave null for a field that
     * passed.
     */
    private fun MutableLiveData<Int>.hasValue() = this.value != null

    /**
     * Returns silently, before the network check, if the name, the email or a Male/Female gender
     * is missing. Only name, gender and email go into the entity; birth date and image are not
     * included.
     */
    private fun saveProfile() {
        val _fullName = fullName.value ?: return
        val _email = email.value ?: return
        val _gender = when (gender.value) {
            is Gender.Male -> "M"
            is Gender.Female -> "F"
            else -> return
        }

        // The check runs before blocking is set, so an offline attempt posts NO_CONNECTION without
        // raising the block.
        if (!NetworkUtils.isNetworkAvailable()) {
            validationResult.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }
        blocking.value = true
        // The entity travels in the parameter map under the "USER_PROFILE" key.
        val disposable = uploadUserProfileUseCase.execute(
            mapOf(
                "USER_PROFILE" to UserProfileEntity(
                    fullName = _fullName,
                    gender = _gender,
                    email = _email
                )
            )
        )
            .subscribe(
                ConsumerAdapter<Boolean> {
                    // Preferences change and SUCCESS is posted only when the server returns true.
                    // False posts FAILED.
                    blocking.value = false
                    if (it) {
                        // Stores the values captured when saveProfile started, not the current
                        // LiveData values, which may have been edited while the request ran.
                        sharedPrefs.fullName = _fullName
                        sharedPrefs.userGender = _gender
                        sharedPrefs.email = _email
                        validationResult.value = Resource(EditProfileValidataion.SUCCESS)
                    } else {
                        validationResult.value = Resource(EditProfileValidataion.FAILED)
                    }
                },
                object : ErrorConsumer() {
                    override fun onError(exception: KFCHttpException) {
                        blocking.value = false
                        validationResult.value =
                            when (exception) {
                                is KFCNetWorkException -> Resource(ExceptionStatus.NO_CONNECTION)
                                else -> Resource(EditProfileValidataion.FAILED)
                            }
                    }
                })
        addDisposable(disposable)
    }

    /**
     * The provider type, token and id go to preferences first because linkSocialAccount reads them
     * back from there later. The first step sends a single-entry map from accountType to token.
     */
    fun linkAccount(id: String, token: String, accountType: String) {
        sharedPrefs.socialMediaTypeCurrentSelected = accountType
        sharedPrefs.socialMediaTokenCurrentSelected = token
        sharedPrefs.socialMediaIdCurrentSelected = id
        val disposable = doLinkingAccountUseCase.execute(mapOf(accountType to token))
            .subscribe(ConsumerAdapter<Boolean> { isLinked ->
                _accountLinked.postValue(isLinked)
                // Only "google.com" and "facebook.com" update a provider flag. Any other type
                // still posts _accountLinked and calls linkSocialAccount, which then sends
                // nothing.
                if (accountType == "google.com")
                    _googleLinked.postValue(isLinked)
                else if (accountType == "facebook.com")
                    _facebookLinked.postValue(isLinked)
                // Runs even when isLinked is false.
                linkSocialAccount()
            }, object : ErrorConsumer() {
                override fun onError(exception: KFCHttpException) {
                    AppLogger.d(exception)
                    // The linking-failed type goes to linkingFailed; every other exception goes
                    // through handleException into errors.
                    if (exception is KFCLinkingFailedException) {
                        linkingFailed.value = true
                    } else {
                        exception.handleException<Resource<Any>>({ errors.value = it })
                    }
                }
            })
        addDisposable(disposable)
    }

    /**
     * Fetches the user token, then picks a provider from the stored type and sends the stored id
     * plus the token as "Authorization". The success value of the link call is ignored; its
     * disposable is added from inside the token callback.
     */
    private fun linkSocialAccount() {
        val disposable = getUserTokenUseCase.execute().subscribe(
            ConsumerAdapter<String> { token ->
                if (sharedPrefs.socialMediaTypeCurrentSelected == "google.com") {
                    val param = mapOf(
                        "google.com" to sharedPrefs.socialMediaIdCurrentSelected,
                        "Authorization" to token
                    )
                    val disposableLink = doLinkingAccountGoogleOMSUseCase.execute(param)
                        .subscribe(Consumer {}, object : ErrorConsumer() {
                            override fun onError(exception: KFCHttpException) {
                                exception.handleException<Resource<Any>>({ errors.value = it })
                            }
                        })
                    addDisposable(disposableLink)
                } else if (sharedPrefs.socialMediaTypeCurrentSelected == "facebook.com") {
                    val param = mapOf(
                        "facebook.com" to sharedPrefs.socialMediaIdCurrentSelected,
                        "Authorization" to token
                    )
                    val disposableLink = doLinkingAccountFacebookOMSUseCase.execute(param)
                        .subscribe(Consumer {}, object : ErrorConsumer() {
                            override fun onError(exception: KFCHttpException) {
                                exception.handleException<Resource<Any>>({ errors.value = it })
                            }
                        })
                    addDisposable(disposableLink)
                }
            },
            object : ErrorConsumer() {
                override fun onError(exception: KFCHttpException) {
                    // Clears progress only when fetching the token fails; failures of the nested
                    // link calls leave progress untouched.
                    progress.value = false
                    exception.handleException<Resource<Any>>({ errors.value = it })
                }
            })
        addDisposable(disposable)
    }

    /**
     * Returns true when the stored email is non-blank.
     */
    fun hasPhone() = sharedPrefs.email.isNotBlank()

    /**
     * The result is cast to List<UserInfo>. A provider counts as linked if any entry's providerId
     * contains its domain: providers "password" and "google.com" give Facebook false and Google
     * true, and an empty list gives both false.
     */
    fun loadLinkedAccounts() {
        val disposable = getLinkedAccountUseCase.execute().subscribe(object : Consumer<Any?> {
            override fun accept(linked: Any?) {
                linked as List<UserInfo>
                _facebookLinked.postValue((linked.find {
                    it.providerId.contains("facebook.com")
                }) != null)
                _googleLinked.postValue((linked.find {
                    it.providerId.contains("google.com")
                }) != null)
            }
        }, object : ErrorConsumer() {
            override fun onError(exception: KFCHttpException) {
                exception.handleException<Resource<Any>>({ errors.value = it })
            }
        })
        addDisposable(disposable)
    }

    fun refreshLinkStatus(providerType: String) {
        // The status query sends providerType mapped to itself and is cast to Map<String, Any>. A
        // key that is absent leaves its LiveData untouched. Only a Boolean true counts as linked,
        // so a value of the string "true" posts false.
        var disposable = doUnLinkAccountUseCase.execute(mapOf(providerType to providerType)).subscribe(object : Consumer<Any?>{
            override fun accept(isLinked: Any?) {
                isLinked as Map<String, Any>

                if (isLinked.containsKey("facebook.com")){
                    (isLinked["facebook.com"]==true).apply {
                        _accountLinked.postValue(this)
                        _facebookLinked.postValue(this)
                    }
                }
                if (isLinked.containsKey("google.com")){
                    (isLinked["google.com"]==true).apply {
                        // When both keys are present, _accountLinked ends up holding the Google
                        // value, because it is posted last.
                        _accountLinked.postValue(this)
                        _googleLinked.postValue(this)
                    }
                }
            }
        }, object : ErrorConsumer() {
            override fun onError(exception: KFCHttpException) {
                exception.handleException<Resource<Any>>({ errors.value = it })
            }
        })
        addDisposable(disposable)
        // Reusing the variable is harmless because the first disposable is already registered. The
        // token-plus-unlink request starts without waiting for the status query.
        disposable =
            getUserTokenUseCase.execute()
                .subscribe(
                    ConsumerAdapter<String> {
                        val param = mapOf(
                            providerType to providerType,
                            "Authorization" to it
                        )
                        // The unlink call sends the same providerType entry plus "Authorization".
                        // Its disposable is added from inside the token callback, and its success
                        // value is ignored.
                        addDisposable(doUnLinkAccountOMSUseCase.execute(param).subscribe(
                            Consumer {

                            },
                            object : ErrorConsumer() {
                                override fun onError(exception: KFCHttpException) {
                                    exception.handleException<Resource<Any>>({ errors.value = it })
                                }
                            }
                        ))
                    },
                    object : ErrorConsumer() {
                        override fun onError(exception: KFCHttpException) {
                            progress.value = false
                            exception.handleException<Resource<Any>>({ errors.value = it })
                        }
                    })
        addDisposable(disposable)
    }
}
