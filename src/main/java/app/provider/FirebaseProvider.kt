/*
 * Hands out Firebase service instances for the default app, each taken from its getInstance
 * factory. Firestore has local persistence turned on: the settings from createFirestoreSettings
 * are meant to be passed to provideFirestore, which applies them to the shared instance.
 */
package app.provider

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.FirebaseApp

object FirebaseProvider {

    fun provideFirebaseComponent(): FirebaseApp = FirebaseApp.getInstance()

    fun provideFirestore(settings: FirebaseFirestoreSettings): FirebaseFirestore =
            FirebaseFirestore.getInstance().apply {
                setFirestoreSettings(settings)
            }

    fun createFirestoreSettings(): FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().setPersistenceEnabled(true).build()

    fun provideFirebaseInstallations(): FirebaseInstallations = FirebaseInstallations.getInstance()

    fun provideMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

    fun provideAnalytics(context: Context) = FirebaseAnalytics.getInstance(context)

    fun provideAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    /**
     * Calls go to the us-central1 region, so functions deployed in another region are not reached
     * through this instance.
     */
    fun provideFunctions(): FirebaseFunctions = FirebaseFunctions.getInstance("us-central1")

    fun provideStorage(): FirebaseStorage = FirebaseStorage.getInstance()
}
