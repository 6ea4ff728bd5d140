/*
 * Implements account data access over Firebase: callable functions for payment and transaction
 * requests, Firestore documents for user, profile, loyalty and maintenance data, Storage for the
 * profile picture, and Auth for tokens, re-authentication and provider linking. Most methods wrap
 * a Firebase Task in an RxJava Single or Observable built with create, so the Firebase call starts
 * only on subscription. Callable responses go from Gson back to JSON text, through ResponseParser,
 * then into a response class and a mapper, and parser errors reach the subscriber as errors. Three
 * snapshot-listener registrations are kept in fields, so a new observation replaces the previous
 * one and separate methods can remove them. Several reads also copy fetched values into
 * AppPreferences and TokenStore as a side effect.
 */
package com.cymero.mobile.data.account

import android.content.Context
import android.net.Uri
import account.CustomerTransactionMapper
import account.LinkedPaymentMethodMapper
import account.UserBaseDataMapper
import account.UserLoyaltyMapper
import account.UserProfileMapper
import app.network.ResponseParser
import app.network.TokenStore
import app.preferences.AppPreferences
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.UserInfo
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.cymero.mobile.data.account.entity.CustomerTransactionResponse
import com.cymero.mobile.data.account.entity.LinkAccountsResponse
import com.cymero.mobile.data.account.entity.LoyaltyInfoCollection
import com.cymero.mobile.data.account.entity.ProfileCollection
import com.cymero.mobile.data.account.entity.UserCollection
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCLinkingFailedException
import com.cymero.mobile.data.register.entity.MaintenanceCollection
import com.cymero.mobile.data.register.entity.MaintenanceGlobal
import com.cymero.mobile.domain.account.entity.CustomerTransactionEntity
import com.cymero.mobile.domain.account.entity.UserBaseDataEntity
import com.cymero.mobile.domain.account.entity.UserLoyaltyEntity
import com.cymero.mobile.domain.account.entity.UserProfileEntity
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import com.cymero.mobile.domain.register.entity.MaintenanceEntity
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toJsonString
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import logging.Logger
import org.json.JSONObject
import register.MaintenanceMapper

/**
 * Holds the Firebase clients and the two local stores that reads write into. The three
 * registration fields below make an instance stateful, so observe and remove calls made on the
 * same instance affect each other.
 */
