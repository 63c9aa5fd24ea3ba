/*
 * Builds and posts a system notification from a PushData. The constructor does all setup in order:
 * it reads the colour, gets the NotificationManager, registers a channel on O and later, builds
 * the title, text, sound and vibration, then adds the icon and a tap intent to SplashActivity.
 * show() only posts the built notification under data.notificationId, so a later push with that id
 * replaces the earlier one.
 */
package com.jalraren.android.domain.entity.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Builder
import androidx.core.content.ContextCompat

import com.jalraren.android.R
import com.jalraren.android.ui.activity.SplashActivity

class PushNotification(context: Context, private val data: PushData) {

    private val context = context
    private var notificationManager: NotificationManager?
    private val builder: Builder
    private val colorNotification: Int

    init {
        // Read first because both the channel and the builder use colorNotification.
        colorNotification = ContextCompat.getColor(context, R.color.colorPrimary)
        notificationManager = (context.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager
        // Stays empty below O, where NotificationCompat ignores the channel id.
        var channelId: String = ""
        if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannelForAndroidO()
            channelId = ANDROID_O_CHANNEL_ID
        }
        // builder must exist before the icon and content-intent steps, which both mutate it.
        builder = prepareBuilder(channelId)
        setSmallIconByAndroidVersion()
        setContentIntent()
    }

    fun show() {
        notificationManager?.notify(data.notificationId, builder.build())
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannelForAndroidO() {
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel =
            NotificationChannel(ANDROID_O_CHANNEL_ID, ANDROID_O_CHANNEL_NAME, importance).apply {
                enableLights(true)
                lightColor = colorNotification
                enableVibration(true)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
        notificationManager?.createNotificationChannel(channel)
    }

    private fun prepareBuilder(channelId: String): Builder {
        return Builder(context, channelId)
            .apply {
                setAutoCancel(true)
                setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                // The pattern alternates off and on times in milliseconds: wait 350, vibrate 500,
                // wait 400, vibrate 500.
                setVibrate(
                    longArrayOf(
                        VIBRATE_350,
                        VIBRATE_500,
                        VIBRATE_400,
                        VIBRATE_500
                    )
                )
                setColor(colorNotification)
                setContentTitle(data.title)
                setContentText(data.message)
                // BigTextStyle lets the full message expand beyond the one-line content text.
                setStyle(NotificationCompat.BigTextStyle().bigText(data.message))
            }
    }

    private fun setSmallIconByAndroidVersion() {
        // Lollipop up to N and N onward get the same icon; the N branch also reapplies
        // colorNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.N
        ) {
            builder.setSmallIcon(R.drawable.ic_circles)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setSmallIcon(R.drawable.ic_circles)
                .setColor(colorNotification)
        }
    }

    private fun setContentIntent() {
        // NO_ANIMATION opens the splash screen without a transition when the notification is
        // tapped.
        Intent(context, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }.also { intent ->
            val contentIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification from this class
            // reuse one PendingIntent.
            builder.setContentIntent(contentIntent)
        }
    }
}
