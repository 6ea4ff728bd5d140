/*
 * Declares the account operations the app relies on, each returning an RxJava type: Single for one
 * result or an error, Completable where only completion or failure matters, and Observable for the
 * observe methods, which may emit repeatedly. Firebase AuthCredential and UserInfo appear directly
 * in the reauthentication, linking and linked-provider calls, so callers of those methods work
 * with Firebase types rather than app entities.
 */
package app.account

import android.net.Uri
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.UserInfo
import com.cymero.mobile.data.account.entity.ChangePasswordResponse
import com.cymero.mobile.domain.account.entity.CustomerTransactionEntity
import com.cymero.mobile.domain.account.entity.LocalUserEntity
import com.cymero.mobile.domain.account.entity.UserBaseDataEntity
import com.cymero.mobile.domain.account.entity.UserLoyaltyEntity
import com.cymero.mobile.domain.account.entity.UserProfileEntity
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import com.cymero.mobile.domain.register.entity.MaintenanceEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface AccountRepository {

    fun isRegistered(): Single<Boolean>
    fun verifyCredentials(providerId: String, firebaseTokenId: String): Single<Boolean>
    fun logout(): Completable
    fun getMaintenance(): Single<MaintenanceEntity>
    /**
     * Stream form of getMaintenance; the Observable type allows more than one MaintenanceEntity to
     * arrive over time.
     */
    fun observeMaintenance(): Observable<MaintenanceEntity>
    fun getLocalUser(): Single<LocalUserEntity>

    /**
     * =========================== Profile ===========================
     * */

    fun getUserProfile(): Single<UserProfileEntity>
    fun saveUserProfile(profile: UserProfileEntity): Single<Boolean>
    fun observeUserProfile(): Observable<UserProfileEntity>
    /**
     * Values read here are Booleans, while updatePreferences accepts Any? values, so the read and
     * write shapes differ.
     */
    fun getPreferences(prefs: String): Single<Map<String, Boolean>>

    /** photo */
    fun getPhotoUri(): Single<Uri>
    fun uploadPhoto(uri: Uri): Single<Boolean>

    /**
     * =========================== Loyalty ===========================
     * */

    fun observeLoyalty(): Observable<UserLoyaltyEntity>

    /**
     * =========================== Settings ===========================
     * */

    fun getSessionInfo(): Single<Unit>
    fun updatePreferences(data: Map<String, Any?>): Single<Boolean>
    fun updateSettings(data: Map<String, Any?>): Single<Boolean>
    fun checkPermissions(): Single<Boolean>

    /**
     * =========================== Base Data ===========================
     * */

    fun getBaseData(): Single<UserBaseDataEntity>
    fun getTransactions(): Single<CustomerTransactionEntity>

    /**
     * =========================== Security ===========================
     * */

    fun getUserId(): Single<String>
    /**
     * As with getSessionInfo, the outcome is signalled only by success or error.
     */
    fun getVerificationStatus(token: String): Single<Unit>
    /**
     * Hands back Firebase UserInfo objects directly rather than mapping them to an app entity.
     */
    fun getLinkedProviders(): Single<List<UserInfo>>

    fun resetPassword(email: String): Single<Boolean>
    /**
     * The signed-in user's token comes first, then the current password and the new one.
     */
    fun changePassword(
        firebaseTokenId: String, oldPassword: String, newPassword: String
    ): Single<ChangePasswordResponse>

    fun changeEmail(currentEmail: String, newEmail: String): Single<Boolean>
    /**
     * Completable, like logout and clearLocalData: callers learn only that deletion finished or
     * failed.
     */
    fun deleteAccount(): Completable

    fun linkAccount(email: String, password: String): Single<Boolean>
    fun reauthenticate(credential: AuthCredential): Single<Boolean>
    fun linkCredential(credential: AuthCredential): Single<Boolean>
    fun isEmailVerified(): Single<Boolean>

    fun clearLocalData(): Completable

    /** Payment Methods */
    fun getPaymentMethods(): Single<List<PaymentMethodEntity>>

    fun refreshToken(): Completable
    /**
     * Emits the id as a Long, whereas getUserId yields it as a String.
     */
    fun observeUserId(): Observable<Long>
}
