/*
 * Repeating one-minute countdown that runs a callback at the start and then at each expiry. init
 * starts it once until close clears the flag; launch restarts the countdown for a given TimerType,
 * and onFinish re-launches it, so it loops until close.
 */
package com.jalraren.android.util

import android.os.CountDownTimer

import com.jalraren.android.domain.enums.TimerType
import com.jalraren.android.extension.logD

import java.util.concurrent.TimeUnit

class CacheTimer(private val onFinish: () -> Unit) :
    CountDownTimer(CACHE_TIMER_MILLIS, CACHE_TIMER_TICK) {

    private var isRun = false

    companion object {
        private const val TAG = "CacheTimer"
        private const val CACHE_TIMER_IS_INIT = "init"
        private const val CACHE_TIMER_IS_FINISH = "finish"
        private const val CACHE_TIMER_IS_CLOSE = "close"
        private const val UNSUPPORTED_TIMER_TYPE = "unsupported timer type"
        private const val CACHE_TIMER_MILLIS = 60 * 1000L
        private const val CACHE_TIMER_TICK = 5 * 1000L
    }

    fun init() {
        isRun.also {
            if (!it) {
                logD(TAG, CACHE_TIMER_IS_INIT)
                launch(TimerType.WITHOUT_DELAY)
            }
        }
        isRun = true
    }

    /**
     * Type 1 restarts the countdown; type 2 restarts it and fires the finish callback at once.
     */
    infix fun launch(@TimerType type: Int) {
        when (type) {
            TimerType.DELAY -> {
                cancel()
                start()
            }
            TimerType.WITHOUT_DELAY -> {
                cancel()
                start()
                // This bare call resolves to the overriding onFinish method rather than the
                // property, so it logs, runs the callback and restarts the countdown a second
                // time.
                onFinish()
            }
            else -> throw IllegalStateException(UNSUPPORTED_TIMER_TYPE)
        }
    }

    fun close() {
        logD(TAG, CACHE_TIMER_IS_CLOSE)
        isRun = false
        // Cancelling stops pending ticks and the finish; a later init starts afresh because isRun
        // is now false.
        super.cancel()
    }

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    override fun onTick(millisUntilFinished: Long) {
        // Logs whole seconds left, so 55000 ms logs 55, about every five seconds.
        logD(TAG, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toString())
    }

    /**
     * Callback fired when the time is up.
     */
    override fun onFinish() {
        logD(TAG, CACHE_TIMER_IS_FINISH)
        onFinish.invoke()
        launch(TimerType.DELAY)
    }
}
