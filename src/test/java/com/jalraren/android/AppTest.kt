package com.jalraren.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import com.jalraren.android.ui.activity.LoginActivity
import com.jalraren.stub.cloud.CloudServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.nio.file.Files
import java.nio.file.Paths

/**
 * Base of the tests that run the app as it starts from its manifest against the stand-ins: the cloud
 * stand-in (stubs/cloud) on a free loopback port, the app's base-URL settings pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected lateinit var cloud: CloudServer

    /** Every screen the test starts: their windows are taken down after it, so late work of this test's app lays out none of them in the next test. */
    private val screens = mutableListOf<Activity>()

    @Before
    fun startStandIns() {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { screens += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        cloud = CloudServer.start(0, Paths.get("stubs/cloud/seed.json"))
        for (key in listOf("scn.api.cloud", "scn.api.test", "scn.api.portal")) System.setProperty(key, cloud.baseUrl())
        // nothing listens there: the device stand-in of the provisioning tests sets its own address
        System.setProperty("scn.api.device", "http://127.0.0.1:9")
        System.setProperty("scn.aws.identityPoolId", "us-east-1:test-pool")
        System.setProperty("scn.aws.platformApplicationArn", "arn:aws:sns:us-east-1:000000000000:app/GCM/test")
        setInternet(true)
    }

    @After
    fun stopStandIns() {
        // the app's background refresh ends before the stand-in stops: none of its writes lands in the next test's tables
        val refresh = (app.appComponent.cacheManager() as CoroutineScope).coroutineContext[Job]!!
        idleUntil { refresh.cancelChildren(); refresh.children.none() }
        cloud.stop()
        for (screen in screens) {
            val window = screen.window.peekDecorView()
            if (window?.isAttachedToWindow == true) screen.windowManager.removeViewImmediate(window)
        }
    }

    protected val app: SCNApplication get() = SCNApplication.app

    /** Restarts the stand-in on its port from a seed changed by [change]. */
    protected fun reseed(change: (String) -> String) {
        val seed = Files.createTempFile("seed", ".json")
        Files.write(seed, change(String(Files.readAllBytes(Paths.get("stubs/cloud/seed.json")))).toByteArray())
        val port = cloud.port()
        cloud.stop()
        cloud = CloudServer.start(port, seed)
    }

    /** Puts the phone on a Wi-Fi network with validated internet access, or takes the access away. */
    protected fun setInternet(validated: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        if (validated) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Runs the main looper until [condition] holds, letting background work (coroutines, HTTP) finish. */
    protected fun idleUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("condition not reached in $timeoutMs ms", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until [read] finds something; returns it. */
    protected fun <T : Any> idleUntilFound(timeoutMs: Long = 15000, read: () -> T?): T {
        var found: T? = null
        idleUntil(timeoutMs) { found = read(); found != null }
        return found!!
    }

    /** Waits until the refresh has written group [name] to the local table: the forms with a group spinner read the groups once. */
    protected fun waitForLocalGroup(name: String) =
        idleUntil { runBlocking { app.appComponent.cacheRepository().getGroups().await() }.any { it.name == name } }

    /** Logs in through the log-in screen as a user would; returns the intent it starts (the main screen). */
    protected fun signIn(email: String = "ada@example.com", password: String = "Secret#1"): Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login_login).setText(email)
        login.findViewById<EditText>(R.id.login_pass).setText(password)
        // started intents queue up app-wide: take only the one this log-in starts
        while (shadowOf(login).nextStartedActivity != null) continue
        login.findViewById<android.view.View>(R.id.login_sing_in).performClick()
        var started: Intent? = null
        idleUntil { started = shadowOf(login).nextStartedActivity; started != null }
        return started!!
    }
}
