/*
 * Receives push messages and either forwards them to the running app or posts a system
 * notification. Data payloads carrying notificationType are first given a title and message from
 * the notification part, reported to analytics for the birthday, voucher-gift and payment types,
 * then serialised to JSON. When this app's process is in the foreground the JSON goes out as a
 * local ACTION_NOTIFICATION broadcast; otherwise showOrderNotification builds a notification whose
 * tap opens SplashActivity with the same JSON. Refreshed tokens are passed to the account
 * repository, which relies on the injection done in onCreate.
 */
package com.cymero.mobile.service

import app.account.AccountRepository
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.cymero.mobile.R
import com.cymero.mobile.domain.order.entity.NotificationOrder
import com.cymero.mobile.extension.buildOrderCode
import com.cymero.mobile.extension.getContextColor
import com.cymero.mobile.extension.toDoubleOrDefault
import com.cymero.mobile.presentation.app.App
import com.cymero.mobile.presentation.splash.SplashActivity
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.isNonBlank
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import javax.inject.Inject
import logging.AppLogger
import org.json.JSONObject
import app.preferences.AppPreferences

@AndroidEntryPoint
class MyFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var accountDataRepository: AccountRepository

    private val gson: Gson = GsonBuilder()
        .setLenient()
        .create()
    private val tracker: AnalyticsTracker by lazy {
        AnalyticsTracker()
    }
    /**
     * FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_ONE_SHOT alone; either way
     * each pending intent can be sent once.
     */
    private val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_ONE_SHOT
    }

    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as ServiceCallbacks).inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        log("onMessageReceived\ndata=${remoteMessage.data}")
        // An empty data map is treated like no data, so notification-only messages skip all
        // handling below except the final body log.
        val data = remoteMessage.data.takeIf { it.isNotEmpty() }
        if (data != null) {
            if (!data.containsKey("title")) {
                // Missing keys are filled from the notification payload, or with an empty string
                // when that is absent, so the JSON forwarded below always has title and message.
                data["title"] = remoteMessage.notification?.title ?: ""
            }
            if (!data.containsKey("message")) {
                data["message"] = remoteMessage.notification?.body ?: ""
            }
            val json = JSONObject(data)
            // Messages without notificationType are neither tracked nor delivered; types outside
            // the three tracked ones are still delivered.
            if (json.has("notificationType")) {
                when (json.getString("notificationType")) {
                    "BIRTHDAY_NOTIFICATION" -> {
                        trackBirthday()
                    }
                    "GENERATE_VOUCHER_GIFT" -> {
                        trackBeforeBirthday()
                    }
                    "PAYMENT_SUCCESS" -> {
                        trackPaymentSuccess(data)
                    }
                }
                if (isAppInForeground()) {
                    val preferences = AppPreferences(App.getApp())
                    // When isInsideDana is set, the JSON is also kept in preferences alongside the
                    // broadcast.
                    if (preferences.isInsideDana) {
                        preferences.notification = json.toString()
                    }
                    val intent = Intent("ACTION_NOTIFICATION")
                    intent.putExtra("NotificationOrder", json.toString())
                    log("onMessageReceived -> sendBroadcast")
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                } else {
                    showOrderNotification(json.toString())
                }
            }
        }

        remoteMessage.notification?.let {
            log("body=${it.body}")
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        log("onNewToken $token")
        accountDataRepository.getVerificationStatus(token)
    }

    private fun showOrderNotification(data: String) {
        log("createOrderNotification data=$data")
        // No notification is shown unless a Firebase user is signed in.
        FirebaseAuth.getInstance().currentUser ?: return
        val notificationOrder = GsonBuilder().setLenient().create().fromJson<NotificationOrder>(
            data, object : TypeToken<NotificationOrder>() {}.type
        )
        notificationOrder?.let {
            val title = notificationOrder.title
            var message = notificationOrder.message
            if (listOf(
                    "ORDER_STATUS_UPDATE",
                    "UNPAID_ORDER_REMINDER",
                ).contains(notificationOrder.notificationType)
            ) {
                // Only transferred PNP or DRT orders of the two listed types get an order code
                // appended; other listed orders keep the plain message. For example, orderId
                // "A1B2C3D4" gives "C3D4", and the text becomes message + " " +
                // "C3D4".buildOrderCode("PNP"). An id that is blank or shorter than four
                // characters passes an empty string to buildOrderCode.
                if (notificationOrder.orderStatus == "TRANSFERRED" &&
                    (notificationOrder.orderType == "PNP" ||
                            notificationOrder.orderType == "DRT")
                ) {
                    // last four characters of the order id
                    val stringOrderId = notificationOrder.orderId.orEmpty().let {
                        if (it.trim().isNonBlank() && it.length >= 4) {
                            it.subSequence(it.length - 4, it.length)
                                .toString()
                        } else ""
                    }
                    message = notificationOrder.message + " " +
                            stringOrderId.buildOrderCode(
                                notificationOrder.orderType.toString()
                            )
                } else {
                    message = notificationOrder.message
                }
            }
            // The request code comes from the low 32 bits of the current time, so each
            // notification gets its own PendingIntent instead of updating an earlier one that
            // carries a different NotificationOrder extra.
            val uniqueId = System.currentTimeMillis().toInt()
            val intent = Intent(this, SplashActivity::class.java).apply {
                putExtra("NotificationOrder", data)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            val pendingIntent = PendingIntent.getActivity(this, uniqueId, intent, flags)
            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val builder = NotificationCompat.Builder(this, channelId).apply {
                setSmallIcon(R.drawable.ic_notification)
                setContentTitle(title)
                setContentText(message)
                setAutoCancel(true)
                setSound(defaultSoundUri)
                setStyle(NotificationCompat.BigTextStyle().bigText(message))
                setContentIntent(pendingIntent)
            }
            builder.setColor(this.getContextColor(R.color.red_e31e2d))
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist only from API 26, and creating one with an id that already exists
            // keeps the user's settings for that channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    getString(R.string.local_title_placeholder),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            log("createOrderNotification -> notify")
            // This time-based id is taken separately from uniqueId, so a new notification normally
            // does not replace an earlier one.
            notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
        }
    }

    private fun trackBeforeBirthday() {
        log("trackBeforeBirthdayNotification")
        tracker.pushNotifBirthdayBeforeBirthday()
    }

    private fun trackBirthday() {
        log("trackBirthdayNotification")
        tracker.pushNotifBirthday()
    }

    private fun trackPaymentSuccess(data: Map<String, String>) {
        log("trackPaymentSuccess\ndata=$data")
        val userId = data["userId"] ?: ""
        val orderId = data["orderId"] ?: ""
        val paymentAmount = data["paymentAmount"].toDoubleOrDefault(0.0)
        val paymentMethod = data["paymentMethod"] ?: ""
        tracker.purchaseSuccess(
            userId,
            orderId,
            paymentAmount,
            paymentMethod,
        )
    }

    private fun isAppInForeground(): Boolean {
        val activityManager: ActivityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningProcessInfo: List<ActivityManager.RunningAppProcessInfo>? = activityManager.runningAppProcesses
        // Only the first listed process is checked: the result is true when it belongs to this
        // package and has foreground importance, and a null or empty list counts as background.
        if (!runningProcessInfo.isNullOrEmpty() && runningProcessInfo[0].processName
                .equals(packageName, true) &&
            runningProcessInfo[0].importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return true
        }
        return false
    }

    private fun log(message: String) {
        AppLogger.tagged("FirebaseMessagingService")
            .debug(message)
    }

    companion object
}
