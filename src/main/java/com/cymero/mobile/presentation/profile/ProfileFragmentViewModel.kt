/*
 * Runs account, language and logout use cases as Rx subscriptions registered with addDisposable,
 * and posts their results into LiveData fields for a profile screen to observe. Most error
 * handlers are empty, so a failed call leaves the matching LiveData as it was; the photo load
 * instead posts null. removePushToken chains into deleteInstanceId and shares the inherited
 * blocking flag with it: the flag is set before the first call and cleared only when the second
 * one finishes. The current language and the logged-in flag are read straight from app
 * preferences.
 */
package com.cymero.mobile.presentation.profile

import app.account.action.GetCustomerInfoUseCase
import app.account.action.GetLocalUserUseCase
import app.account.action.GetProfileImageUriUseCase
import app.account.action.GetTransactionsUseCase
import app.account.action.LogoutUseCase
import app.account.action.ObserveLoyaltyUseCase
import app.account.action.VerifyEmailUseCase
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.account.entity.CustomerTransactionEntity
import com.cymero.mobile.domain.account.entity.LocalUserEntity
import com.cymero.mobile.domain.account.entity.UserLoyaltyEntity
import com.cymero.mobile.presentation.common.base.BaseViewModel
import app.rx.ErrorConsumer
import util.codec.Language
import loyalty.GetLocalLoyaltyUseCase
import app.preferences.AppPreferences
import setting.usecase.ChangeLanguageUseCase

class ProfileFragmentViewModel(private val sharedPrefs: AppPreferences,
                               private val loyaltyInfoListenerUseCase: ObserveLoyaltyUseCase,
                               private val removePushTokenUseCase: VerifyEmailUseCase,
                               private val deleteInstanceIdUseCase: GetCustomerInfoUseCase,
                               private val getLocalLoyaltyUseCase: GetLocalLoyaltyUseCase,
                               private val changeLanguageUseCase: ChangeLanguageUseCase,
                               private val getLocalUserInfoUseCase: GetLocalUserUseCase,
                               private val logoutUseCase: LogoutUseCase,
                               private val imageUrlUseCase: GetProfileImageUriUseCase,
                               private val getCustomerTransactionMilestoneUseCase: GetTransactionsUseCase)
    : BaseViewModel() {

    /**
     * Kept private and mutable; observers get the read-only localUser view.
     */
    private val localUserData = MutableLiveData<LocalUserEntity>()
    val localUser: LiveData<LocalUserEntity>
        get() = localUserData
    private val photoUriData = MutableLiveData<Uri>()
    val photoUri: LiveData<Uri>
        get() = photoUriData
    val loyaltyData = MutableLiveData<UserLoyaltyEntity>()
    val counterData = MutableLiveData<Int>(0)
    val loyaltyData2 = MutableLiveData<Int>(0)
    /**
     * Starts false and is set to true only at the end of the removePushToken chain, whether its
     * calls succeed or fail.
     */
    val pushSuccessData = MutableLiveData<Boolean>(false)
    /**
     * Set to true only when changeLanguage succeeds; nothing in this class resets it.
     */
    val languageChangedData = MutableLiveData<Boolean>(false)
    val loggedInData = MutableLiveData<Boolean>(false)
    val transactionData = MutableLiveData<CustomerTransactionEntity>()


    /**
     * Called from both the success and error branches of removePushToken, so the chain always ends
     * here.
     */
    private fun deleteInstanceId() {
        // On either outcome blocking is cleared and pushSuccessData is set to
        // true.
        addDisposable(deleteInstanceIdUseCase.execute().subscribe({ _ ->
            with(blocking) {
                postValue(false)
            }
            with(pushSuccessData) {
                postValue(true)
            }
        }, object : ErrorConsumer() {
            override fun onError(it: KFCHttpException) {
                blocking.postValue(false)
                pushSuccessData.postValue(true)
            }
        }))
    }

    /**
     * Posting null on error makes observers receive an explicit empty photo instead of keeping an
     * earlier URI.
     */
    private fun loadPhotoUri() {
        addDisposable(imageUrlUseCase.execute().subscribe({
            photoUriData.postValue(it)
        }, object : ErrorConsumer() {
            override fun onError(it: KFCHttpException) {
                photoUriData.postValue(null)
            }
        }))
    }

    /**
     * Sends a one-entry map keyed by PUSH_TOKEN with an empty string value; blocking is set to
     * true here and cleared later in deleteInstanceId.
     */
    fun removePushToken() {
        val param = mapOf(Pair(PUSH_TOKEN,"")
        )
        with(blocking) {
            postValue(true)
        }
        // The instance id is deleted whether or not the token removal succeeds
        addDisposable(removePushTokenUseCase.execute(param).subscribe({
            deleteInstanceId()
        }, object : ErrorConsumer() {
            override fun onError(it: KFCHttpException) {
                deleteInstanceId()
            }
        }))
    }

    /**
     * Example: with "in" stored, a request for Language.Indonesian matches getLanguage and returns
     * without calling the use case.
     */
    fun changeLanguage(language:Language){
        if(getLanguage() == language){
            return
        }
        addDisposable(changeLanguageUseCase.execute(
                mapOf(Pair(LANGUAGE,language))
        ).subscribe({ _ ->
            languageChangedData.postValue(true)
        }, object : ErrorConsumer() {
            // A failed change posts nothing, so languageChangedData keeps its last value.
            override fun onError(it: KFCHttpException) {
            }
        }))
    }

    /**
     * Neither outcome updates state here; the subscription exists only to run the use case.
     */
    fun logout() {
        addDisposable(logoutUseCase.execute().subscribe({}, object : ErrorConsumer() {
            override fun onError(it: KFCHttpException) {
            }
        }))
    }

    /**
     * Only LANG_ID maps to Language.Indonesian; any other stored value maps to Language.English.
     */
    fun getLanguage() = if(sharedPrefs.appLanguage == LANG_ID) Language.Indonesian else Language.English

    /**
     * loadPhotoUri is called after this subscription is set up, not from its success callback, so
     * the photo is requested even when the user load fails.
     */
    fun loadLocalUser() {
        addDisposable(getLocalUserInfoUseCase.execute().subscribe({ it ->
            this.localUserData.postValue(it)
        }, object : ErrorConsumer() {
            override fun onError(it: KFCHttpException) {
            }
        }))
        loadPhotoUri()
    }

    fun loadCustomerTransaction() {
        // The stamp card is shown from transactionData; a failed load leaves it as it was.
        addDisposable(getCustomerTransactionMilestoneUseCase.execute().subscribe({
            transactionData.postValue(it)
        }, object : ErrorConsumer() {
            override fun onError(it: KFCHttpException) {
            }
        }))
    }

    fun updateLoggedIn(){
        // This uses setValue rather than postValue, so it must run on the main thread.
        loggedInData.value = sharedPrefs.isShowPoint
    }

    companion object {
        /**
         * Map keys the use cases receive with their request parameters.
         */
        private const val PUSH_TOKEN = "PushToken"
        private const val LANGUAGE = "LANGUAGE"
        // Language code for Indonesian
        private const val LANG_ID = "in"
    }
}
