/*
 * Edits a WaterHeaterScheduleEvent whose only setting is a demand-response command chosen from a
 * spinner of DrCommandType titles. On first creation the spinner is set to the event's current
 * command, and createEventFromView turns the selected position back into a command value. The
 * spinner position is used directly as the link between the titles and the enum constants.
 */
package com.jalraren.android.ui.fragment.edit_event

import android.os.Bundle
import android.widget.Spinner

import com.jalraren.android.R
import com.jalraren.android.domain.entity.schedule.event.WaterHeaterScheduleEvent
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent
import com.jalraren.android.domain.enums.DrCommandType
import com.jalraren.android.ui.fragment.edit_event.base.BaseEditEventFragment
import com.jalraren.android.util.SpinnerUtils

class EditWaterHeaterEventFragment : BaseEditEventFragment() {

    companion object {
        /**
         * Uses the same argument keys as the PTAC fragment's build.
         */
        fun build(day: Int, event: BaseScheduleEvent, previousEventStartMinute: Int, nextEventStopMinute: Int): EditWaterHeaterEventFragment {
            val fragment = EditWaterHeaterEventFragment()
            val bundle = Bundle()
            bundle.putInt("weekDay", day)
            bundle.putParcelable("oldEvent", event)
            bundle.putInt("previousEventStartMinute", previousEventStartMinute)
            bundle.putInt("nextEventStopMinute", nextEventStopMinute)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutRes() = R.layout.fr_edit_water_heater_event

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fills the spinner only while a context is attached.
        context?.let { context ->
            val commandArray = DrCommandType.getTitleArray(context)
            requireView().findViewById<Spinner>(R.id.dr_command_spinner).apply {
                adapter = SpinnerUtils.getAdapter(context, commandArray)
            }
        }

        // Only a freshly created fragment is seeded from the event, so a restored selection is
        // kept.
        if (savedInstanceState == null) {
            val event = event() as WaterHeaterScheduleEvent
            requireView().findViewById<Spinner>(R.id.dr_command_spinner).apply {
                setSelection(DrCommandType.getPosition(event.drCommand))
            }
        }
    }

    override fun createEventFromView(): BaseScheduleEvent {
        val selectedPosition = requireView().findViewById<Spinner>(R.id.dr_command_spinner).selectedItemPosition
        // The position indexes DrCommandType.values() directly, so the right command comes back
        // only while the title array lists commands in enum order. Times become minutes of the
        // day, so 22:15 is stored as 1335.
        val drCommand = DrCommandType.values()[selectedPosition].value
        return WaterHeaterScheduleEvent(day(), drCommand, hoursFrom * 60 + minutesFrom, hoursTo * 60 + minutesTo)
    }
}
