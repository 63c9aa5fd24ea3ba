/*
 * Receives Firebase push messages and token refreshes for the app. onCreate builds a Dagger
 * component from the application's AppComponent and injects the preference and registration fields
 * that both callbacks use. A new token triggers endpoint registration in a coroutine on the main
 * dispatcher. Each incoming message is shown as a notification under a freshly incremented id kept
 * in preferences.
 */
package com.jalraren.android.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalraren.android.SCNApplication
import com.jalraren.android.di.component.AppComponent
import com.jalraren.android.di.component.DaggerPushServiceComponent
import com.jalraren.android.di.component.PushServiceComponent
import com.jalraren.android.domain.entity.push.PushData
import com.jalraren.android.domain.entity.push.PushNotification
import com.jalraren.android.domain.interactor.api.amazon_sns.register.RegisterEndpointSnsUseCase
import com.jalraren.android.extension.logE
import com.jalraren.android.repository.preference.PreferenceRepository

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PushService : FirebaseMessagingService(), CoroutineScope {

    //region ==================== VARS ====================

    @Inject lateinit var preference: PreferenceRepository
    @Inject lateinit var registerEndpointSnsUseCase: RegisterEndpointSnsUseCase

    private val job: CompletableJob by lazy { SupervisorJob() }
    /**
     * The SupervisorJob parent keeps one failed child from cancelling the scope, so later token
     * refreshes can still launch.
     */
    override val coroutineContext: CoroutineContext by lazy { Dispatchers.Main + job }

    private lateinit var daggerComponent: PushServiceComponent

    //endregion

    //region ==================== Lifecycle ====================

    override fun onCreate() {
        super.onCreate()

        // Injection runs here, before any callback touches the lateinit fields.
        daggerComponent = initDaggerComponent()
        daggerComponent.run(::onDaggerComponentReady)

    }

    //endregion

    //region ==================== Dagger ====================

    private fun initDaggerComponent(): PushServiceComponent = DaggerPushServiceComponent
            .builder()
            .appComponent(appComponent)
            .build()

    private fun onDaggerComponentReady(daggerComponent: PushServiceComponent) {
        daggerComponent.inject(this)
    }

    //endregion

    //region ==================== FirebaseMessagingService ====================

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        launch {
            // Failures from either execute or await are caught and only logged, so nothing
            // propagates out of the coroutine.
            runCatching {
                val registered = registerEndpointSnsUseCase.execute()
                registered.await()
            }.onFailure { logE(TAG, "Register the sns endpoint is failed!", it) }
        }

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        createPushNotification(remoteMessage)

    }

    //endregion

    //region ==================== Logic ====================

    private fun createPushNotification(remoteMessage: RemoteMessage) {
        // A new id is drawn for every message, so each notification gets its own number.
        val data = PushData(notificationId = getNotificationId(), remoteMessage = remoteMessage)
        PushNotification(this, data).show()
    }

    private fun getNotificationId(): Int {
        // Reads the last stored id and saves its increment. For example, 5 becomes 6 and the next
        // message gets 7, and Int.MAX_VALUE wraps to Int.MIN_VALUE.
        val autoId = preference.notificationId.inc()
        preference.putNotificationId(autoId)
        return autoId
    }

    //endregion

    //region ==================== Getters ====================

    private val appComponent: AppComponent get() = SCNApplication.app.appComponent

    //endregion

    companion object {

        private const val TAG = "PushService"

    }

}
