/*
 * Keeps the app's settings, user profile fields and server-supplied configuration in one private
 * SharedPreferences file, one string key per value. Each property passes its key and a value class
 * to getPreference, which picks the typed getter and its default. Writes go through putPreference,
 * which picks the typed putter from the value's runtime type and applies each change as its own
 * edit. Three configuration objects are stored as JSON text through Gson. clearAll resets the
 * user-related keys by assigning empty values through the same properties.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.cymero.mobile.data.register.entity.CateringCustomerService
import com.cymero.mobile.data.register.entity.CustomerServiceConfig
import com.cymero.mobile.data.register.entity.RefundServiceConfig
import com.google.gson.reflect.TypeToken
import util.codec.Language

/**
 * Every instance opens the same named preferences file, so two instances built from any Context in
 * the process read and write the same data. No state is held here beyond that handle.
 */
class AppPreferences(context: Context) {
    /**
     * MODE_PRIVATE keeps the file readable only by this app. Renaming the file name would start
     * from an empty store, and every getter would fall back to its type's default.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("KFCSharedPreferences", Context.MODE_PRIVATE)

    /**
     * These strings are the names the values are stored under on the device. Changing one makes
     * the previously saved value unreachable, so it reads back as the default. Every key must stay
     * unique, or two properties would overwrite each other.
     */
    companion object {
        private const val KEY_IV_AES = "EncryptionIV"
        private const val KEY_SECRET_KEY_AES = "EncryptionSecretKey"
        private const val KEY_IS_NEW_REGISTER = "IS_NEW_REGISTER"
        private const val KEY_USER_TOKEN = "userToken"
        private const val KEY_USER_PHONE_NUMBER = "userPhoneNumber"
        private const val KEY_USER_POINTS_BALANCE = "userPointsBalance"
        private const val KEY_USER_ROW_VERSION = "userRowVersion"
        private const val KEY_USER_REFERRAL_CODE = "userReferralCode"
        private const val KEY_PROFILE_PHOTO_URL = "photo_url"
        private const val KEY_EMAIL = "email"
        private const val KEY_USER_OTP_STATUS = "OTP_STATUS"
        private const val KEY_USER_OTP_SOURCE = "OTP_SOURCE"
        private const val KEY_OTP_TIME = "OTP_TIME"
        private const val KEY_PNP_CAPACITY = "PNP_CAPACITY"
        private const val KEY_DELIVERY_CAPACITY = "DELIVERY_CAPACITY"
        private const val KEY_DELIVERY_DISTANCE_LIMIT = "DELIVERY_DISTANCE_LIMIT"
        private const val KEY_FULL_NAME = "full_name"
        private const val KEY_REGISTERED_DATE = "registered_date"
        private const val KEY_USER_GENDER = "userGender"
        private const val KEY_USER_BIRTHDATE = "userBirthDate"
        private const val KEY_NOTIFICATION = "notification"
        private const val KEY_USER_CAMPAIGN_NAME = "user_campaign_name"
        private const val KEY_DANA_ID = "danaId"
        private const val KEY_DANA_ACCOUNT_ID = "DANA_ACCOUNT_ID"
        private const val KEY_DANA_PAY_TIMESTAMP = "DANA_PAY_TIMESTAMP"
        private const val KEY_USER_ORDER_STATUS_TIMESTAMP = "USER_ORDER_STATUS_TIMESTAMP"
        private const val KEY_DANA_AMOUNT = "danaAmount"
        private const val KEY_TICKER_REVIEW = "TICKER_REVIEW"
        private const val KEY_LOCATION_ADDRESS = "LOCATION_ADDRESS"
        private const val KEY_POPUP_PROMO_ID = "POPUP_PROMO_ID"
        private const val KEY_FCM_TOKEN = "FCMToken"
        private const val KEY_IS_INSIDE_DANA = "inside_dana"
        private const val KEY_DANA_CASH_OPENED = "DANA_CASH_OPENED"
        private const val KEY_LATEST_UPDATE_IMAGE_DATE = "LatestUpdateImageDate"
        private const val KEY_APP_LANGUAGE = "APP_LANGUAGE"
        private const val KEY_IS_NOT_FIRST_INSTALL = "NOT_FIRST_INSTALL"
        private const val KEY_MAX_CATERING_CAPACITY = "MAX_CATERING_CAPACITY"
        private const val KEY_MIN_CATERING_QUANTITY = "MIN_CATERING_QUANTITY"
        private const val KEY_CATERING_CUSTOMER_SERVICE = "CATERING_CUSTOMER_SERVICE"
        private const val KEY_FIND_DRIVER_TIME_INTERVAL = "FIND_DRIVER_TIME_INTERVAL"
        private const val KEY_REFUND_SERVICE_CONFIG = "REFUND_SERVICE_CONFIG"
        private const val KEY_CUSTOMER_SERVICE_CONFIG = "CUSTOMER_SERVICE_CONFIG"
        private const val KEY_PAYMENT_TIME_INTERVAL = "PAYMENT_TIME_INTERVAL"
        private const val KEY_TICKER_HOME = "TICKER_HOME"
        private const val KEY_DEVICE_LATITUDE = "kfc_device_latitude"
        private const val KEY_DEVICE_LONGITUDE = "kfc_device_longitude"
        private const val KEY_DEFAULT_PAYMENT = "DEFAULT_PAYMENT"
        private const val KEY_SESSION = "KFC_SESSION"
        private const val KEY_OAUTH_TOKEN_EXPIRE = "OAUTH_TOKEN_EXPIRE"
        private const val KEY_IS_UPGRADE_STATUS = "UPGRADE_STATUS"
        private const val KEY_COUNT_OF_NOTIFICATION_CHECK = "COUNT_OF_NOTIFICATION_CHECK"
        private const val KEY_CAMPAIGN_SOURCE = "campaign_source"
        private const val KEY_CAMPAIGN_MEDIUM = "campaign_medium"
        private const val KEY_CAMPAIGN_NAME = "campaign_name"
        private const val KEY_PUBLIC_IP = "PUBLIC_IP"
        private const val KEY_SHOW_POINT = "SHOW_KFC_POINT"
        private const val KEY_EN_VOUCHER_TC_FILE_NAME = "enVoucherTCFileName"
        private const val KEY_ID_VOUCHER_TC_FILE_NAME = "idVoucherTCFileName"
        private const val KEY_EN_VOUCHER_TC_FILE_CONTENT = "enVoucherTCFileContent"
        private const val KEY_ID_VOUCHER_TC_FILE_CONTENT = "idVoucherTCFileContent"
        private const val KEY_EN_VOUCHER_HTU_FILE_NAME = "enVoucherHTUFileName"
        private const val KEY_ID_VOUCHER_HTU_FILE_NAME = "idVoucherHTUFileName"
        private const val KEY_EN_VOUCHER_HTU_FILE_CONTENT = "enVoucherHTUFileContent"
        private const val KEY_ID_VOUCHER_HTU_FILE_CONTENT = "idVoucherHTUFileContent"
        private const val KEY_SOCIAL_MEDIA_TOKEN_CURRENT_SELECTED =
            "SOCIAL_MEDIA_TOKEN_CURRENT_SELECTED"
        private const val KEY_SOCIAL_MEDIA_TYPE_CURRENT_SELECTED =
            "SOCIAL_MEDIA_TYPE_CURRENT_SELECTED"
        private const val KEY_SOCIAL_MEDIA_ID_CURRENT_SELECTED =
            "SOCIAL_MEDIA_ID_CURRENT_SELECTED"
        private const val KEY_LOYALTY_TOTAL_BALANCE = "LOYALTY_TOTAL_BALANCE"
        private const val KEY_LOYALTY_MONTHLY_POINTS = "LOYALTY_MONTHLY_POINTS"
        private const val KEY_LOYALTY_DAILY_POINTS = "LOYALTY_DAILY_POINTS"
        private const val KEY_LOYALTY_WILL_EXPIRE = "LOYALTY_WILL_EXPIRE"
        private const val KEY_LOYALTY_EXPIRE_DATE = "LOYALTY_EXPIRE_DATE"
        private const val KEY_LOYALTY_MONTHLY_LIMIT = "LOYALTY_MONTHLY_LIMIT"
        private const val KEY_LOYALTY_DAILY_LIMIT = "LOYALTY_DAILY_LIMIT"
    }

