/*
 * Lets the user change the start and end time of a schedule event with two time pickers, checks
 * the new range against the neighbouring events, and passes the built event to the host activity.
 * The four hour and minute fields are filled in onCreate, either from saved state or from the
 * event in the arguments. They are shown in onActivityCreated, updated in onTimeSet and written
 * back in onSaveInstanceState. timePickerModeTag links showTimePickerDialog to onTimeSet, so the
 * picker's result lands in the right pair of fields. Subclasses build the actual event in
 * createEventFromView.
 */
package com.jalraren.android.ui.fragment.edit_event.base

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.jalraren.android.R
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent
import com.jalraren.android.domain.enums.TimeFormatType
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.logD
import com.jalraren.android.extension.logE
import com.jalraren.android.extension.show
import com.jalraren.android.extension.toastShort
import com.jalraren.android.ui.base.fr.BaseFragment
import com.jalraren.android.ui.listener.OnEventEditedListener
import com.jalraren.android.util.TimeUtils
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

abstract class BaseEditEventFragment : BaseFragment(), TimePickerDialog.OnTimeSetListener {

  companion object {
    private const val TAG = "BaseEditEventFragment"
  }

  protected var hoursFrom: Int = 0
  protected var hoursTo: Int = 0
  protected var minutesFrom: Int = 0
  protected var minutesTo: Int = 0

