/*
 * Backs each event stream with a holder that is created on first use, and forwards every on* call
 * straight to that holder's value setter. A publish therefore creates the holder if nothing has
 * read it yet, then emits. Nothing beyond that assignment happens and no thread is switched, so
 * callers decide which thread the emit runs on.
 */
package com.jalraren.android.receiver.event

import androidx.lifecycle.MutableLiveData
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent
import com.jalraren.android.domain.enums.TimerType
import com.jalraren.android.receiver.LiveEvent
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.util.IdsUtils.BaseInfo

class EventReceiverImpl : EventReceiver {
    /**
     * by lazy synchronizes initialization by default, so a producer and an observer touching this
     * for the first time at once still share one instance.
     */
    override val afterUpdateDataEvent: LiveEvent<Pair<List<BaseInfo>, List<BaseInfo>>> by lazy {
        LiveEvent<Pair<List<BaseInfo>, List<BaseInfo>>>()
    }

    override val resetTimerEvent: SingleLiveEvent<Int> by lazy {
        SingleLiveEvent<Int>()
    }

    override val updateScheduleEvent: SingleLiveEvent<Pair<BaseScheduleEvent, BaseScheduleEvent>> by lazy {
        SingleLiveEvent<Pair<BaseScheduleEvent, BaseScheduleEvent>>()
    }

    /**
     * Typed as MutableLiveData while the interface exposes LiveData, so code holding only the
     * interface can observe but must publish through onSendScheduleEvent.
     */
    override val sendingScheduleEvent: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    override val updateDataEvent: LiveEvent<Boolean> by lazy {
        LiveEvent<Boolean>()
    }

    override fun onAfterUpdateDataEvent(pair: Pair<List<BaseInfo>, List<BaseInfo>>) {
        afterUpdateDataEvent.value = pair
    }

    override fun onResetTimerEvent(@TimerType type: Int) {
        resetTimerEvent.value = type
    }

    override fun onUpdateScheduleEvent(pair: Pair<BaseScheduleEvent, BaseScheduleEvent>) {
        updateScheduleEvent.value = pair
    }

    override fun onSendScheduleEvent(sending: Boolean) {
        // MutableLiveData's value setter asserts the main thread, so calling this from a
        // background thread throws.
        sendingScheduleEvent.value = sending
    }

    override fun onUpdateDataEvent(updating: Boolean) {
        updateDataEvent.value = updating
    }
}
