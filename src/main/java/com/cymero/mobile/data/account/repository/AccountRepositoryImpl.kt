/*
 * Implements the account repository mostly by handing calls straight to the account data source. A
 * few methods instead build bearer-authenticated requests to the functions API, read or write app
 * preferences, or wipe local state. Requests to the functions API pair a caller-supplied token
 * with the signed-in user's uid from FirebaseAuth. Preferences are shared state here:
 * getVerificationStatus stores the push token that saveUserProfile later copies into the profile,
 * and the stored app language drives both isRegistered and the profile language. Logout clears
 * preferences, the token store, the DanaApiKit cache and the Firebase session in one go.
 */
package com.cymero.mobile.data.account.repository

import android.net.Uri
import app.account.AccountRepository
import app.network.ResponseErrorParser
import app.network.TokenStore
import app.preferences.AppPreferences
import account.ProfileAttributesMapper
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.gson.Gson
import com.cymero.mobile.data.account.AccountDataSource
import com.cymero.mobile.data.account.entity.ChangePasswordRequest
import com.cymero.mobile.data.account.entity.ChangePasswordResponse
import com.cymero.mobile.data.account.entity.LinkAccountAuthRequest
import com.cymero.mobile.data.account.entity.LinkAccountDataRequest
import com.cymero.mobile.data.account.entity.LinkAccountRequest
import com.cymero.mobile.data.account.entity.PasswordRequestData
import com.cymero.mobile.data.account.entity.SocialMediaTypeMapper
import com.cymero.mobile.data.account.entity.UnLinkAccountAuthRequest
import com.cymero.mobile.data.account.entity.UnLinkAccountDataRequest
import com.cymero.mobile.data.account.entity.UnLinkAccountRequest
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.account.entity.CustomerTransactionEntity
import com.cymero.mobile.domain.account.entity.LocalUserEntity
import com.cymero.mobile.domain.account.entity.UserBaseDataEntity
import com.cymero.mobile.domain.account.entity.UserLoyaltyEntity
import com.cymero.mobile.domain.account.entity.UserProfileEntity
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import com.cymero.mobile.domain.register.entity.MaintenanceEntity
import com.cymero.mobile.extension.authHeaders
import com.cymero.mobile.extension.extractResultField
import com.cymero.mobile.extension.formatRupiah
import com.cymero.mobile.extension.logNetworkEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import id.dana.lib.initialization.DanaApiKit
import api.FunctionsApi
import org.json.JSONObject

/**
 * The constructor wires in three collaborators. securitySource supplies the public id copied into
 * saved profiles and is cleared on logout. firebaseApi takes the link, unlink and password
 * requests. api serves every other call.
 */
