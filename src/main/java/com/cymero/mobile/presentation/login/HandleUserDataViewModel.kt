/*
 * Loads a user's base data and profile and publishes the base data's active flag once both have
 * arrived. refreshSession clears the stored popup promo id, resets a shared UserEntity and a map
 * of per-part loaded flags, then subscribes to both loads. Each success handler fills its part of
 * the entity, sets its flag and checks whether every flag is true. A failure in either load turns
 * off the blocking state and posts the handled error to errors.
 */
package com.cymero.mobile.presentation.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.action.GetUserBaseDataUseCase
import app.account.action.GetUserProfileUseCase
import app.account.action.ValidateSessionUseCase
import app.common.result.Resource
import app.error.handleException
import app.preferences.AppPreferences
import app.rx.ErrorConsumer
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.account.entity.UserBaseDataEntity
import com.cymero.mobile.domain.account.entity.UserEntity
import com.cymero.mobile.domain.account.entity.UserProfileEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.presentation.common.Status
import com.cymero.mobile.presentation.common.base.BaseViewModel

class HandleUserDataViewModel(private val sharedPrefs: AppPreferences,
                               private val updateKFCSessionUseCase: ValidateSessionUseCase,
                               private val getUserBaseDataUseCase: GetUserBaseDataUseCase,
                               private val getUserProfileUseCase: GetUserProfileUseCase) : BaseViewModel() {

    val resultLiveData: MutableLiveData<Resource<Any>> = MutableLiveData()
    val loadingLiveData: LiveData<Boolean> get() = blocking
    val errorLiveData: LiveData<Resource<Any>> get() = errors
    private lateinit var userEntity: UserEntity
    /**
     * Holds one flag per part under USER_BASE and USER_PROFILE, and publishing waits until every
     * value here is true.
     */
    private var loadedFlags: MutableMap<String, Boolean> = mutableMapOf()
    companion object {
        private const val USER_BASE = "USER_BASE"
        private const val USER_PROFILE = "USER_PROFILE"
    }

    fun refreshSession(){
        sharedPrefs.clearPopupPromoId()
        // Must run before the loads because their handlers write into userEntity, which is
        // lateinit, and read these flags.
        initUserData()
        loadUserBaseData()
        loadUserProfile()

    }

    // Starts a fresh user entity and marks every part as not yet loaded
    private fun initUserData() {
        userEntity = UserEntity()
        loadedFlags[USER_BASE] = false
        loadedFlags[USER_PROFILE] = false
    }

    // User data is reloaded whether the session update succeeds or fails
    fun updateKFCSession(){
        // The stored session is sent under the single key KFC_SESSION.
        val map = mapOf("KFC_SESSION" to sharedPrefs.session)
        addDisposable(
                updateKFCSessionUseCase
                        .execute(map)
                        .subscribe(ConsumerAdapter<Boolean>({
                            refreshSession()
                        }), object : ErrorConsumer(){
                            override fun onError(it: KFCHttpException) {
                                refreshSession()
                            }
                        })
        )
    }

    private fun loadUserBaseData(){
        addDisposable(getUserBaseDataUseCase
                .execute()
                .subscribe(ConsumerAdapter<UserBaseDataEntity>({ entity ->
                    userEntity.baseDataEntity = entity
                    loadedFlags[USER_BASE] = true
                    publishIfComplete()
                }),object : ErrorConsumer() {
                    override fun onError(it: KFCHttpException) {
                        // This part's flag stays false, so a later success of the other load finds
                        // the map incomplete and publishes nothing.
                        blocking.postValue(false)
                        it.handleException<Resource<Any>>({ errors.postValue(it) })
                    }}))
    }

    private fun loadUserProfile(){
        addDisposable(getUserProfileUseCase
                .execute()
                .subscribe(ConsumerAdapter<UserProfileEntity>({ entity ->
                    userEntity.profileEntity = entity
                    loadedFlags[USER_PROFILE] = true
                    publishIfComplete()
                }),object : ErrorConsumer() {
                    override fun onError(it: KFCHttpException) {
                        blocking.postValue(false)
                        it.handleException<Resource<Any>>({ errors.postValue(it) })
                    }}))
    }
    // Publishes the user's active state once every part has been loaded
    private fun publishIfComplete() {
        if (areAllDataLoaded()) {
            blocking.postValue(false)
            // Only the active flag of the base data is published, while the profile is kept in
            // userEntity.
            resultLiveData.postValue(Resource<Any>(Status.SUCCESS, userEntity.baseDataEntity.isActive))
        }
    }

    /**
     * Stops at the first false flag, so {USER_BASE=true, USER_PROFILE=false} returns false. An
     * empty map gives total 0 equal to size 0 and returns true.
     */
    private fun areAllDataLoaded(): Boolean {
        var total = 0
        for ((_, isOn) in loadedFlags) {
            if (isOn) total++ else return false
        }
        return total == loadedFlags.size
    }


}
