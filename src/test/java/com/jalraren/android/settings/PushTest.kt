/*
 * Feeds PushService the intents Firebase would deliver and checks what each one causes. A data
 * message with title and message extras becomes a single posted notification, and tapping that
 * notification targets SplashActivity. A new-token intent leads to an endpoint ARN being stored in
 * the preference repository. Before each delivery, deliver asks the package manager which service
 * handles the messaging action, so a manifest that routed it elsewhere fails the test.
 */
package com.jalraren.android.settings

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.jalraren.android.AppTest
import com.jalraren.android.service.PushService
import com.jalraren.android.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A push message and a new push token handed to PushService (as Firebase would, by the manifest's intent filter). */
class PushTest : AppTest() {

    /**
     * Builds a new service object for each delivery, then runs create and one startCommand with
     * start id 1.
     */
    private fun deliver(intent: Intent) {
        val service = app.packageManager.queryIntentServices(Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .setPackage(app.packageName), 0).single().serviceInfo.name
        assertEquals(PushService::class.java.name, service)
        Robolectric.buildService(PushService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun messagePostsANotificationThatOpensTheAppAndANewTokenRegistersTheEndpoint() {
        deliver(Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra("title", "Water heater").putExtra("message", "Tank is cold"))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Water heater", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Tank is cold", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(SplashActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)

        val preference = app.appComponent.preferenceRepository()
        // No endpoint ARN is stored before the new token arrives.
        assertEquals("", preference.getEndpointArn())
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "new-token"))
        // Only the prefix of the stored ARN is checked; the part after it is not compared.
        idleUntil { preference.getEndpointArn().startsWith("arn:aws:sns:us-east-1:000000000000:endpoint/GCM/test/") }
    }
}
