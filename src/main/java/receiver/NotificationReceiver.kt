package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands the push payload of each in-app notification broadcast to onReceive.
 */
class NotificationReceiver(private val onReceive: (String) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.getStringExtra("NotificationOrder")?.let(onReceive)
    }
}