class FirebaseAccountDataSource constructor(
    private val context: Context,
    private val firebaseStorage: FirebaseStorage,
    private val firebaseFirestore: FirebaseFirestore,
    private val sharedPrefs: AppPreferences,
    private val auth: FirebaseAuth,
    private val firebaseInstallations: FirebaseInstallations,
    private val firebaseMessaging: FirebaseMessaging,
    private val firebaseFunctions: FirebaseFunctions,
    private val securitySource: TokenStore
) : AccountDataSource {

    /**
     * Path segments for Firestore and Storage. Profile and loyalty documents live at
     * User/<uid>/Profile/<uid> and User/<uid>/LoyaltyInfo/<uid>, so uid "u1" gives
     * User/u1/Profile/u1. Maintenance documents are Maintenance/Android and Maintenance/Global.
     */
    companion object {
        private const val COLLECTION_USER = "User"
        private const val COLLECTION_PROFILE = "Profile"
        private const val COLLECTION_LOYALTY = "LoyaltyInfo"
        private const val COLLECTION_MAINTENANCE = "Maintenance"
        private const val DOCUMENT_ANDROID = "Android"
        private const val DOCUMENT_GLOBAL = "Global"
        private const val ERROR_UNKNOWN = "Unknown error"
        /**
         * Compared against FirebaseAuthUserCollisionException.errorCode in verifyCredential; any
         * other code or exception type becomes the unknown error.
         */
        private const val AUTH_ERROR_EMAIL_ALREADY_IN_USE = "ERROR_EMAIL_ALREADY_IN_USE"
        private const val AUTH_ERROR_CREDENTIAL_ALREADY_IN_USE = "ERROR_CREDENTIAL_ALREADY_IN_USE"
        private const val AUTH_ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL =
            "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL"
    }

    /**
     * Live profile listener: observeUserProfile replaces it and clearCache removes it and sets it
     * to null.
     */
    private var profileRegistration: ListenerRegistration? = null
    /**
     * Android maintenance listener: observeMaintenance replaces it and logout removes it.
     */
    private var maintenanceAndroidRegistration: ListenerRegistration? = null
    /**
     * Global maintenance listener: observeServerTime replaces it and deleteAccount removes it.
     */
    private var globalMaintenanceRegistration: ListenerRegistration? = null

    override fun getPaymentMethods(): Single<List<PaymentMethodEntity>> {
        // The request is logged when the Single is built, even if nobody subscribes, while the
        // function call itself runs only on subscription.
        logNetworkEvent("", LogStatus.REQUEST, "getPaymentAccounts")
        return Single.create { emitter ->
            ResponseParser.callFunction(firebaseFunctions, "getPaymentAccounts", emptyMap())
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // The callable result is an untyped object, so it is turned back into JSON
                        // text for ResponseParser. The parser yields a JSONObject, an HTTP
                        // exception or something else, and each case is handled below.
                        val result = Gson().toJson(task.result)
                        logNetworkEvent(result, LogStatus.RESPONSE, "getPaymentAccounts")
                        val data = ResponseParser.parseResponse(result, context)
                        if (data is JSONObject) {
                            // The parsed object is serialised again and read by Gson into
                            // LinkAccountsResponse, which the mapper turns into the list of
                            // payment methods.
                            val collection = Gson()
                                .fromJson(data.toString(), LinkAccountsResponse::class.java)
                            emitter.onSuccess(LinkedPaymentMethodMapper.map(collection))
                        } else if (data is KFCHttpException) {
                            emitter.tryOnError(data)
                        } else {
                            // Any other parse result becomes the generic unknown error, so the
                            // subscriber still gets a terminal signal.
                            emitter.tryOnError(KFCHttpException(ErrorResponse(ERROR_UNKNOWN)))
                        }
                    } else {
                        // A failed task may carry no exception; the unknown error is used then, so
                        // the Single always ends with an error. Only a non-null message is logged.
                        val exception = task.exception ?: KFCHttpException(ErrorResponse(ERROR_UNKNOWN))
                        exception.message?.let { error ->
                            logNetworkEvent(error, LogStatus.ERROR, "getPaymentAccounts")
                        }
                        emitter.tryOnError(exception)
                    }
                }
        }
    }

    /**
     * Only stops the Android maintenance listener. The removal happens at call time, not on
     * subscription, and the returned Completable is already complete.
     */
    override fun logout(): Completable {
        maintenanceAndroidRegistration?.remove()
        maintenanceAndroidRegistration = null
        return Completable.complete()
    }

    override fun updateProfile(data: Map<String, Any?>): Single<Boolean> {
        // Sends the map unchanged to a callable function. Success only means the parser returned a
        // JSONObject; its content is not read.
        logNetworkEvent("$data", LogStatus.REQUEST, "saveGoPayAccount")
        return Single.create { emitter ->
            ResponseParser.callFunction(firebaseFunctions, "saveGoPayAccount", data)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val result = task.result?.toJsonString() ?: ""
                        logNetworkEvent(result, LogStatus.RESPONSE, "saveGoPayAccount")
                        // Same three-way split as getPaymentMethods, but the success value is a
                        // fixed true.
                        when (val response = ResponseParser.parseResponse(result, context)) {
                            is JSONObject -> emitter.onSuccess(true)
                            is KFCHttpException -> emitter.tryOnError(response)
                            else -> emitter.tryOnError(
                                KFCHttpException(ErrorResponse(ERROR_UNKNOWN))
                            )
                        }
                    } else {
                        val exception = task.exception ?: KFCHttpException(ErrorResponse(ERROR_UNKNOWN))
                        exception.message?.let { error ->
                            logNetworkEvent(error, LogStatus.ERROR, "saveGoPayAccount")
                        }
                        emitter.tryOnError(exception)
                    }
                }
        }
    }

    override fun getUserId(): Single<String> {
        // The user is read when the Single is built, not when it is subscribed.
        val user = auth.currentUser
        // getIdToken(true) forces a token refresh instead of using a cached token. With no user,
        // the elvis branch fails the Single with a plain Exception.
        return Single.create { emitter ->
            user
                ?.getIdToken(true)
                ?.addOnSuccessListener {
                    if (it.token != null) {
                        it.token?.let { token ->
                            logNetworkEvent("", LogStatus.RESPONSE, "FIREBASE_USER_TOKEN")
                            emitter.onSuccess(token)
                        }
                    }
                }
                ?.addOnFailureListener {
                    emitter.tryOnError(it)
                } ?: kotlin.run {
                emitter.tryOnError(Exception())
            }
        }
    }

    /**
     * Removes only the global maintenance listener, at call time; the returned Completable does no
     * further work.
     */
    override fun deleteAccount(): Completable {
        globalMaintenanceRegistration?.remove()
        globalMaintenanceRegistration = null
        return Completable.complete()
    }

    /**
     * Stops the live profile listener at call time. Values already written to AppPreferences stay
     * in place.
     */
    override fun clearCache(): Completable {
        profileRegistration?.remove()
        profileRegistration = null
        return Completable.complete()
    }

    override fun requestEmailVerification(): Single<Boolean> {
        // Calls a callable function with no arguments. A JSONObject response maps to true, and its
        // content is not read.
        logNetworkEvent("", LogStatus.REQUEST, "removeGoPayAccount")
        return Single.create { emitter ->
            ResponseParser.callFunction(firebaseFunctions, "removeGoPayAccount", emptyMap())
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val result = Gson().toJson(task.result)
                        logNetworkEvent(result, LogStatus.RESPONSE, "removeGoPayAccount")
                        val data = ResponseParser.parseResponse(result, context)
                        if (data is JSONObject) {
                            emitter.onSuccess(true)
                        } else if (data is KFCHttpException) {
                            emitter.tryOnError(data)
                        } else {
                            emitter.tryOnError(KFCHttpException(ErrorResponse(ERROR_UNKNOWN)))
                        }
                    } else {
                        val exception = task.exception ?: KFCHttpException(ErrorResponse(ERROR_UNKNOWN))
                        exception.message?.let { error ->
                            logNetworkEvent(error, LogStatus.ERROR, "removeGoPayAccount")
                        }
                        emitter.tryOnError(exception)
                    }
                }
        }
    }

    /**
     * The Firestore update starts at call time and is not awaited. The returned Single always
     * emits Unit at once, and the write's outcome is only logged. With no signed-in user, nothing
     * is written and Unit is still emitted.
     */
    override fun updateAccountSettings(token: Map<String, Any?>): Single<Unit> {
        logNetworkEvent(token.toJsonString(), LogStatus.REQUEST, "FIRESTORE_UPLOAD_PUSH_TOKEN")

        // update changes only the given fields and fails if the profile document does not exist.
        // That failure shows up only as "false" in the log.
        auth.currentUser?.uid?.let {
            firebaseFirestore
                .document("$COLLECTION_USER/$it/$COLLECTION_PROFILE/$it")
                .update(token)
                .addOnCompleteListener { task ->
                    logNetworkEvent(
                        task.isSuccessful.toString(),
                        LogStatus.RESPONSE,
                        "FIRESTORE_UPLOAD_PUSH_TOKEN"
                    )
                }
        }
        return Single.just(Unit)
    }

    /**
     * Sends the map to a callable function. A JSONObject response is read into
     * CustomerTransactionResponse and mapped to the entity.
     */
    override fun getCustomerTransaction(data: Map<String, Any?>): Single<CustomerTransactionEntity> {
        logNetworkEvent("$data", LogStatus.REQUEST, "gamification")
        return Single.create { emitter ->
            ResponseParser.callFunction(firebaseFunctions, "gamification", data)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val result = Gson().toJson(task.result)
                        logNetworkEvent(result, LogStatus.RESPONSE, "gamification")
                        val parsed = ResponseParser.parseResponse(result, context)
                        when (parsed) {
                            is JSONObject -> {
                                val transactionResponse = Gson().fromJson(
                                    parsed.toString(),
                                    CustomerTransactionResponse::class.java
                                )
                                emitter.onSuccess(
                                    CustomerTransactionMapper.map(transactionResponse)
                                )
                            }
                            is KFCHttpException -> emitter.tryOnError(parsed)
                            else -> emitter.tryOnError(
                                KFCHttpException(ErrorResponse(ERROR_UNKNOWN))
                            )
                        }
                    } else {
                        val exception = task.exception ?: KFCHttpException(ErrorResponse(ERROR_UNKNOWN))
                        exception.message?.let { error ->
                            logNetworkEvent(error, LogStatus.ERROR, "gamification")
                        }
                        emitter.tryOnError(exception)
                    }
                }
        }
    }

    /**
     * Writes the given fields into the profile document and emits whether the write succeeded. A
     * failed write is reported as false, not as an error.
     */
    override fun linkSocialAccount(profile: Map<String, Any?>): Single<Boolean> {
        logNetworkEvent(profile.toJsonString(), LogStatus.REQUEST, "uploadUserProfile")
        return Single.create { emitter ->
            auth.currentUser?.uid?.let {
                firebaseFirestore
                    .document("$COLLECTION_USER/$it/$COLLECTION_PROFILE/$it")
                    .update(profile)
                    .addOnCompleteListener { task ->
                        emitter.onSuccess(task.isSuccessful)
                    }
            }
        }
    }

    /**
     * Resolves a download URL for User/<uid>/profilePicture.jpg, the same path uploadPhoto writes
     * to. If no object exists there, the Storage failure is passed on as an error.
     */
    override fun getPhotoUri(): Single<Uri> {
        return Single.create { emitter ->
            auth.currentUser?.uid?.let { uid ->
                val storageRef = firebaseStorage.reference.child("/$COLLECTION_USER/$uid/profilePicture.jpg")
                storageRef
                    .downloadUrl
                    .addOnSuccessListener {
                        emitter.onSuccess(it)
                    }
                    .addOnFailureListener { exception ->
                        if (!emitter.isDisposed) {
                            emitter.tryOnError(exception)
                        }
                    }
            }
        }
    }

    /**
     * Each subscription removes the previous Android maintenance listener before adding its own.
     * Only the newest subscriber keeps receiving snapshots, and the field always holds the newest
     * registration.
     */
    override fun observeMaintenance(): Observable<MaintenanceEntity> {
        return Observable.create { emitter ->
            maintenanceAndroidRegistration?.remove()
            maintenanceAndroidRegistration = firebaseFirestore
                .document("$COLLECTION_MAINTENANCE/$DOCUMENT_ANDROID")
                .addSnapshotListener { snapshot, exception ->
                    if (exception != null) {
                        // A listener error ends the stream; the return skips the snapshot handling
                        // below.
                        emitter.tryOnError(exception)
                        return@addSnapshotListener
                    }

                    // A missing document is treated as an error and ends the stream, so a deleted
                    // maintenance document stops observation instead of emitting a default.
                    if (snapshot?.exists() == true) {
                        val cachedData = snapshot.toObject(MaintenanceCollection::class.java) as MaintenanceCollection
                        emitter.onNext(MaintenanceMapper.map(cachedData))
                    } else {
                        emitter.tryOnError(Exception("null object from firebase"))
                    }
                }

            // Captured into a local, so disposing this subscription removes its own listener even
            // after a later subscription has replaced the field.
            val registration = maintenanceAndroidRegistration
            emitter.setCancellable {
                registration?.remove()
            }
        }
    }

    /**
     * One-shot read of the document that observeMaintenance listens to. Mapping errors from
     * toObject are caught and passed to the subscriber instead of escaping the listener.
     */
    override fun getMaintenance(): Single<MaintenanceEntity> {
        return Single.create { emitter ->
            firebaseFirestore
                .document("$COLLECTION_MAINTENANCE/$DOCUMENT_ANDROID")
                .get()
                .addOnSuccessListener { snapshot ->
                    try {
                        val data = snapshot.toObject(MaintenanceCollection::class.java)
                        // toObject returns null for a missing document, and that becomes an error
                        // here.
                        if (data == null) {
                            emitter.tryOnError(Exception("null object from firebase"))
                        } else {
                            emitter.onSuccess(MaintenanceMapper.map(data))
                        }
                    } catch (exception: Exception) {
                        emitter.tryOnError(exception)
                    }
                }
                .addOnFailureListener {
                    emitter.tryOnError(it)
                }
        }
    }

    /**
     * Uploads the file to the picture path and reports the outcome as a Boolean. A failed upload
     * or a missing user gives false, never an error.
     */
    override fun uploadPhoto(imageUri: Uri): Single<Boolean> {
        return Single.create { emitter ->
            auth.currentUser?.uid?.let { uid ->
                val storageRef = firebaseStorage.reference.child("/$COLLECTION_USER/$uid/profilePicture.jpg")
                // putFile starts the upload at once. No cancellable is set, so disposing the
                // Single does not stop the upload.
                val uploadTask = storageRef.putFile(imageUri)
                uploadTask
                    .addOnSuccessListener {
                        emitter.onSuccess(true)
                    }
                    .addOnFailureListener {
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(false)
                        }
                    }
            } ?: emitter.onSuccess(false)
        }
    }

    // Caches the global configuration and emits the latest image update date.
    override fun observeServerTime(): Observable<Long> {
        // Like observeMaintenance, a new subscription removes the previous global listener first,
        // so the field and the live updates belong to the newest subscriber.
        return Observable.create { emitter ->
            globalMaintenanceRegistration?.remove()
            globalMaintenanceRegistration = firebaseFirestore
                .document("$COLLECTION_MAINTENANCE/$DOCUMENT_GLOBAL")
                .addSnapshotListener { snapshot, exception ->
                    if (exception != null) {
                        emitter.tryOnError(exception)
                        return@addSnapshotListener
                    }

                    if (snapshot?.exists() == true) {
                        val data = snapshot.toObject(MaintenanceGlobal::class.java) as MaintenanceGlobal
                        // Every snapshot overwrites these preferences. A numeric or flag field
                        // missing from the document resets its preference to 0, 0F or false
                        // instead of keeping the old value.
                        sharedPrefs.paymentTimeInterval = data.paymentTimeInterval ?: 0
                        sharedPrefs.findDriverTimeInterval = data.findDriverTimeInterval ?: 0
                        sharedPrefs.deliveryDistanceLimit = data.deliveryDistanceLimit ?: 0F
                        sharedPrefs.encryptionIv = data.encryptionIV ?: ""
                        sharedPrefs.encryptionSecretKey = data.encryptionSecretKey ?: ""
                        sharedPrefs.isShowPoint = data.showKFCPoint ?: false
                        // takeUnless makes 0 count as unset: a delivery capacity of null or 0
                        // stores 20, and 35 stores 35. pnpCapacity below falls back to 100 the
                        // same way.
                        sharedPrefs.deliveryCapacity = data.masterConfig?.deliveryCapacity?.takeUnless { it == 0 } ?: 20
                        sharedPrefs.pnpCapacity = data.masterConfig?.pnpCapacity?.takeUnless { it == 0 } ?: 100
                        // These three configs are stored as read, including null when absent.
                        sharedPrefs.customerServiceConfig = data.customerServiceConfig
                        sharedPrefs.refundServiceConfig = data.refundServiceConfig
                        sharedPrefs.cateringCustomerService = data.cateringCustomerService
                        // Emits the latest image update date, or 0 when the document lacks it. The
                        // preference writes above run first, so subscribers find them already
                        // stored.
                        emitter.onNext(data.latestUpdateImageDate ?: 0)
                    } else {
                        emitter.tryOnError(Exception("null object from firebase"))
                    }
                }

            // This removes the registration created by this subscription.
            val registration = globalMaintenanceRegistration
            emitter.setCancellable {
                registration?.remove()
            }
        }
    }

    /**
     * Emits whether re-authentication succeeded. On failure both listeners emit false, and a
     * Single passes on only the first of these signals.
     */
    override fun reauthenticate(credential: AuthCredential): Single<Boolean> {
        return Single.create { emitter ->
            auth.currentUser
                ?.reauthenticate(credential)
                ?.addOnCompleteListener {
                    emitter.onSuccess(it.isSuccessful)
                }
                ?.addOnFailureListener {
                    emitter.onSuccess(false)
                }
        }
    }

    /**
     * Emits the current user's provider entries exactly as FirebaseUser.providerData reports them.
     */
    override fun getLinkedProviders(): Single<List<UserInfo>> {
        return Single.create { emitter ->
            auth.currentUser?.let { user ->
                user.providerData?.let { emitter.onSuccess(it) }
            }
        }
    }

    /**
     * Unlinks the given provider from the current user and emits a one-entry map whose value is
     * true when unlinking failed. For example, provider id "p" unlinked successfully gives
     * {p=false}.
     */
    override fun getAccountStatus(providerId: String): Single<Map<String, Boolean>> {
        return Single.create { emitter ->
            auth.currentUser?.unlink(providerId)?.addOnCompleteListener {
                emitter.onSuccess(mapOf(providerId to !it.isSuccessful))
            }
        }
    }

    /**
     * Fetches the messaging token, stores it in AppPreferences.fcmToken and emits true; a failed
     * fetch gives false. The result reflects the token fetch, not the Auth sign-in state.
     */
    override fun isLoggedIn(): Single<Boolean> {
        return Single.create { emitter ->
            firebaseMessaging.token
                .addOnSuccessListener {
                    Logger.tag("DEBUG").debug("fcmToken=$it")
                    sharedPrefs.fcmToken = it
                    emitter.onSuccess(true)
                }
                .addOnFailureListener {
                    emitter.onSuccess(false)
                }
        }
    }

    /**
     * One-shot read of the profile document. The profile is copied into AppPreferences before the
     * mapped entity is emitted, so the preferences are updated by the time the subscriber receives
     * it.
     */
    override fun getUserProfile(): Single<UserProfileEntity> {
        return Single.create { emitter ->
            auth.currentUser?.let { user ->
                val uid = user.uid
                firebaseFirestore
                    .document("$COLLECTION_USER/$uid/$COLLECTION_PROFILE/$uid")
                    .get()
                    .addOnSuccessListener { snapshot ->
                        try {
                            // toObject can throw when a stored field does not fit
                            // ProfileCollection, which is why the read is wrapped in try.
                            val data = snapshot.toObject(ProfileCollection::class.java)
                            if (data == null) {
                                emitter.tryOnError(Exception("null object from firebase"))
                            } else {
                                cacheProfileCollection(data)
                                emitter.onSuccess(UserProfileMapper.map(data))
                            }
                        } catch (exception: Exception) {
                            emitter.tryOnError(exception)
                        }
                    }
                    .addOnFailureListener {
                        emitter.tryOnError(it)
                    }
            } ?: kotlin.run {
                emitter.tryOnError(Exception())
            }
        }
    }

    /**
     * The registration is not stored in a field, so each subscription owns its own listener and
     * several can run at once.
     */
    override fun observeLoyalty(): Observable<UserLoyaltyEntity> {
        return Observable.create { emitter ->
            auth.currentUser?.let { user ->
                val uid = user.uid
                // The listener is removed on dispose. With no signed-in user, nothing is emitted.
                val registration = firebaseFirestore
                    .document("$COLLECTION_USER/$uid/$COLLECTION_LOYALTY/$uid")
                    .addSnapshotListener { snapshot, exception ->
                        if (exception != null) {
                            emitter.tryOnError(exception)
                            return@addSnapshotListener
                        }

                        if (snapshot?.exists() == true) {
                            val cachedData = snapshot.toObject(
                                LoyaltyInfoCollection::class.java
                            ) as LoyaltyInfoCollection
                            val loyaltyEntity = UserLoyaltyMapper.map(cachedData)
                            // The mapped values are cached before the limits are set. The limits
                            // come from AppPreferences, not from the document, so the emitted
                            // entity mixes document data with stored limits.
                            cacheLoyaltyEntity(loyaltyEntity)
                            loyaltyEntity.dailyIssueLimit = sharedPrefs.loyaltyDailyLimit
                            loyaltyEntity.monthlyIssuedLimit = sharedPrefs.loyaltyMonthlyLimit
                            emitter.onNext(loyaltyEntity)
                        } else {
                            emitter.tryOnError(Exception("null object from firebase"))
                        }
                    }
                emitter.setCancellable {
                    registration.remove()
                }
            }
        }
    }

    /**
     * Reads the top-level User/<uid> document, not the profile subdocument. It caches the phone,
     * registration date and merchant id, then emits the mapped base data.
     */
    override fun getUserBaseData(): Single<UserBaseDataEntity> {
        return Single.create { emitter ->
            auth.currentUser?.let { user ->
                firebaseFirestore
                    .collection(COLLECTION_USER)
                    .document(user.uid)
                    .get()
                    .addOnSuccessListener { snapshot ->
                        try {
                            val data = snapshot.toObject(UserCollection::class.java)
                            if (data == null) {
                                emitter.tryOnError(Exception("null object from firebase"))
                            } else {
                                cacheUserCollection(data)
                                emitter.onSuccess(UserBaseDataMapper.map(data))
                            }
                        } catch (exception: Exception) {
                            emitter.tryOnError(exception)
                        }
                    }
                    .addOnFailureListener {
                        emitter.tryOnError(it)
                    }
            } ?: kotlin.run {
                emitter.tryOnError(Exception())
            }
        }
    }

    /**
     * Links the credential to the current user. Success emits true, a cancelled task emits false,
     * and a failure becomes an error.
     */
    override fun verifyCredential(credentials: AuthCredential): Single<Boolean> {
        return Single.create { emitter ->
            auth.currentUser?.linkWithCredential(credentials)
                ?.addOnSuccessListener {
                    emitter.onSuccess(true)
                }?.addOnFailureListener {
                    // errorCode is read only from collision exceptions; any other failure yields
                    // null and falls through to the unknown error.
                    val error = (it as? FirebaseAuthUserCollisionException)?.errorCode
                    val exception = when (error) {
                        // Each known collision code becomes a KFCLinkingFailedException whose
                        // code and message are both the code.
                        AUTH_ERROR_EMAIL_ALREADY_IN_USE -> {
                            KFCLinkingFailedException(
                                ErrorResponse(
                                    AUTH_ERROR_EMAIL_ALREADY_IN_USE,
                                    message = AUTH_ERROR_EMAIL_ALREADY_IN_USE
                                )
                            )
                        }
                        AUTH_ERROR_CREDENTIAL_ALREADY_IN_USE -> {
                            KFCLinkingFailedException(
                                ErrorResponse(
                                    AUTH_ERROR_CREDENTIAL_ALREADY_IN_USE,
                                    message = AUTH_ERROR_CREDENTIAL_ALREADY_IN_USE
                                )
                            )
                        }
                        AUTH_ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL -> {
                            KFCLinkingFailedException(
                                ErrorResponse(
                                    AUTH_ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL,
                                    message = AUTH_ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL
                                )
                            )
                        }
                        else -> {
                            KFCHttpException(ErrorResponse(ERROR_UNKNOWN))
                        }
                    }

                    emitter.tryOnError(exception)
                }?.addOnCanceledListener {
                    emitter.onSuccess(false)
                }
        }
    }

    /**
     * Writes the session string into one field of the profile document and emits whether the write
     * succeeded. Failures are logged and emitted as false.
     */
    override fun sendPasswordResetEmail(session: String): Single<Boolean> {
        return Single.create { emitter ->
            auth.currentUser?.uid?.let { uid ->
                firebaseFirestore
                    .document("$COLLECTION_USER/$uid/$COLLECTION_PROFILE/$uid")
                    .update("KFCSession", session)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            emitter.onSuccess(true)
                        } else {
                            logNetworkEvent(
                                task.exception.toString(),
                                LogStatus.ERROR,
                                "updateKFCSession"
                            )
                            emitter.onSuccess(false)
                        }
                    }
            }
        }
    }

    /**
     * Replaces any earlier profile listener. Unlike getUserProfile, snapshots are mapped and
     * emitted without being cached in AppPreferences.
     */
    override fun observeUserProfile(): Observable<UserProfileEntity> {
        return Observable.create { emitter ->
            profileRegistration?.remove()
            auth.currentUser?.let { user ->
                val uid = user.uid
                profileRegistration = firebaseFirestore
                    .document("$COLLECTION_USER/$uid/$COLLECTION_PROFILE/$uid")
                    .addSnapshotListener { snapshot, exception ->
                        if (exception != null) {
                            emitter.tryOnError(exception)
                            return@addSnapshotListener
                        }

                        if (snapshot?.exists() == true) {
                            val cachedData = snapshot.toObject(
                                ProfileCollection::class.java
                            ) as ProfileCollection
                            emitter.onNext(UserProfileMapper.map(cachedData))
                        } else {
                            emitter.tryOnError(Exception("null object from firebase"))
                        }
                    }

                // A local copy, so disposal removes this subscription's listener and not a newer
                // one stored in the field later.
                val registration = profileRegistration
                emitter.setCancellable {
                    registration?.remove()
                }
            }
        }
    }

    /**
     * Same profile-document update as linkSocialAccount, but a failed write is reported only as
     * false.
     */
    override fun saveCustomerData(data: Map<String, Any?>): Single<Boolean> {
        return Single.create { emitter ->
            auth.currentUser?.uid?.let {
                firebaseFirestore
                    .document("$COLLECTION_USER/$it/$COLLECTION_PROFILE/$it")
                    .update(data)
                    .addOnSuccessListener {
                        emitter.onSuccess(true)
                    }
                    .addOnFailureListener {
                        if (!emitter.isDisposed) emitter.onSuccess(false)
                    }
            } ?: kotlin.run {
                // No signed-in user: nothing to save.
                if (!emitter.isDisposed) {
                    emitter.onSuccess(false)
                }
            }
        }
    }

    /**
     * Starts deleting the installation and the messaging token without waiting for either task,
     * then emits Unit at once. Failures of those deletions never reach the subscriber.
     */
    override fun getAccountSettings(): Single<Unit> {
        return Single.create { emitter ->
            firebaseInstallations.delete()
            firebaseMessaging.deleteToken()
            emitter.onSuccess(Unit)
        }
    }

    /**
     * Copies base user fields into AppPreferences and the merchant id into TokenStore. Called only
     * from getUserBaseData after a successful read.
     */
    private fun cacheUserCollection(userData: UserCollection) {
        sharedPrefs.run {
            userPhoneNumber = userData.phone
            registeredDate = userData.registeredDate
        }
        securitySource.merchantId = userData.userMerchantId
    }

    /**
     * Stores token, row version and balance through setters, and the loyalty counters and expiry
     * data through properties. Called for each existing loyalty snapshot in observeLoyalty.
     */
    private fun cacheLoyaltyEntity(loyaltyData: UserLoyaltyEntity) {
        sharedPrefs.run {
            setUserToken(loyaltyData.token)
            setUserRowVersion(loyaltyData.rowVersion)
            setUserPointsBalance(loyaltyData.totalBalance)
            userReferralCode = loyaltyData.referralCode
        }
        sharedPrefs.loyaltyDailyPoints = loyaltyData.dailyIssuedPoints
        sharedPrefs.loyaltyMonthlyPoints = loyaltyData.monthlyIssuedPoints
        sharedPrefs.loyaltyTotalBalance = loyaltyData.totalBalanceStr
        sharedPrefs.loyaltyWillExpire = loyaltyData.totalWillExpired
        sharedPrefs.loyaltyExpireDate = loyaltyData.expiredDate
    }

    /**
     * Copies profile fields into AppPreferences. Called only from getUserProfile, so live
     * snapshots from observeUserProfile never update these values.
     */
    private fun cacheProfileCollection(profileData: ProfileCollection) {
        sharedPrefs.run {
            userBirthDate = profileData.birthDate
            fullName = profileData.fullName
            email = profileData.email
            setPhotoUrl(profileData.photoUrl)
            userGender = profileData.gender
            userCampaignName = profileData.campaignName ?: ""
        }
    }
}
