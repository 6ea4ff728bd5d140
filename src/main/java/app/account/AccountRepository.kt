package app.account

import android.net.Uri
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.l_2
import com.cymero.mobile.data.account.entity.ChangePasswordResponse
import com.cymero.mobile.domain.account.entity.CustomerTransactionEntity
import com.cymero.mobile.domain.account.entity.LocalUserEntity
import com.cymero.mobile.domain.account.entity.UserBaseDataEntity
import com.cymero.mobile.domain.account.entity.UserLoyaltyEntity
import com.cymero.mobile.domain.account.entity.UserProfileEntity
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import com.cymero.mobile.domain.register.entity.MaintenanceEntity
import gf.a_2
import gf.n_2
import gf.u_2

/**
 * Account, profile, loyalty, settings and security operations share this one contract.
 * Implementations decide where each value comes from.
 */
interface AccountRepository {

    fun isRegistered(): u_2<Boolean>
    fun verifyCredentials(): u_2<Boolean>
    fun logout(): a_2
    fun getMaintenance(): u_2<MaintenanceEntity>
    fun observerMaintenance(): n_2<MaintenanceEntity>
    fun getLocalUser(): u_2<LocalUserEntity>

    /**
     * =========================== Profile ===========================
     * */

    fun getUserProfile(): u_2<UserProfileEntity>
    fun saveUserProfile(profile: UserProfileEntity): u_2<Boolean>
    fun observeUserProfile(): n_2<UserProfileEntity>
    /**
     * Preference flags come back keyed by name, each true or false.
     */
    fun getPreferences(prefs: String): u_2<Map<String, Boolean>>

    /** photo */
    fun getPhotoUri(): u_2<Uri>
    fun uploadPhoto(uri: Uri): u_2<Boolean>

    /**
     * =========================== Loyalty ===========================
     * */

    fun observeLoyalty(): n_2<UserLoyaltyEntity>

    /**
     * =========================== Settings ===========================
     * */

    fun getSessionInfo(): u_2<Unit>
    /**
     * Settings and preferences take loose maps of field name to value, so the compiler checks
     * neither keys nor value types.
     */
    fun updatePreferences(data: Map<String, Any>): u_2<Boolean>
    fun updateSettings(data: Map<String, Any>): u_2<Boolean>
    fun checkPermissions(correlationId: String, permission: String): u_2<Boolean>

    /**
     * =========================== Base Data ===========================
     * */

    fun getBaseData(): u_2<UserBaseDataEntity>
    fun getTransactions(): u_2<CustomerTransactionEntity>

    /**
     * =========================== Security ===========================
     * */

    fun getUserId(): u_2<String>
    fun getVerificationStatus(token: String): u_2<Unit>
    fun getLinkedProviders(): u_2<List<l_2>>

    fun resetPassword(email: String): u_2<Boolean>
    /**
     * The confirmation is passed separately from the new password, so callers must supply both as
     * entered.
     */
    fun changePassword(
        currentPassword: String, newPassword: String, confirmPassword: String
    ): u_2<ChangePasswordResponse>

    /**
     * Both the current and the new address are required.
     */
    fun changeEmail(currentEmail: String, newEmail: String): u_2<Boolean>
    fun deleteAccount(): a_2

    fun linkAccount(email: String, password: String): u_2<Boolean>
    /**
     * Both credential methods take a Firebase AuthCredential that the caller has already built for
     * the chosen provider.
     */
    fun reauthenticate(credential: AuthCredential): u_2<Boolean>
    fun linkCredential(credential: AuthCredential): u_2<Boolean>
    fun isEmailVerified(): u_2<Boolean>

    fun clearLocalData(): a_2

    /** Payment Methods */
    fun getPaymentMethods(): u_2<List<PaymentMethodEntity>>

    fun refreshToken(): a_2
    /**
     * The user id is observed here as a Long but fetched as a String by getUserId.
     */
    fun observeUserId(): n_2<Long>
}