  private var eventEditedListener: OnEventEditedListener? = null
  /**
   * Kept in saved state, so a picker that is still open after recreation updates the same pair of
   * fields.
   */
  private var timePickerModeTag: String? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host must implement OnEventEditedListener, because the edit button hands its result to
    // it.
    this.eventEditedListener = context as OnEventEditedListener
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Saved state wins over the arguments, so times the user has picked survive recreation.
    if (savedInstanceState != null) {
      hoursFrom = savedInstanceState.getInt("hoursFrom")
      minutesFrom = savedInstanceState.getInt("minutesFrom")
      hoursTo = savedInstanceState.getInt("hoursTo")
      minutesTo = savedInstanceState.getInt("minutesTo")
      timePickerModeTag = savedInstanceState.getString("timePickerModeTag")

    } else {
      val event = event()
      if (event != null) {
        // Example: a startMinute of 570 gives 9:30. A stopMinute of 0 gives 0:00, which
        // isTimeCorrect later reads as 24:00.
        hoursFrom = (event.startMinute / 60)
        minutesFrom = (event.startMinute % 60)
        hoursTo = (event.stopMinute / 60)
        minutesTo = (event.stopMinute % 60)
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    activity?.let {
      // A picker restored under the "TimePickerDialog" tag gets this fragment set as its listener
      // again, so its result still reaches onTimeSet.
      val dateTimePickerFragment = it.supportFragmentManager.findFragmentByTag("TimePickerDialog") as TimePickerDialog?
      dateTimePickerFragment?.setOnTimeSetListener(this)

      it.findViewById<TextInputLayout>(R.id.et_time_from_container)
          ?.isHintAnimationEnabled = false

      it.findViewById<TextInputLayout>(R.id.et_time_to_container)
          ?.isHintAnimationEnabled = false

      it.findViewById<EditText>(R.id.et_time_from)
          ?.apply {
            setText(TimeUtils.interpretTime(hoursFrom, minutesFrom, TimeFormatType.LONG))
            setOnClickListener { showTimePickerDialog("FROM TAG") }
          }

      it.findViewById<EditText>(R.id.et_time_to)
          ?.apply {
            setText(TimeUtils.interpretTime(hoursTo, minutesTo, TimeFormatType.LONG))
            setOnClickListener { showTimePickerDialog("TO TAG") }
          }

      it.findViewById<LinearLayout>(R.id.warning_incorrect_time)
          ?.apply {
            // Runs after the end-time text is set, so a 0:00 end is still shown as 0:00 even
            // though isTimeCorrect rewrites hoursTo here.
            if (isTimeCorrect()) this.hide() else this.show()
          }

      it.findViewById<MaterialButton>(R.id.btn_edit_event)
          ?.setOnClickListener {
            // The event is built only when the range passes the check; otherwise the user gets a
            // toast.
            if (isTimeCorrect()) {
              eventEditedListener?.onEventEdited(createEventFromView())
            } else {
              activity?.toastShort(R.string.fr_beef_incorrect_time)
            }
          }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt("hoursFrom", hoursFrom)
    outState.putInt("minutesFrom", minutesFrom)
    outState.putInt("hoursTo", hoursTo)
    outState.putInt("minutesTo", minutesTo)
    outState.putString("timePickerModeTag", timePickerModeTag)
  }

  override fun onTimeSet(view: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int) {
    // The tag passed to showTimePickerDialog decides which pair of fields the result updates; it must match
    // the strings used there.
    if (timePickerModeTag == null) return

    when (timePickerModeTag) {
      "FROM TAG" -> {
        hoursFrom = hourOfDay
        minutesFrom = minute
        activity?.findViewById<EditText>(R.id.et_time_from)
            ?.setText(TimeUtils.interpretTime(hoursFrom, minutesFrom, TimeFormatType.LONG))
      }
      "TO TAG" -> {
        hoursTo = hourOfDay
        minutesTo = minute
        activity?.findViewById<EditText>(R.id.et_time_to)
            ?.setText(TimeUtils.interpretTime(hoursTo, minutesTo, TimeFormatType.LONG))
      }
      else -> logD(TAG, "Unknown timePickerModeTag: $timePickerModeTag")
    }

    activity?.findViewById<LinearLayout>(R.id.warning_incorrect_time)
        ?.apply {
          if (isTimeCorrect()) this.hide() else this.show()
        }
  }

  private fun showTimePickerDialog(tag: String) {
    // These zeros are the picker's start values if the tag matches neither case.
    var hour = 0
    var minute = 0
    timePickerModeTag = tag
    try {
      when (tag) {
        "FROM TAG" -> {
          hour = hoursFrom
          minute = minutesFrom
        }
        "TO TAG" -> {
          hour = hoursTo
          minute = minutesTo
        }
        else -> throw IllegalStateException(tag)
      }
    } catch (ex: IllegalStateException) {
      logE(TAG, "Unknown timePickerModeTag: ", ex)
    } finally {
      // The picker is shown even when the tag is unknown
      activity?.let {
        TimePickerDialog.newInstance(
            this,
            hour,
            minute,
            DateFormat.is24HourFormat(it))
            .apply {
              val version = TimePickerDialog.Version.VERSION_2
              accentColor = ContextCompat.getColor(it, R.color.colorPrimary)
              // Steps of one hour and 15 minutes, so only minutes 0, 15, 30 and 45 can be picked.
              setTimeInterval(1, 15)
            }.show(it.supportFragmentManager, "TimePickerDialog")
      }
    }
  }

  /**
   * Called only after isTimeCorrect has passed. It reads the protected time fields, where hoursTo
   * may already be 24.
   */
  protected abstract fun createEventFromView(): BaseScheduleEvent

  private fun isTimeCorrect(): Boolean {
    // An end time of 00:00 means the end of the day
    if (hoursTo == 0 && minutesTo == 0) {
      // This writes to the field itself, so from then on hoursTo stays 24. That is the value that
      // gets saved, shown on the next update and used in createEventFromView.
      hoursTo = 24
    }

    val newEventStartMinute = hoursFrom * 60 + minutesFrom
    val newEventStopMinute = hoursTo * 60 + minutesTo
    // Example: previous start 480, from 9:00 (540), to 10:30 (630), next stop 720 gives 480 < 540
    // < 630 < 720, which is true. The comparisons are strict, so a start equal to the previous
    // start fails. If nextEventStopMinute is missing, its bound is 0 and every range fails.
    return previousEventStartMinute() < newEventStartMinute
        && newEventStartMinute < newEventStopMinute
        && newEventStopMinute < nextEventStopMinute()
  }

  protected fun deviceType(): Int {
    // Any missing argument in these getters returns 0.
    return arguments?.getInt("deviceType") ?: 0
  }

  protected fun event(): BaseScheduleEvent? {
    // Returns null when there is no "oldEvent" argument; onCreate then leaves all four times at 0.
    return arguments?.getParcelable("oldEvent")
  }

  protected fun day(): Int {
    return arguments?.getInt("weekDay") ?: 0
  }

  private fun previousEventStartMinute(): Int {
    return arguments?.getInt("previousEventStartMinute") ?: 0
  }

  private fun nextEventStopMinute(): Int {
    return arguments?.getInt("nextEventStopMinute") ?: 0
  }
}
