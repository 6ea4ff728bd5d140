/*
 * Builds encrypted shared preferences and wraps them as a token store. createMasterKey comes
 * first, because its AES256-GCM key is what createEncryptedPreferences needs. Key names are
 * encrypted with AES256-SIV and values with AES256-GCM, and the resulting preferences back the
 * SharedPreferencesTokenStore.
 */
package app.provider

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.network.SharedPreferencesTokenStore
import app.network.TokenStore

object EncryptedPrefsProvider {

    fun createEncryptedPreferences(
        context: Context,
        masterKey: MasterKey
    ): SharedPreferences =
        EncryptedSharedPreferences.create(
            context,
            "KFCEncryptedSharedPreferences",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    fun createMasterKey(context: Context) =
        MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

    fun providePreferencesStore(sharedPref: SharedPreferences): TokenStore =
        SharedPreferencesTokenStore(sharedPref)
}
