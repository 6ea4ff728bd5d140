/*
 * Implements TokenStore on SharedPreferences: each property reads or writes one fixed key through
 * readValue and writeValue, which choose the typed getter or putter by the requested class or by
 * the value's runtime type. Writes go through apply, so they are committed asynchronously. Missing
 * keys read as defaults: "" for strings, false, 0.0 for floats, and -1 for ints and longs.
 */
package app.network

import android.content.SharedPreferences

class SharedPreferencesTokenStore(
    private val preferences: SharedPreferences,
) : TokenStore {

    private fun <T> readValue(key: String, type: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when (type) {
            String::class.java -> preferences.getString(key, "") as T
            java.lang.Boolean.TYPE -> preferences.getBoolean(key, false) as T
            java.lang.Float.TYPE -> preferences.getFloat(key, 0.0F) as T
            java.lang.Double.TYPE -> preferences.getFloat(key, 0.0F) as T
            java.lang.Integer.TYPE -> preferences.getInt(key, -1) as T
            java.lang.Long.TYPE -> preferences.getLong(key, -1L) as T
            else -> null as T
        }
    }

    private fun <T> writeValue(key: String, value: T) {
        val preferenceEditor = preferences.edit()

        when (value) {
            is String -> preferenceEditor.putString(key, value)
            is Boolean -> preferenceEditor.putBoolean(key, value)
            is Float -> preferenceEditor.putFloat(key, value)
            is Double -> preferenceEditor.putFloat(key, value.toFloat())
            is Int -> preferenceEditor.putInt(key, value)
            is Long -> preferenceEditor.putLong(key, value)
            else -> {}
        }
        preferenceEditor.apply()

    }

    override var oauthToken: String
        get() = this.readValue("OAUTH_TOKEN", String::class.java)
        set(value) {
            writeValue("OAUTH_TOKEN", value)
        }

    override var merchantId: String
        get() = this.readValue("userMerchantID", String::class.java)
        set(value) {
            writeValue("userMerchantID", value)
        }

    /**
     * Read-only: this class has no setter for its key, so it reads "" unless the key is already
     * present.
     */
    override val danaTokenId: String
        get() = this.readValue("danaTokenID", String::class.java)

    override var danaPublicId: String
        get() = this.readValue("danaPublicId", String::class.java)
        set(value) {
            writeValue("danaPublicId", value)
        }

    /**
     * Clears every key in the backing preferences, not only the ones this class uses.
     */
    override fun clear2() = preferences.edit().clear().apply()

}
