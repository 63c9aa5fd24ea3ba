/*
 * Sends a BaseSchedule taken from an intent to a device as one request per week day, while showing
 * a foreground progress notification. onHandleIntent reads the schedule and device ids, posts a
 * start event to EventReceiver on the main thread, then for each day clears every other day on a
 * copy and waits for the send use case before pausing. buildNotification creates the shared
 * notificationBuilder, so it must run before updateProgress or the result notifications. A stop
 * event and stopForeground run at the end, whether or not sending threw.
 */
package com.jalraren.android.service

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.domain.interactor.api.schedule.change.ChangeDeviceScheduleUseCaseImpl
import com.jalraren.android.extension.logE
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.repository.cloud.CloudRepository

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.runBlocking
import com.jalraren.android.util.TimeUtils

/**
 * Allows to send schedule to device by the small portions filtered by days.
 * Foreground service that is independent of activity lifecycle.
 */
class SendScheduleByDaysService : IntentService(TAG) {

    companion object {
        private const val TAG = "SendScheduleByDaysServ"
        /**
         * The progress id matches startForeground, so updateProgress replaces the foreground
         * notification; success and failure use their own ids so they remain after
         * stopForeground(true) removes the progress one.
         */
        private const val LOADING_SCHEDULE_NOTIFICATION_ID = 333
        private const val LOADING_SUCCESS_NOTIFICATION_ID = 777
        private const val LOADING_FAILED_NOTIFICATION_ID = 444
        private const val NOTIFICATION_CHANNEL_ID = "Send schedule by day"
        private const val NOTIFICATION_CHANNEL_NAME = "JalraRen"
    }

    @Inject
    lateinit var eventReceiver: EventReceiver

    @Inject
    lateinit var cloudRepository: CloudRepository

    /**
     * These hold -1 when an extra is missing and 0 before the first intent; they are read only
     * inside onHandleIntent.
     */
    private var deviceId: Int = 0
    private var dataType: Int = 0
    private var deviceType: Int = 0

    /**
     * Lazy so that cloudRepository, injected in onCreate, is set before the use case is built.
     */
    val changeDeviceScheduleUseCase: ChangeDeviceScheduleUseCaseImpl by lazy {
        ChangeDeviceScheduleUseCaseImpl(cloudRepository)
    }
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManagerCompat? = null

    /**
     * Bound to the main looper so EventReceiver callbacks run on the main thread, not the worker
     * thread.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val requestInterval: Long by lazy { 45 * 1000L }

    override fun onCreate() {
        super.onCreate()
        // Injection must finish here, because onHandleIntent uses eventReceiver and
        // cloudRepository right away.
        SCNApplication.app.appComponent.inject(this)
        notificationManager = NotificationManagerCompat.from(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        intent?.let {
            // startForeground is called first; buildNotification also stores the builder that
            // updateProgress reuses.
            startForeground(LOADING_SCHEDULE_NOTIFICATION_ID, buildNotification())
            // The "schedule" extra must hold a BaseSchedule parcelable.
            val scheduleToSend = it.getParcelableExtra("schedule") as BaseSchedule
            deviceId = it.getIntExtra("deviceId", -1)
            dataType = it.getIntExtra("dataType", -1)
            deviceType = it.getIntExtra("deviceType", -1)

            try {
                handler.post { eventReceiver.onSendScheduleEvent(true) }
                // One request per week day, each carrying only that day's events
                for (currentDay in 0 until TimeUtils.DAYS_IN_WEEK) {
                    updateProgress(currentDay)
                    // eraseDaysExceptCurrent changes whatever schedule it is given, so each day
                    // works on a copy and scheduleToSend stays available for later days.
                    val scheduleCopy = scheduleToSend.copy()
                    eraseDaysExceptCurrent(scheduleCopy, currentDay)
                    // runBlocking with await makes each send finish or throw before the pause; an
                    // SCNException ends the loop, and the remaining days are not sent.
                    runBlocking {
                        changeDeviceScheduleUseCase.sendDeviceSchedule(deviceType, dataType, deviceId, scheduleCopy).await()
                    }
                    // The loop runs on the IntentService worker thread, so blocking here is
                    // allowed. It waits 45 s after each of the seven sends, about 5 min 15 s in
                    // total, and keeps the service alive meanwhile.
                    SystemClock.sleep(requestInterval)
                }
                showSuccessNotification()
            } catch (error: SCNException) {
                showErrorNotification()
                logE(TAG, "Handle intent error", error)
            } finally {
                handler.post { eventReceiver.onSendScheduleEvent(false) }
                stopForeground(true)
            }
        }
    }

    /**
     * Map keys are compared with the day position. For currentDayPosition 2, the lists under keys
     * 0, 1 and 3 to 6 are cleared, and the list under key 2 is left as it is.
     */
    private fun eraseDaysExceptCurrent(scheduleToSend: BaseSchedule, currentDayPosition: Int) {
        scheduleToSend.scheduleMap.forEach { entry ->
            if (entry.key != currentDayPosition) {
                entry.value.clear()
            }
        }
    }

    /**
     * setProgress(0, 0, true) shows an indeterminate bar with no percentage.
     */
    private fun buildNotification(): Notification {
        notificationBuilder = NotificationCompat.Builder(this, createNotificationChannel())
        return notificationBuilder
                ?.setProgress(0, 0, true)
                ?.setContentTitle(getString(R.string.app_name))
                ?.setSmallIcon(R.drawable.ic_circles)
                ?.build()!!
    }

    /**
     * Returns the channel id to pass to the builder; below API 26 it returns an empty id, which
     * NotificationCompat ignores there.
     */
    private fun createNotificationChannel(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT).let {
                getSystemService(NotificationManager::class.java)?.createNotificationChannel(it)
            }
            NOTIFICATION_CHANNEL_ID
        } else {
            ""
        }
    }

    private fun updateProgress(loadingDayIndex: Int) {
        notificationBuilder?.let {
            // The format is given a one-based day, so loadingDayIndex 0 passes 1 and DAYS_IN_WEEK.
            it.setContentText(String.format(Locale.getDefault(), getString(R.string.sending_schedule_to_device), loadingDayIndex + 1, TimeUtils.DAYS_IN_WEEK))
        }
        notificationManager?.let {
            it.notify(LOADING_SCHEDULE_NOTIFICATION_ID, notificationBuilder!!.build())
        }
    }

    private fun showSuccessNotification() {
        notificationBuilder?.let {
            it.setContentText(getString(R.string.schedule_sending_success))
            // Passing max 0 with indeterminate false removes the progress bar from the result
            // notification.
            it.setProgress(0, 0, false)
        }
        notificationManager?.let {
            it.notify(LOADING_SUCCESS_NOTIFICATION_ID, notificationBuilder!!.build())
        }
    }

    private fun showErrorNotification() {
        notificationBuilder?.let {
            it.setContentText(getString(R.string.schedule_wasnt_uploaded))
            it.setProgress(0, 0, false)
        }
        notificationManager?.let {
            it.notify(LOADING_FAILED_NOTIFICATION_ID, notificationBuilder!!.build())
        }
    }
}
