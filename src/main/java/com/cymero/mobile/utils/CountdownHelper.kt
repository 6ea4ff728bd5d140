/*
 * Two helpers wrap CountDownTimer with a one-second interval and start the timer before returning
 * it, so the caller holds the instance it may cancel. They differ only in how the remaining time
 * is formatted.
 */
package com.cymero.mobile.utils

import android.os.CountDownTimer
import java.util.Locale

/**
 * Starts a one-second countdown that reports the time left as "mm:ss".
 */
object CountdownHelper {

    fun startCountdown(totalMillis: Long, onTick: (String) -> Unit, onFinish: () -> Unit): CountDownTimer {
        val tick = onTick
        val finish = onFinish
        return object : CountDownTimer(totalMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds, truncated: 65,400 ms gives 65 s and "01:05". Minutes are not
                // capped, so 6,000 s gives "100:00".
                val totalSeconds = millisUntilFinished / 1000
                tick(String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60))
            }

            override fun onFinish() {
                finish()
            }
        }.start()
    }
}

/**
 * Starts a one-second countdown that reports the time left as "HH:mm:ss".
 */
object CountDownTimerHelper {

    fun create(millis: Long, onTick: (String) -> Unit, onFinish: () -> Unit): CountDownTimer {
        val tick = onTick
        val finish = onFinish
        return object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 3,725,000 ms gives 3725 s and "01:02:05"; %02d sets only a minimum
                // width, so hours past 99 print with more digits.
                val totalSeconds = millisUntilFinished / 1000
                tick(
                    String.format(
                        Locale.US, "%02d:%02d:%02d",
                        totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60
                    )
                )
            }

            override fun onFinish() {
                finish()
            }
        }.start()
    }
}