    //<editor-fold desc="encryption key and iv">
    var encryptionIv
        get() = getPreference(KEY_IV_AES, String::class.java)
        set(value) = putPreference(KEY_IV_AES, value)
    /**
     * Both encryption values are plain strings, read back as "" until set. clearAll leaves them
     * untouched, so they survive a logout reset.
     */
    var encryptionSecretKey
        get() = getPreference(KEY_SECRET_KEY_AES, String::class.java)
        set(value) = putPreference(KEY_SECRET_KEY_AES, value)
    //</editor-fold>

    //<editor-fold desc="user data">
    var isNewRegister
        get() = getPreference(KEY_IS_NEW_REGISTER, Boolean::class.java)
        set(value) = putPreference(KEY_IS_NEW_REGISTER, value)
    /**
     * Write-only in this class: no getter reads this key here. clearAll resets it by writing an
     * empty string, not by removing the key.
     */
    fun setUserToken(userToken: String) = putPreference(KEY_USER_TOKEN, userToken)
    var userPhoneNumber
        get() = getPreference(KEY_USER_PHONE_NUMBER, String::class.java)
        set(value) = putPreference(KEY_USER_PHONE_NUMBER, value)
    var email
        get() = getPreference(KEY_EMAIL, String::class.java)
        set(value) = putPreference(KEY_EMAIL, value)
    var otpStatus
        get() = getPreference(KEY_USER_OTP_STATUS, String::class.java)
        set(value) = putPreference(KEY_USER_OTP_STATUS, value)
    var otpSource
        get() = getPreference(KEY_USER_OTP_SOURCE, String::class.java)
        set(value) = putPreference(KEY_USER_OTP_SOURCE, value)
    fun setPhotoUrl(value: String) = putPreference(KEY_PROFILE_PHOTO_URL, value)
    /**
     * Long keys read -1 when never written, but clearAll writes 0. Code that checks this value
     * must accept both as "no time stored".
     */
    var otpTime
        get() = getPreference(KEY_OTP_TIME, Long::class.java)
        set(value) = putPreference(KEY_OTP_TIME, value)
    fun setLocationAddress(locationAddress: String) = putPreference(KEY_LOCATION_ADDRESS, locationAddress)
    /**
     * Int keys such as this one read -1 until written, so a stored capacity of -1 cannot be told
     * apart from an unset one.
     */
    var pnpCapacity
        get() = getPreference(KEY_PNP_CAPACITY, Int::class.java)
        set(value) = putPreference(KEY_PNP_CAPACITY, value)
    var deliveryCapacity
        get() = getPreference(KEY_DELIVERY_CAPACITY, Int::class.java)
        set(value) = putPreference(KEY_DELIVERY_CAPACITY, value)
    /**
     * Float keys default to 0f, so an unset limit reads as 0.0.
     */
    var deliveryDistanceLimit
        get() = getPreference(KEY_DELIVERY_DISTANCE_LIMIT, Float::class.java)
        set(value) = putPreference(KEY_DELIVERY_DISTANCE_LIMIT, value)
    var notification
        get() = getPreference(KEY_NOTIFICATION, String::class.java)
        set(value) = putPreference(KEY_NOTIFICATION, value)
    var userCampaignName
        get() = getPreference(KEY_USER_CAMPAIGN_NAME, String::class.java)
        set(value) = putPreference(KEY_USER_CAMPAIGN_NAME, value)
    var userReferralCode
        get() = getPreference(KEY_USER_REFERRAL_CODE, String::class.java)
        set(value) = putPreference(KEY_USER_REFERRAL_CODE, value)
    var fullName
        get() = getPreference(KEY_FULL_NAME, String::class.java)
        set(value) = putPreference(KEY_FULL_NAME, value)
    /**
     * Reads -1 on a fresh install and 0 after clearAll, because clearAll writes 0 rather than
     * removing the key.
     */
    var registeredDate
        get() = getPreference(KEY_REGISTERED_DATE, Long::class.java)
        set(value) = putPreference(KEY_REGISTERED_DATE, value)
    var userBirthDate
        get() = getPreference(KEY_USER_BIRTHDATE, Long::class.java)
        set(value) = putPreference(KEY_USER_BIRTHDATE, value)
    var userGender
        get() = getPreference(KEY_USER_GENDER, String::class.java)
        set(value) = putPreference(KEY_USER_GENDER, value)
    var danaId
        get() = getPreference(KEY_DANA_ID, String::class.java)
        set(value) = putPreference(KEY_DANA_ID, value)
    fun setDanaAccountId(danaAccountId: String) = putPreference(KEY_DANA_ACCOUNT_ID, danaAccountId)
    fun setDanaPayTimestamp(danaPayTimestamp: String) = putPreference(KEY_DANA_PAY_TIMESTAMP, danaPayTimestamp)
    var userOrderStatusTimestamp
        get() = getPreference(KEY_USER_ORDER_STATUS_TIMESTAMP, Long::class.java)
        set(value) = putPreference(KEY_USER_ORDER_STATUS_TIMESTAMP, value)
    var danaAmount
        get() = getPreference(KEY_DANA_AMOUNT, String::class.java)
        set(value) = putPreference(KEY_DANA_AMOUNT, value)
    fun setUserRowVersion(rowVersion: Long) = putPreference(KEY_USER_ROW_VERSION, rowVersion)
    fun setUserPointsBalance(pointsBalance: Long) = putPreference(KEY_USER_POINTS_BALANCE, pointsBalance)
    /**
     * Declared nullable, so assigning null reaches putPreference's null branch and removes the
     * key. The getter still returns "" afterwards, never null.
     */
    var popupPromoId: String?
        get() = getPreference(KEY_POPUP_PROMO_ID, String::class.java)
        set(value) = putPreference(KEY_POPUP_PROMO_ID, value)
    /**
     * Writes "" instead of removing the key. A later read gives "" either way.
     */
    fun clearPopupPromoId() { popupPromoId = "" }
    var fcmToken
        get() = getPreference(KEY_FCM_TOKEN, String::class.java)
        set(value) = putPreference(KEY_FCM_TOKEN, value)
    var isInsideDana
        get() = getPreference(KEY_IS_INSIDE_DANA, Boolean::class.java)
        set(value) = putPreference(KEY_IS_INSIDE_DANA, value)
    var isDanaCashOpened
        get() = getPreference(KEY_DANA_CASH_OPENED, Boolean::class.java)
        set(value) = putPreference(KEY_DANA_CASH_OPENED, value)
    var latestUpdateImageDate
        get() = getPreference(KEY_LATEST_UPDATE_IMAGE_DATE, Long::class.java)
        set(value) = putPreference(KEY_LATEST_UPDATE_IMAGE_DATE, value)
    var isNotFirstInstall
        get() = getPreference(KEY_IS_NOT_FIRST_INSTALL, Boolean::class.java)
        set(value) = putPreference(KEY_IS_NOT_FIRST_INSTALL, value)
    var maxCateringCapacity
        get() = getPreference(KEY_MAX_CATERING_CAPACITY, Int::class.java)
        set(value) = putPreference(KEY_MAX_CATERING_CAPACITY, value)
    var minCateringQuantity
        get() = getPreference(KEY_MIN_CATERING_QUANTITY, Int::class.java)
        set(value) = putPreference(KEY_MIN_CATERING_QUANTITY, value)
    var findDriverTimeInterval
        get() = getPreference(KEY_FIND_DRIVER_TIME_INTERVAL, Long::class.java)
        set(value) = putPreference(KEY_FIND_DRIVER_TIME_INTERVAL, value)
    var paymentTimeInterval
        get() = getPreference(KEY_PAYMENT_TIME_INTERVAL, Long::class.java)
        set(value) = putPreference(KEY_PAYMENT_TIME_INTERVAL, value)
    fun setTickerHome(isActive: Boolean) = putPreference(KEY_TICKER_HOME, isActive)
    // Both coordinates unset (0, 0) means no stored location, so a default position is used
    var deviceLatitude
        get() = getPreference(KEY_DEVICE_LATITUDE, Float::class.java).let {
            // The fallback pair is returned only when both stored coordinates are exactly 0.0. For
            // example, lat 0.0 with lon 0.0 gives the fixed values, while lat 0.0 with lon 5.0
            // returns the stored 0.0 unchanged.
            if (it == 0.0f && getPreference(KEY_DEVICE_LONGITUDE, Float::class.java) == 0.0f) {
                -6.210179f
            } else {
                getPreference(KEY_DEVICE_LATITUDE, Float::class.java)
            }
        }
        set(value) = putPreference(KEY_DEVICE_LATITUDE, value)
    var deviceLongitude
        get() = getPreference(KEY_DEVICE_LONGITUDE, Float::class.java).let {
            // Mirrors the latitude check, so both getters switch to their fixed pair under the
            // same condition and always agree with each other.
            if (getPreference(KEY_DEVICE_LATITUDE, Float::class.java) == 0.0f && it == 0.0f) {
                106.84981f
            } else {
                getPreference(KEY_DEVICE_LONGITUDE, Float::class.java)
            }
        }
        set(value) = putPreference(KEY_DEVICE_LONGITUDE, value)
    /**
     * Write-only here, like the other set* functions. clearAll resets it to "".
     */
    fun setDefaultPayment(defaultPayment: String) = putPreference(KEY_DEFAULT_PAYMENT, defaultPayment)
    /**
     * The eight voucher keys come in en/id pairs of file name and file content. Each is an
     * independent string that reads "" until set, and clearAll does not reset any of them.
     */
    var enVoucherTcFileName
        get() = getPreference(KEY_EN_VOUCHER_TC_FILE_NAME, String::class.java)
        set(value) = putPreference(KEY_EN_VOUCHER_TC_FILE_NAME, value)
    var idVoucherTcFileName
        get() = getPreference(KEY_ID_VOUCHER_TC_FILE_NAME, String::class.java)
        set(value) = putPreference(KEY_ID_VOUCHER_TC_FILE_NAME, value)
    var enVoucherTcFileContent
        get() = getPreference(KEY_EN_VOUCHER_TC_FILE_CONTENT, String::class.java)
        set(value) = putPreference(KEY_EN_VOUCHER_TC_FILE_CONTENT, value)
    var idVoucherTcFileContent
        get() = getPreference(KEY_ID_VOUCHER_TC_FILE_CONTENT, String::class.java)
        set(value) = putPreference(KEY_ID_VOUCHER_TC_FILE_CONTENT, value)
    var enVoucherHtuFileName
        get() = getPreference(KEY_EN_VOUCHER_HTU_FILE_NAME, String::class.java)
        set(value) = putPreference(KEY_EN_VOUCHER_HTU_FILE_NAME, value)
    var idVoucherHtuFileName
        get() = getPreference(KEY_ID_VOUCHER_HTU_FILE_NAME, String::class.java)
        set(value) = putPreference(KEY_ID_VOUCHER_HTU_FILE_NAME, value)
    var enVoucherHtuFileContent
        get() = getPreference(KEY_EN_VOUCHER_HTU_FILE_CONTENT, String::class.java)
        set(value) = putPreference(KEY_EN_VOUCHER_HTU_FILE_CONTENT, value)
    var idVoucherHtuFileContent
        get() = getPreference(KEY_ID_VOUCHER_HTU_FILE_CONTENT, String::class.java)
        set(value) = putPreference(KEY_ID_VOUCHER_HTU_FILE_CONTENT, value)
    /**
     * "in" selects Language.Indonesian. Any other value selects Language.English, including the "" read from
     * an unset key.
     */
    val language: Language
        get() = when (appLanguage) {
            "in" -> Language.Indonesian
            else -> Language.English
        }
    /**
     * Raw code behind the language property above. Writing any value other than "in" makes
     * language resolve to English.
     */
    var appLanguage
        get() = getPreference(KEY_APP_LANGUAGE, String::class.java)
        set(value) = putPreference(KEY_APP_LANGUAGE, value)
    /**
     * Stored as JSON text. Assigning null removes the key.
     */
    var customerServiceConfig: CustomerServiceConfig?
        get() = getPreference(KEY_CUSTOMER_SERVICE_CONFIG, String::class.java).let {
            // With the key absent, the string read is "", and Gson returns null for empty input,
            // so the property yields null. Non-empty text that is not valid JSON for this type
            // makes Gson throw instead.
            Gson().fromJson<CustomerServiceConfig>(it, CustomerServiceConfigType().getType())
        }
        set(value) = putPreference(KEY_CUSTOMER_SERVICE_CONFIG, value?.let { Gson().toJson(it) })
    /**
     * Same JSON round trip as customerServiceConfig: null when unset or removed, with a throw on
     * malformed stored text.
     */
    var refundServiceConfig: RefundServiceConfig?
        get() = getPreference(KEY_REFUND_SERVICE_CONFIG, String::class.java).let {
            Gson().fromJson<RefundServiceConfig>(it, RefundServiceConfigType().getType())
        }
        set(value) = putPreference(KEY_REFUND_SERVICE_CONFIG, value?.let { Gson().toJson(it) })
    /**
     * Same JSON storage as the two configs above. clearAll does not reset this key, so a stored
     * value outlives that reset.
     */
    var cateringCustomerService: CateringCustomerService?
        get() = getPreference(KEY_CATERING_CUSTOMER_SERVICE, String::class.java).let {
            Gson().fromJson<CateringCustomerService>(it, CateringCustomerServiceType().getType())
        }
        set(value) = putPreference(KEY_CATERING_CUSTOMER_SERVICE, value?.let { Gson().toJson(it) })
    /**
     * Reads -1 before the first write, so code that adds 1 to an unset count gets 0, not 1.
     */
    var countOfNotificationCheck
        get() = getPreference(KEY_COUNT_OF_NOTIFICATION_CHECK, Int::class.java)
        set(value) = putPreference(KEY_COUNT_OF_NOTIFICATION_CHECK, value)
    var publicIp
        get() = getPreference(KEY_PUBLIC_IP, String::class.java)
        set(value) = putPreference(KEY_PUBLIC_IP, value)
    /**
     * Nullable like popupPromoId: null removes the key, and reads still return "".
     */
    var campaignSource: String?
        get() = getPreference(KEY_CAMPAIGN_SOURCE, String::class.java)
        set(value) = putPreference(KEY_CAMPAIGN_SOURCE, value)
    var campaignMedium: String?
        get() = getPreference(KEY_CAMPAIGN_MEDIUM, String::class.java)
        set(value) = putPreference(KEY_CAMPAIGN_MEDIUM, value)
    var campaignName: String?
        get() = getPreference(KEY_CAMPAIGN_NAME, String::class.java)
        set(value) = putPreference(KEY_CAMPAIGN_NAME, value)
    /**
     * Writes "" to all three campaign keys as three separate edits. The user-level
     * userCampaignName key is not touched here.
     */
    fun clearCampaignInfo() {
        campaignSource = ""
        campaignMedium = ""
        campaignName = ""
    }
    var socialMediaTokenCurrentSelected
        get() = getPreference(KEY_SOCIAL_MEDIA_TOKEN_CURRENT_SELECTED, String::class.java)
        set(value) = putPreference(KEY_SOCIAL_MEDIA_TOKEN_CURRENT_SELECTED, value)
    var socialMediaTypeCurrentSelected
        get() = getPreference(KEY_SOCIAL_MEDIA_TYPE_CURRENT_SELECTED, String::class.java)
        set(value) = putPreference(KEY_SOCIAL_MEDIA_TYPE_CURRENT_SELECTED, value)
    var socialMediaIdCurrentSelected
        get() = getPreference(KEY_SOCIAL_MEDIA_ID_CURRENT_SELECTED, String::class.java)
        set(value) = putPreference(KEY_SOCIAL_MEDIA_ID_CURRENT_SELECTED, value)
    /**
     * Plain string, "" when unset. clearAll does not reset it.
     */
    var session
        get() = getPreference(KEY_SESSION, String::class.java)
        set(value) = putPreference(KEY_SESSION, value)
    /**
     * Long with the -1 unset default. clearAll writes 0, so after a reset this reads 0 rather than
     * -1.
     */
    var oauthTokenExpire
        get() = getPreference(KEY_OAUTH_TOKEN_EXPIRE, Long::class.java)
        set(value) = putPreference(KEY_OAUTH_TOKEN_EXPIRE, value)
    var isTickerReview
        get() = getPreference(KEY_TICKER_REVIEW, Boolean::class.java)
        set(value) = putPreference(KEY_TICKER_REVIEW, value)
    var isUpgradeStatus
        get() = getPreference(KEY_IS_UPGRADE_STATUS, Boolean::class.java)
        set(value) = putPreference(KEY_IS_UPGRADE_STATUS, value)
    /**
     * The seven loyalty values are all kept as strings, with "" as the unset value. clearAll
     * writes "" to each of them.
     */
    var loyaltyTotalBalance
        get() = getPreference(KEY_LOYALTY_TOTAL_BALANCE, String::class.java)
        set(value) = putPreference(KEY_LOYALTY_TOTAL_BALANCE, value)
    var loyaltyMonthlyPoints
        get() = getPreference(KEY_LOYALTY_MONTHLY_POINTS, String::class.java)
        set(value) = putPreference(KEY_LOYALTY_MONTHLY_POINTS, value)
    var loyaltyDailyPoints
        get() = getPreference(KEY_LOYALTY_DAILY_POINTS, String::class.java)
        set(value) = putPreference(KEY_LOYALTY_DAILY_POINTS, value)
    var loyaltyWillExpire
        get() = getPreference(KEY_LOYALTY_WILL_EXPIRE, String::class.java)
        set(value) = putPreference(KEY_LOYALTY_WILL_EXPIRE, value)
    var loyaltyExpireDate
        get() = getPreference(KEY_LOYALTY_EXPIRE_DATE, String::class.java)
        set(value) = putPreference(KEY_LOYALTY_EXPIRE_DATE, value)
    var loyaltyMonthlyLimit
        get() = getPreference(KEY_LOYALTY_MONTHLY_LIMIT, String::class.java)
        set(value) = putPreference(KEY_LOYALTY_MONTHLY_LIMIT, value)
    var loyaltyDailyLimit
        get() = getPreference(KEY_LOYALTY_DAILY_LIMIT, String::class.java)
        set(value) = putPreference(KEY_LOYALTY_DAILY_LIMIT, value)
    var isShowPoint
        get() = getPreference(KEY_SHOW_POINT, Boolean::class.java)
        set(value) = putPreference(KEY_SHOW_POINT, value)
    //</editor-fold>

