/*
 * Declares a hub of observable event streams, each paired with an on* method that publishes into
 * it: producers call the methods, and consumers observe the matching property.
 */
package com.jalraren.android.receiver.event

import androidx.lifecycle.LiveData
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent
import com.jalraren.android.domain.enums.TimerType
import com.jalraren.android.receiver.LiveEvent
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.util.IdsUtils.BaseInfo

interface EventReceiver {
    val afterUpdateDataEvent: LiveEvent<Pair<List<BaseInfo>, List<BaseInfo>>>
    val resetTimerEvent: SingleLiveEvent<Int>
    val updateScheduleEvent: SingleLiveEvent<Pair<BaseScheduleEvent, BaseScheduleEvent>>
    val sendingScheduleEvent: LiveData<Boolean>
    val updateDataEvent : LiveEvent<Boolean>

    fun onAfterUpdateDataEvent(pair: Pair<List<BaseInfo>, List<BaseInfo>>)
    /**
     * The type value is a plain Int limited by the TimerType annotation, so only values that
     * annotation allows should be passed.
     */
    fun onResetTimerEvent(@TimerType type: Int)
    fun onUpdateScheduleEvent(pair: Pair<BaseScheduleEvent, BaseScheduleEvent>)
    fun onSendScheduleEvent(sending: Boolean)
    fun onUpdateDataEvent(updating : Boolean)
}
