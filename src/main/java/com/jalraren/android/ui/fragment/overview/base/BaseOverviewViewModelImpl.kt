/*
 * Keeps the requested device id in a protected field and then calls the subclass's parameterless
 * updateData. That method can then read the id from deviceId.
 */
package com.jalraren.android.ui.fragment.overview.base

import androidx.lifecycle.MutableLiveData
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.base.BaseCoViewModel

abstract class BaseOverviewViewModelImpl(
    private val eventReceiver: EventReceiver
) : BaseCoViewModel(), BaseOverviewViewModel {

    override var device: Device? = null
    protected var deviceId: Int = 0

    override val deviceData by lazy { MutableLiveData<Device>() }

    override fun updateData(deviceId: Int) {
        // This must be stored before the call below, because the abstract updateData takes no
        // arguments.
        this.deviceId = deviceId
        updateData()
    }

    abstract fun updateData()

    protected fun resetCacheTimer() {
        eventReceiver.onResetTimerEvent(ON_RESET_RATIO)
    }
}

private val ON_RESET_RATIO = 1