class AccountRepositoryImpl(
	private val api: AccountDataSource,
	private val sharedPrefs: AppPreferences,
	private val auth: FirebaseAuth,
	private val securitySource: TokenStore,
	private val firebaseApi: FunctionsApi
) : AccountRepository {

	override fun getPhotoUri(): Single<Uri> = api.getPhotoUri()

	/**
	 * Sends the old and new passwords with the bearer token, then reads the raw body text, logs it
	 * and passes its extracted result field to ResponseErrorParser. A JSONObject result is decoded
	 * by Gson into ChangePasswordResponse. A KFCHttpException result is emitted as the error. Any
	 * other result becomes a KFCHttpException carrying "Unknown error".
	 */
	override fun changePassword(firebaseTokenId: String, oldPassword: String, newPassword: String): Single<ChangePasswordResponse> {
		return firebaseApi.changePassword(
			authHeaders("Bearer $firebaseTokenId"),
			ChangePasswordRequest(
				data = PasswordRequestData(oldPassword = oldPassword, newPassword = newPassword)
			)
		).flatMap { response ->
			val body = response.string()
			body.logNetworkEvent(LogStatus.RESPONSE, "/changePassword")
			ResponseErrorParser.parseError(body.extractResultField()).let { result ->
				when (result) {
					is JSONObject -> Single.just(Gson().fromJson(result.toString(), ChangePasswordResponse::class.java))
					is KFCHttpException -> Single.error(result)
					else -> Single.error(KFCHttpException(ErrorResponse("Unknown error")))
				}
			}
		}
	}

	override fun observeMaintenance(): Observable<MaintenanceEntity> = api.observeMaintenance()

	override fun getMaintenance(): Single<MaintenanceEntity> = api.getMaintenance()

	/**
	 * The token is written to preferences as soon as this method is called, before anyone
	 * subscribes, so it stays stored even if the update fails. The update sends it as PushToken
	 * together with a server-side timestamp under LUP.
	 */
	override fun getVerificationStatus(token: String): Single<Unit> {
		sharedPrefs.fcmToken = token
		return api.updateAccountSettings(
			mapOf("PushToken" to token,
				"LUP" to FieldValue.serverTimestamp())
		)
	}


	override fun uploadPhoto(imageUri: Uri): Single<Boolean> = api.uploadPhoto(imageUri)

	override fun getLocalUser(): Single<LocalUserEntity> {
		// Single.just builds the entity eagerly, so the values are a snapshot of preferences taken
		// at call time. Only danaAmount is reformatted, through formatRupiah.
		return Single.just(LocalUserEntity(
			danaId = sharedPrefs.danaId,
			danaAmount = sharedPrefs.danaAmount.formatRupiah(),
			name = sharedPrefs.fullName,
			phone = sharedPrefs.userPhoneNumber,
			referralCode = sharedPrefs.userReferralCode,
			registeredDate = sharedPrefs.registeredDate,
			campaignName = sharedPrefs.userCampaignName
			)
		)
	}

	override fun getPaymentMethods(): Single<List<PaymentMethodEntity>> = api.getPaymentMethods()

	override fun clearLocalData(): Completable = api.logout()

	/**
	 * Sends an unlink request for the provider that SocialMediaTypeMapper maps from providerId.
	 * The response body is discarded, and the result is true once the call succeeds, while a
	 * failed call reaches the subscriber as an error. With no signed-in user, toString turns the
	 * null uid into the text "null".
	 */
	override fun verifyCredentials(providerId: String, firebaseTokenId: String): Single<Boolean> {
		return firebaseApi.doUnLinkSocial(
			authHeaders("Bearer $firebaseTokenId"),
			UnLinkAccountRequest(
				data = UnLinkAccountDataRequest(
					auth = UnLinkAccountAuthRequest(uid = auth.currentUser?.uid.toString()),
					socialMedia = SocialMediaTypeMapper(providerId).get()
				)
			)
		).flatMap { Single.just(true) }
	}

	/**
	 * The payload and options entries are sent as the JSON text "{}", not as nested maps.
	 */
	override fun getTransactions(): Single<CustomerTransactionEntity> {
		val body = mapOf(
			"path" to "CUSTOMER_TRANSACTION",
			"method" to "GET",
			"payload" to "{}",
			"options" to "{}"
		)
		return api.getCustomerTransaction(body)
	}

	/**
	 * Links a Google id to the current uid. As in the other link calls, any successful response is
	 * mapped to true.
	 */
	override fun linkAccount(token: String, googleId: String): Single<Boolean> {
		return firebaseApi.doLinkSocial(
			authHeaders("Bearer $token"),
			LinkAccountRequest(
				data = LinkAccountDataRequest(
					auth = LinkAccountAuthRequest(uid = auth.currentUser?.uid.toString()),
					socialMedia = "GOOGLE",
					socialMediaId = googleId
				)
			)
		)
			.flatMap { Single.just(true) }
	}

	override fun getUserId(): Single<String> = api.getUserId()

	/**
	 * Returns the data source's server-time stream.
	 */
	override fun observeUserId(): Observable<Long> = api.observeServerTime()

	override fun observeLoyalty(): Observable<UserLoyaltyEntity> = api.observeLoyalty()

	override fun resetPassword(session: String): Single<Boolean> = api.sendPasswordResetEmail(session)

	override fun isRegistered(): Single<Boolean> {
		// True only when the stored app language is exactly "in". No remote lookup is made.
		val isMalay = sharedPrefs.appLanguage == "in"
		return Single.just(isMalay)
	}

	/**
	 * Every clearing step runs immediately when logout is called, before the returned Completable
	 * is subscribed. The Completable itself always completes, so an exception from a step is
	 * thrown from this call rather than delivered to a subscriber.
	 */
	override fun logout(): Completable {
		sharedPrefs.clearAll()
		sharedPrefs.clearPopupPromoId()
		securitySource.clear2()
		DanaApiKit.clearCache()
		auth.signOut()
		return Completable.complete()
	}

	/**
	 * Mutates the caller's profile in place before mapping it. The public id comes from the token
	 * store, and the language becomes "ID" when the app language is "in" and "EN" otherwise. The
	 * push token is whatever getVerificationStatus last stored, so that call must run first for
	 * the profile to carry a current token.
	 */
	override fun saveUserProfile(profile: UserProfileEntity): Single<Boolean> {
		profile.danaPublicID = securitySource.danaPublicId
		profile.language = if (sharedPrefs.appLanguage == "in") "ID" else "EN"
		profile.pushToken = sharedPrefs.fcmToken
		return api.linkSocialAccount(ProfileAttributesMapper.map(profile))
	}

	override fun linkCredential(credentials: AuthCredential): Single<Boolean> = api.verifyCredential(credentials)

	/**
	 * Links a Facebook id to the current uid, built the same way linkAccount links a Google id.
	 */
	override fun changeEmail(token: String, facebookId: String): Single<Boolean> {
		return firebaseApi.doLinkSocial(
			authHeaders("Bearer $token"),
			LinkAccountRequest(
				data = LinkAccountDataRequest(
					auth = LinkAccountAuthRequest(uid = auth.currentUser?.uid.toString()),
					socialMedia = "FACEBOOK",
					socialMediaId = facebookId
				)
			)
		)
			.flatMap { Single.just(true) }
	}

	override fun deleteAccount(): Completable = api.deleteAccount()

	override fun refreshToken(): Completable = api.clearCache()

	override fun getUserProfile(): Single<UserProfileEntity> = api.getUserProfile()

	override fun observeUserProfile(): Observable<UserProfileEntity> = api.observeUserProfile()

	override fun isEmailVerified(): Single<Boolean> = api.isLoggedIn()

	override fun updateSettings(data: Map<String, Any?>): Single<Boolean> = api.updateProfile(data)

	override fun getBaseData(): Single<UserBaseDataEntity> = api.getUserBaseData()

	override fun reauthenticate(credential: AuthCredential): Single<Boolean> = api.reauthenticate(credential)

	override fun getLinkedProviders(): Single<List<com.google.firebase.auth.UserInfo>> = api.getLinkedProviders()

	/**
	 * Yields a map of flag names to booleans for the given provider, as read by getAccountStatus.
	 */
	override fun getPreferences(providerId: String): Single<Map<String, Boolean>> = api.getAccountStatus(providerId)

	override fun updatePreferences(data: Map<String, Any?>): Single<Boolean> = api.saveCustomerData(data)

	override fun checkPermissions(): Single<Boolean> = api.requestEmailVerification()

	override fun getSessionInfo(): Single<Unit> = api.getAccountSettings()
}