    private class CustomerServiceConfigType : TypeToken<CustomerServiceConfig>()

    /**
     * Each private TypeToken subclass captures its type argument at runtime, and the getters hand
     * that Type to Gson.fromJson.
     */
    private class RefundServiceConfigType : TypeToken<RefundServiceConfig>()

    /**
     * Used only by the cateringCustomerService getter.
     */
    private class CateringCustomerServiceType : TypeToken<CateringCustomerService>()

    /**
     * Chooses the SharedPreferences getter by comparing the requested class, then casts the result
     * to T without a check. Kotlin's Boolean, Float, Int and Long class objects are the primitive
     * classes, which match the inferred property types. A class not listed falls to null.
     */
    private fun <T> getPreference(key: String, clazz: Class<T>): T = when (clazz) {
        // A missing string key yields "", never null. Callers therefore treat "" as "not set".
        String::class.java -> prefs.getString(key, "")
        Boolean::class.java -> prefs.getBoolean(key, false)
        Float::class.java -> prefs.getFloat(key, 0f)
        Double::class.java -> prefs.getFloat(key, 0f)
        // Int and Long share the -1 default, while Float and Boolean default to 0f and false.
        Int::class.java -> prefs.getInt(key, -1)
        Long::class.java -> prefs.getLong(key, -1)
        else -> null
    } as T

