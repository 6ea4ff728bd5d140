/*
 * Gets one device location fix from the fused location provider and either saves it to preferences
 * or passes it to a picked-location callback. init must run first: it creates the preferences and
 * the location client and stores the enabled, fallback and picked callbacks that later calls read.
 * checkLocationSettings checks the device settings against the high-accuracy request and then
 * calls fetchLocation. fetchLocation tries the last known location and, when that cannot be used,
 * asks for one fresh fix; unusable results end in the fallback callbacks. locationFlow wraps this
 * path in an RxJava Single, and clearCallbacks drops the stored state, after which fetchLocation
 * goes straight to the fallbacks.
 */
package com.cymero.mobile.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import android.os.Looper
import app.preferences.AppPreferences
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.cymero.mobile.R
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.extension.logNetworkEvent
import io.reactivex.Single
import io.reactivex.SingleEmitter
import timber.log.Timber

object LocationHelper {

    /**
     * Only init assigns this, and it does so before it sets locationClient. The save paths need a
     * client, so they are reached only after sharedPrefs exists.
     */
    private lateinit var sharedPrefs: AppPreferences
    /**
     * Holds the callback that requestLocationUpdates creates, so that stopLocationUpdates can
     * unregister it. Each new request replaces it.
     */
    private var locationCallback: LocationCallback? = null
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * enabled runs after coordinates are saved, fallback runs when no fix can be used, and picked
     * receives the fix when nothing is being saved.
     */
    private var locationEnabledCallback: (() -> Unit)? = null
    private var locationFallbackCallback: (() -> Unit)? = null
    private var locationPickedCallback: ((LatLng) -> Unit)? = null

    /**
     * A high-accuracy request with a 5000 ms interval, capped at one update, so each registration
     * delivers at most one result. The settings check uses the same request, so the settings are
     * checked for the accuracy that is later asked for.
     */
    private val locationRequest = LocationRequest.Builder(
        Priority.PRIORITY_HIGH_ACCURACY,
        5000L
    ).setMaxUpdates(1).build()

