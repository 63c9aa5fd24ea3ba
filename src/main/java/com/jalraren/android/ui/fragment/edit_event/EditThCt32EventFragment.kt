/*
 * Edits a schedule event that holds a heat setpoint, a cool setpoint and a time span. Each
 * setpoint lives in a seek bar whose progress runs from 0 to 30, read as degrees from 60 to 90.
 * Plus and minus buttons step a bar by one through an OnPlusMinusListener. Every progress change,
 * from the user or from code, refreshes the matching text label. On first creation the bars are
 * seeded from event(), and createEventFromView turns them back into a ThCt32ScheduleEvent using
 * the day and times held by the base class.
 */
package com.jalraren.android.ui.fragment.edit_event

import android.os.Bundle
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView

import app.minimize.com.seek_bar_compat.SeekBarCompat

import com.jalraren.android.R
import com.jalraren.android.domain.entity.schedule.event.ThCt32ScheduleEvent
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent
import com.jalraren.android.domain.enums.ButtonFuncType
import com.jalraren.android.ui.fragment.edit_event.base.BaseEditEventFragment
import com.jalraren.android.ui.listener.SimpleSeekBarChangeListener
import com.jalraren.android.ui.listener.device.OnPlusMinusListener

class EditThCt32EventFragment : BaseEditEventFragment() {

    /**
     * Created on first use, so the first button press creates it. It looks up the heat bar on each
     * step rather than caching it, and the bar's own range keeps the stepped progress between 0
     * and 30.
     */
    private val heatListener by lazy {
        object : OnPlusMinusListener() {
            override fun increment() {
                // Assigning progress fires the heat bar's change listener, which rewrites tv_heat,
                // so no label update is needed here.
                requireView().findViewById<SeekBarCompat>(R.id.seek_bar_heat).progress =
                    requireView().findViewById<SeekBarCompat>(R.id.seek_bar_heat).progress + 1
            }

            override fun decrement() {
                requireView().findViewById<SeekBarCompat>(R.id.seek_bar_heat).progress =
                    requireView().findViewById<SeekBarCompat>(R.id.seek_bar_heat).progress - 1
            }

            /**
             * Left empty because the seek bar callback already keeps the label in step with the
             * value.
             */
            override fun notifyDataChanged() {
            }
        }
    }

    /**
     * Same as heatListener, but it drives the cool bar, whose change listener updates tv_cool.
     */
    private val coolListener by lazy {
        object : OnPlusMinusListener() {
            override fun increment() {
                requireView().findViewById<SeekBarCompat>(R.id.seek_bar_cool).progress =
                    requireView().findViewById<SeekBarCompat>(R.id.seek_bar_cool).progress + 1
            }

            override fun decrement() {
                requireView().findViewById<SeekBarCompat>(R.id.seek_bar_cool).progress =
                    requireView().findViewById<SeekBarCompat>(R.id.seek_bar_cool).progress - 1
            }

            override fun notifyDataChanged() {
            }
        }
    }

    override fun getLayoutRes() = R.layout.fr_edit_th_ct_32_event

