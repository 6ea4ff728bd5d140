/*
 * Account contract built on Firebase Auth types and RxJava streams. One-shot queries and updates
 * return Single, actions without a result such as logout, account deletion and cache clearing
 * return Completable, and live feeds of profile, loyalty, server time and maintenance return
 * Observable. Several calls take a loosely typed Map<String, Any?>, so the keys each
 * implementation reads are a contract the compiler does not check.
 */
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

interface AccountDataSource {
  /**
   * Emits string-keyed boolean flags for the given email, and the implementation decides which
   * keys appear.
   */
  fun getAccountStatus(email: String): Single<Map<String, Boolean>>
  fun isLoggedIn(): Single<Boolean>
  fun logout(): Completable
  /**
   * These return the implementation's Single as is, so callers subscribe to it directly.
   */
  fun updateProfile(data: Map<String, Any?>): Single<Boolean>
  fun getUserId(): Single<String>
  fun getCustomerTransaction(data: Map<String, Any?>): Single<CustomerTransactionEntity>
  fun getLinkedProviders(): Single<List<UserInfo>>
  fun getUserProfile(): Single<UserProfileEntity>
  fun getUserBaseData(): Single<UserBaseDataEntity>
  fun getPaymentMethods(): Single<List<PaymentMethodEntity>>
  fun getAccountSettings(): Single<Unit>
  /**
   * A missing document fails the stream instead of emitting null.
   */
  fun getMaintenance(): Single<MaintenanceEntity>
  fun verifyCredential(credential: AuthCredential): Single<Boolean>
  fun reauthenticate(credential: AuthCredential): Single<Boolean>
  fun updateAccountSettings(data: Map<String, Any?>): Single<Unit>
  fun uploadPhoto(uri: Uri): Single<Boolean>
  fun getPhotoUri(): Single<Uri>
  /**
   * These Observable feeds may emit many times, while the Single getters deliver one value or one
   * error.
   */
  fun observeUserProfile(): Observable<UserProfileEntity>
  fun observeLoyalty(): Observable<UserLoyaltyEntity>
  /**
   * A missing server time is emitted as 0.
   */
  fun observeServerTime(): Observable<Long>
  fun observeMaintenance(): Observable<MaintenanceEntity>
  fun sendPasswordResetEmail(email: String): Single<Boolean>
  fun deleteAccount(): Completable
  fun requestEmailVerification(): Single<Boolean>
  fun linkSocialAccount(data: Map<String, Any?>): Single<Boolean>
  fun saveCustomerData(it: Map<String, Any?>): Single<Boolean>
  fun clearCache(): Completable
}