    /**
     * Chooses the editor call from the value's runtime type. A value of any other type matches no
     * branch, so the apply that follows writes nothing.
     */
    private fun <T> putPreference(key: String, value: T) {
        // Each call opens its own editor, so a group of assignments such as clearAll is a series
        // of separate edits, not one batch.
        val editor = prefs.edit()
        when (value) {
            is String -> {
                // A null String never reaches here, because is String fails for null and the value
                // falls to the null branch.
                editor.putString(key, value)
            }
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            // Doubles are stored with float precision
            is Double -> editor.putFloat(key, value.toFloat())
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            // Removing the key makes the next read return the type's default from getPreference:
            // "" for strings, which the JSON getters turn into null.
            null -> editor.remove(key)
        }
        // apply updates the in-memory map at once and writes to disk in the background, so reads
        // that follow see the new value straight away.
        editor.apply()
    }

    /**
     * Resets the user-related keys by assigning empty values through the same setters. Strings
     * become "", numbers 0, flags false, and the two service configs are removed. Keys not
     * assigned here keep their stored values, including the encryption values, language, device
     * coordinates, voucher files, session and catering config.
     */
    fun clearAll() {
        setUserToken("")
        fcmToken = ""
        userPhoneNumber = ""
        // Numbers are reset to 0, not removed, so after this call they read 0 instead of the -1
        // default of a fresh install.
        setUserPointsBalance(0)
        setUserRowVersion(0)
        userReferralCode = ""
        setPhotoUrl("")
        fullName = ""
        email = ""
        registeredDate = 0
        userCampaignName = ""
        danaId = ""
        userBirthDate = 0
        userGender = ""
        danaAmount = ""
        notification = ""
        isInsideDana = false
        isDanaCashOpened = false
        setLocationAddress("")
        setDanaPayTimestamp("")
        loyaltyMonthlyLimit = ""
        loyaltyDailyLimit = ""
        loyaltyExpireDate = ""
        loyaltyWillExpire = ""
        loyaltyTotalBalance = ""
        loyaltyMonthlyPoints = ""
        loyaltyDailyPoints = ""
        setDanaAccountId("")
        otpTime = 0
        isUpgradeStatus = false
        userOrderStatusTimestamp = 0
        oauthTokenExpire = 0
        isNewRegister = false
        setDefaultPayment("")
        otpSource = ""
        isShowPoint = false
        // Null goes to putPreference's remove branch, so the getter then returns null through
        // Gson's empty-input case.
        customerServiceConfig = null
        refundServiceConfig = null
    }

}
