/*
 * Sets up the process when the application starts. Libraries are initialised in a fixed order, and
 * the instance is published through the companion as a process-wide singleton. A global RxJava
 * error handler is installed, and a lifecycle callback logs the intent of each activity that is
 * created. Later steps rely on earlier ones, so the order of calls in onCreate matters.
 */
package com.cymero.mobile.presentation.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cymero.mobile.R
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toStringMap
import com.cymero.mobile.utils.NoOpHelper
import io.reactivex.plugins.RxJavaPlugins
import id.dana.lib.initialization.DanaApiKit
import logging.AppLogger
import com.jakewharton.threetenabp.AndroidThreeTen

/**
 * getApp() throws UninitializedPropertyAccessException until instance is assigned below, so
 * nothing run by AndroidThreeTen.init may call it.
 */
class App : AppComponentBase() {

    override fun onCreate() {
        super.onCreate()
        AndroidThreeTen.init(this)
        // Assigned right after date-time init, so every later init step, and anything it triggers,
        // can already call getApp().
        instance = this

        // The default FirebaseApp must exist before initCrashlytics, because
        // FirebaseCrashlytics.getInstance() fails without it.
        FirebaseApp.initializeApp(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        initCrashlytics()
        initDanaSdk()
        initServices()
        initPlaceholder()

        // Must run before any Places client is created; the API key comes from a string resource.
        Places.initialize(this, getString(R.string.google_maps_key))
        // Without a handler, RxJava sends undeliverable errors to the thread's uncaught-exception
        // handler, which crashes the app.
        setupRxErrorHandler()
        registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
    }

    private fun initDanaSdk() {
        DanaApiKit.initialize(this, "PROD", "KFC", true)
        // The risk SDK is started only after the kit itself has been initialised on the previous
        // line.
        DanaApiKit.initRiskSDK()
    }

    private fun initCrashlytics() {
        // This setting overrides any manifest flag and persists across launches.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun setupRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(RxErrorHandler)
    }

    private fun initServices() {
        NoOpHelper.noOp()
    }

    private fun initPlaceholder() {
    }

    companion object {
        /**
         * Set once per process in onCreate, since Android creates the Application only once per
         * process.
         */
        private lateinit var instance: App

        fun getApp(): App {
            return instance
        }
    }

    /**
     * Every throwable goes to AppLogger; the network log is sent only when the message is non-null.
     */
    private object RxErrorHandler : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            e.message?.let { message -> logNetworkEvent(message, LogStatus.ERROR, "KFC_RXJAVA_ERROR_HANDLER") }
            AppLogger.logError(e)
        }
    }

    /**
     * Only onActivityCreated does work; every other callback is empty.
     */
    private class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // trimMargin strips the text up to each "|" and drops the blank last line. For
            // example, it logs "[MainActivity]", " Intent", " ├─ data=null", " └─ extras=null"
            // when there is no data and no extras.
            AppLogger.tag("ActivityLifecycleCallback").log(
                """[${activity::class.java.simpleName}]
                        | Intent
                        | ├─ data=${activity.intent.data}
                        | └─ extras=${activity.intent.extras?.toStringMap()}
                    """.trimMargin(),
            )
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }
}