    fun init(
        context: Activity,
        enabled: (() -> Unit)? = null,
        fallback: (() -> Unit)? = null,
        picked: ((LatLng) -> Unit)? = null
    ) {
        sharedPrefs = AppPreferences(context)
        locationEnabledCallback = enabled
        locationFallbackCallback = fallback
        locationPickedCallback = picked
        locationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    fun checkLocationSettings(context: Activity, saveToSharedPref: Boolean = false) {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(context)
        client.checkLocationSettings(builder.build()).addOnCompleteListener { task ->
            handleSettingsResult(saveToSharedPref, context, task)
        }
    }

    private fun handleSettingsResult(
        saveToSharedPref: Boolean,
        context: Activity,
        task: Task<LocationSettingsResponse>
    ) {
        if (task.isSuccessful) {
            // When the settings are satisfied, the fetch uses the same save flag but no per-call
            // success or fallback lambdas, so only the stored callbacks hear the outcome.
            fetchLocation(saveToSharedPref)
        } else if (task.exception is ApiException) {
            // Status codes other than these two, and failures that are not ApiException, end here
            // without any callback.
            when ((task.exception as ApiException).statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    context.resources.getString(R.string.location_settings_are_not_satisfied)
                        .logNetworkEvent(status = LogStatus.ERROR, name = javaClass.simpleName)
                    try {
                        (task.exception as? ResolvableApiException)?.also {
                            // This shows the system settings dialog. Its outcome comes back to the
                            // Activity under request code 2001, and this object does not read that
                            // result.
                            it.startResolutionForResult(context, 2001)
                        }
                    } catch (sendEx: IntentSender.SendIntentException) {
                        context.resources.getString(R.string.pendingintent_unable_to_execute_request)
                            .logNetworkEvent(
                                status = LogStatus.ERROR, name = javaClass.simpleName
                            )
                        Timber.d(sendEx)
                        // Only a failed attempt to show the dialog counts as a fallback; once the
                        // dialog is shown, the flow waits on the Activity.
                        locationFallbackCallback?.invoke()
                    }
                }

                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    context.resources.getString(R.string.location_settings_are_inadequate_and_cannot_be_fixed_here)
                        .logNetworkEvent(status = LogStatus.ERROR, name = javaClass.simpleName)
                    locationFallbackCallback?.invoke()
                }
            }
        }
    }

    /**
     * This does not unregister active updates. Call stopLocationUpdates first, because it needs
     * the client and callback that this method nulls.
     */
    fun clearCallbacks() {
        locationClient = null
        locationCallback = null
        locationEnabledCallback = null
        locationFallbackCallback = null
        locationPickedCallback = null
    }

    /**
     * The per-call lambdas run alongside the stored ones: success runs after the enabled callback
     * when saving, and fallback runs after the stored fallback.
     */
    fun fetchLocation(
        saveToSharedPref: Boolean = false,
        success: (() -> Unit)? = null,
        fallback: (() -> Unit)? = null
    ) {
        if (locationClient != null) {
            val task = locationClient?.lastLocation?.addOnSuccessListener { location ->
                var handled = false

                location?.let {
                    // A cached fix counts as handled once it is saved, or if a caller-supplied
                    // callback took it.
                    if (saveToSharedPref) {
                        saveCoordinates(
                            latitude = location.latitude.toFloat(),
                            longitude = location.longitude.toFloat()
                        )
                        locationEnabledCallback?.invoke()
                        handled = true
                        success?.invoke()
                    } else {
                        // When saveToSharedPref is false and no picked callback is set, even a
                        // valid cached fix stays unhandled. In that case a fresh update is
                        // requested instead.
                        locationPickedCallback?.let { cb ->
                            cb.invoke(LatLng(location.latitude, location.longitude))
                            handled = true
                        }
                    }
                }

                // No cached location to use, ask for a fresh one
                if (!handled) {
                    requestLocationUpdates(saveToSharedPref, success, fallback)
                }
            }?.addOnFailureListener {
                it.message?.logNetworkEvent(status = LogStatus.ERROR, name = javaClass.simpleName)
                requestLocationUpdates(saveToSharedPref, success, fallback)
            }

            // Once listeners are attached, the outcome is left to them. The fallbacks below run
            // only when there is no client, for example before init or after clearCallbacks.
            if (task != null) return
        }

        locationFallbackCallback?.invoke()
        fallback?.invoke()
    }

    /**
     * The lint check for location permission is suppressed, and this method does not check the
     * permission itself.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates(
        saveToSharedPref: Boolean,
        success: (() -> Unit)?,
        fallback: (() -> Unit)?
    ) {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)

                // A null lastLocation, or a fix that no callback took, falls through to both
                // fallbacks.
                locationResult.lastLocation?.let {
                    var handled = false

                    if (saveToSharedPref) {
                        saveCoordinates(
                            latitude = it.latitude.toFloat(), longitude = it.longitude.toFloat()
                        )
                        locationEnabledCallback?.invoke()
                        handled = true
                        success?.invoke()
                    } else {
                        locationPickedCallback?.let { cb ->
                            cb.invoke(LatLng(it.latitude, it.longitude))
                            handled = true
                        }
                    }

                    if (handled) return
                }

                locationFallbackCallback?.invoke()
                fallback?.invoke()
            }
        }
        locationClient?.flushLocations()
        locationClient?.requestLocationUpdates(
            locationRequest,
            locationCallback!!,
            Looper.myLooper()
        )
    }

    private fun clearLocationCallback(task: Task<Void>) {
        locationCallback = null
    }

    fun stopLocationUpdates() {
        // If no callback is stored, nothing happens. Otherwise the field is cleared only after the
        // provider has finished removing it.
        locationCallback?.let {
            locationClient?.removeLocationUpdates(it)?.addOnCompleteListener {
                clearLocationCallback(task = it)
            }
        }
    }

    private fun saveCoordinates(latitude: Float, longitude: Float) {
        // The values are stored as Float, so only about 7 significant digits survive, and
        // locationFlow reads back these rounded values.
        sharedPrefs.deviceLatitude = latitude
        sharedPrefs.deviceLongitude = longitude
    }

    /**
     * Subscribing starts a fetch that saves the fix. The Single emits the saved preference values
     * on success, or a fixed coordinate pair on fallback, and never emits an error.
     */
    fun locationFlow(): Single<LatLng> {
        return Single.create { emitter: SingleEmitter<LatLng> ->
            fetchLocation(true, success = {
                emitter.onSuccess(
                    LatLng(
                        sharedPrefs.deviceLatitude.toDouble(),
                        sharedPrefs.deviceLongitude.toDouble()
                    )
                )
            }, fallback = {
                emitter.onSuccess(LatLng(-6.210179, 106.849806))
            })
        }
    }
}