    /**
     * Listeners are wired before the bars are seeded below, so seeding goes through
     * onProgressChanged and updates both labels.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The preset matches progress 0. Seeding a 60-degree event sets progress to 0, and since
        // that value is unchanged no change callback fires, so this preset text is what the user
        // sees.
        requireView().findViewById<TextView>(R.id.tv_heat).text =
            60.toString()
        requireView().findViewById<TextView>(R.id.tv_cool).text =
            60.toString()

        // Click, long click and touch are all forwarded with the direction. The touch handler's
        // return value decides whether the touch is consumed before click handling.
        requireView().findViewById<ImageButton>(R.id.btn_plus_heat).apply {
            setOnClickListener { heatListener.onClick(ButtonFuncType.PLUS) }
            setOnLongClickListener { heatListener.onLongClick(ButtonFuncType.PLUS) }
            setOnTouchListener { _, event -> return@setOnTouchListener heatListener.onTouch(event, ButtonFuncType.PLUS) }
        }

        requireView().findViewById<ImageButton>(R.id.btn_minus_heat).apply {
            setOnClickListener { heatListener.onClick(ButtonFuncType.MINUS) }
            setOnLongClickListener { heatListener.onLongClick(ButtonFuncType.MINUS) }
            setOnTouchListener { _, event -> return@setOnTouchListener heatListener.onTouch(event, ButtonFuncType.MINUS) }
        }

        // Seek bar progress is an offset from 60 degrees
        requireView().findViewById<SeekBarCompat>(R.id.seek_bar_heat).apply {
            // With a base of 60, a max of 30 gives a top value of 90 degrees.
            max = 30
            setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    super.onProgressChanged(seekBar, progress, fromUser)
                    // For example, progress 12 shows 72.
                    requireView().findViewById<TextView>(R.id.tv_heat).text =
                        (progress + 60).toString()
                }
            })
        }


        requireView().findViewById<ImageButton>(R.id.btn_plus_cool).apply {
            setOnClickListener { coolListener.onClick(ButtonFuncType.PLUS) }
            setOnLongClickListener { coolListener.onLongClick(ButtonFuncType.PLUS) }
            setOnTouchListener { _, event -> return@setOnTouchListener coolListener.onTouch(event, ButtonFuncType.PLUS) }
        }

        requireView().findViewById<ImageButton>(R.id.btn_minus_cool).apply {
            setOnClickListener { coolListener.onClick(ButtonFuncType.MINUS) }
            setOnLongClickListener { coolListener.onLongClick(ButtonFuncType.MINUS) }
            setOnTouchListener { _, event -> return@setOnTouchListener coolListener.onTouch(event, ButtonFuncType.MINUS) }
        }

        requireView().findViewById<SeekBarCompat>(R.id.seek_bar_cool).apply {
            max = 30
            setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    super.onProgressChanged(seekBar, progress, fromUser)
                    requireView().findViewById<TextView>(R.id.tv_cool).text =
                        (progress + 60).toString()
                }
            })
        }

        // Seeding is skipped on restore, so restored values are not overwritten with those of the
        // stored event.
        if (savedInstanceState == null) {
            // The cast assumes build was given a ThCt32ScheduleEvent; any other subtype throws
            // ClassCastException here.
            val event = event() as ThCt32ScheduleEvent
            // For example, a stored cool of -1 becomes 60 and progress 0, while 75 becomes
            // progress 15.
            requireView().findViewById<SeekBarCompat>(R.id.seek_bar_cool).progress =
                interpretTemperature(event.cool) - 60
            requireView().findViewById<SeekBarCompat>(R.id.seek_bar_heat).progress =
                interpretTemperature(event.heat) - 60
        }
    }

    // -1 means no temperature is set; fall back to 60
    private fun interpretTemperature(temperature: Int): Int {
        return when (temperature) {
            -1 -> 60
            else -> temperature
        }
    }

    /**
     * Reverses the seeding offset, so progress 15 gives 75 degrees. Both times are encoded as
     * minutes since midnight: 7:30 becomes 450.
     */
    override fun createEventFromView(): BaseScheduleEvent {
        val heat = requireView().findViewById<SeekBarCompat>(R.id.seek_bar_heat).progress +
                60
        val cool = requireView().findViewById<SeekBarCompat>(R.id.seek_bar_cool).progress +
                60
        return ThCt32ScheduleEvent(
            day(),
            heat,
            cool,
            hoursFrom * 60 + minutesFrom,
            hoursTo * 60 + minutesTo
        )
    }

    companion object {
        /**
         * Packs the day, the original event as a Parcelable and the neighbouring events' minute
         * bounds into the arguments Bundle, which the framework keeps across fragment re-creation.
         */
        fun build(
            day: Int,
            event: BaseScheduleEvent,
            previousEventStartMinute: Int,
            nextEventStopMinute: Int
        ): EditThCt32EventFragment {
            return EditThCt32EventFragment().apply {
                arguments = Bundle().apply {
                    putInt("weekDay", day)
                    putParcelable("oldEvent", event)
                    putInt("previousEventStartMinute", previousEventStartMinute)
                    putInt("nextEventStopMinute", nextEventStopMinute)
                }
            }
        }
    }
}
