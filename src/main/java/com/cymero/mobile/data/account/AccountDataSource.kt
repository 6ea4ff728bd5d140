package com.cymero.mobile.data.account

import android.net.Uri
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.UserInfo
import com.cymero.mobile.domain.account.entity.CustomerTransactionEntity
import com.cymero.mobile.domain.account.entity.UserBaseDataEntity
import com.cymero.mobile.domain.account.entity.UserLoyaltyEntity
import com.cymero.mobile.domain.account.entity.UserProfileEntity
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import com.cymero.mobile.domain.register.entity.MaintenanceEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Single methods give one result, Completable ones only finish or fail, and Observable ones can
 * emit many times.
 */
interface AccountDataSource {
  fun getAccountStatus(email: String): Single<Map<String, Boolean>>
  fun isLoggedIn(): Single<Boolean>
  fun logout(): Completable
  /**
   * Several methods here return a nullable Single, so callers must null-check it before
   * subscribing.
   */
  fun updateProfile(data: Map<String, Any?>): Single<Boolean>?
  fun getUserId(): Single<String>?
  fun getCustomerTransaction(data: Map<String, Any?>): Single<CustomerTransactionEntity>?
  fun getLinkedProviders(): Single<MutableList<UserInfo>>?
  fun getUserProfile(): Single<UserProfileEntity>?
  fun getUserBaseData(): Single<UserBaseDataEntity>
  fun getPaymentMethods(): Single<MutableList<PaymentMethodEntity>>
  fun getAccountSettings(): Single<Unit>
  /**
   * Both the returned stream and its value may be null.
   */
  fun getMaintenance(): Single<MaintenanceEntity?>?
  fun verifyCredential(credential: AuthCredential): Single<Boolean>
  fun reauthenticate(credential: AuthCredential): Single<Boolean>?
  fun updateAccountSettings(data: Map<String, Any?>): Single<Unit>
  fun uploadPhoto(uri: Uri): Single<Boolean>
  fun getPhotoUri(): Single<Uri?>?
  fun observeUserProfile(): Observable<UserProfileEntity>
  fun observeLoyalty(): Observable<UserLoyaltyEntity>
  /**
   * Emitted server time values may be null.
   */
  fun observeServerTime(): Observable<Long?>
  fun observeMaintenance(): Observable<MaintenanceEntity?>
  fun sendPasswordResetEmail(email: String): Single<Boolean>
  fun deleteAccount(): Completable
  fun requestEmailVerification(): Single<Boolean>
  /**
   * These take untyped maps, so key names and value types are not checked at compile time.
   */
  fun linkSocialAccount(data: Map<String, Any?>): Single<Boolean>?
  fun saveCustomerData(it: MutableMap<String?, Any?>): Single<Boolean>?
  fun clearCache(): Completable?
}
