/*
 * Edits a schedule event's heat and cool temperatures as two seek bars, where each bar's progress
 * is the temperature minus 60. On first creation the bars are loaded from the old event, and each
 * change to a bar updates its label. Plus and minus buttons go through a lazily created listener
 * that moves the bar by one step. createEventFromView reads both bars back, adds the 60 offset,
 * and packs the result with the day and the start and stop minutes. Every step reads widgets
 * through getView()!!, so none of it may run before the view exists or after it is destroyed.
 */
package com.jalraren.android.ui.fragment.edit_event

import android.os.Bundle
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView

import app.minimize.com.seek_bar_compat.SeekBarCompat

import com.jalraren.android.R
import com.jalraren.android.domain.entity.schedule.event.ThMitsubishiScheduleEvent
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent
import com.jalraren.android.domain.enums.ButtonFuncType
import com.jalraren.android.ui.fragment.edit_event.base.BaseEditEventFragment
import com.jalraren.android.ui.listener.SimpleSeekBarChangeListener
import com.jalraren.android.ui.listener.device.OnPlusMinusListener

class EditThMitsubishiEventFragment : BaseEditEventFragment() {
    companion object {
        /**
         * Puts the day, the event being edited and the two neighbouring boundary minutes into the
         * fragment's arguments under fixed keys, so they are kept if the fragment is recreated.
         */
        fun build(day: Int, event: BaseScheduleEvent, previousEventStartMinute: Int, nextEventStopMinute: Int): EditThMitsubishiEventFragment {
            return EditThMitsubishiEventFragment().apply {
                this.arguments = Bundle().apply {
                    this.putInt("weekDay", day)
                    this.putParcelable("oldEvent", event)
                    this.putInt("previousEventStartMinute", previousEventStartMinute)
                    this.putInt("nextEventStopMinute", nextEventStopMinute)
                }
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.fr_edit_th_mitsubishi_event

    /**
     * Built on first use. Each step changes the cool bar's progress by exactly one, so its label
     * follows through that bar's change listener.
     */
    private val coolListener: OnPlusMinusListener by lazy {
        object : OnPlusMinusListener() {
            override fun notifyDataChanged() {

            }

            override fun increment() {
                // This reads the view again, so calling it after the view is destroyed throws.
                getView()!!.findViewById<SeekBarCompat>(R.id.seek_bar_cool).apply {
                    progress = getView()!!.findViewById<SeekBarCompat>(R.id.seek_bar_cool).progress + 1
                }
            }

            override fun decrement() {
                getView()!!.findViewById<SeekBarCompat>(R.id.seek_bar_cool).apply {
                    progress = getView()!!.findViewById<SeekBarCompat>(R.id.seek_bar_cool).progress - 1
                }
            }
        }
    }

    /**
     * Works the same way as the cool listener, but on the heat bar.
     */
    private val heatListener: OnPlusMinusListener by lazy {
        object : OnPlusMinusListener() {
            override fun notifyDataChanged() {

            }

            override fun increment() {
                getView()!!.findViewById<SeekBarCompat>(R.id.seek_bar_heat).apply {
                    progress = getView()!!.findViewById<SeekBarCompat>(R.id.seek_bar_heat).progress + 1
                }
            }

            override fun decrement() {
                getView()!!.findViewById<SeekBarCompat>(R.id.seek_bar_heat).apply {
                    progress = getView()!!.findViewById<SeekBarCompat>(R.id.seek_bar_heat).progress - 1
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Shows the value for progress 0 before any bar change fires, so an untouched bar reads
        // 60.
        getView()!!.findViewById<TextView>(R.id.tv_heat).text = "60"

        getView()!!.findViewById<TextView>(R.id.tv_cool).text = "60"


        getView()!!.findViewById<ImageButton>(R.id.btn_plus_heat).apply {
            // All three gesture types go to one heatListener, and the button type tells it the
            // direction.
            setOnClickListener { heatListener.onClick(ButtonFuncType.PLUS) }
            setOnLongClickListener { heatListener.onLongClick(ButtonFuncType.PLUS) }
            setOnTouchListener { _, motionEvent -> heatListener.onTouch(motionEvent, ButtonFuncType.PLUS) }
        }

        getView()!!.findViewById<ImageButton>(R.id.btn_minus_heat).apply {
            setOnClickListener { heatListener.onClick(ButtonFuncType.MINUS) }
            setOnLongClickListener { heatListener.onLongClick(ButtonFuncType.MINUS) }
            setOnTouchListener { _, motionEvent -> heatListener.onTouch(motionEvent, ButtonFuncType.MINUS) }
        }

        getView()!!.findViewById<SeekBarCompat>(R.id.seek_bar_heat).apply {
            // A max of 30 means the bar can show temperatures from 60 to 90.
            max = 30
            setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    super.onProgressChanged(seekBar, progress, fromUser)
                    // The label is always progress plus 60, for example progress 12 shows "72".
                    getView()!!.findViewById<TextView>(R.id.tv_heat).text = (progress + 60).toString()
                }
            })
        }

        getView()!!.findViewById<ImageButton>(R.id.btn_plus_cool).apply {
            setOnClickListener { coolListener.onClick(ButtonFuncType.PLUS) }
            setOnLongClickListener { coolListener.onLongClick(ButtonFuncType.PLUS) }
            setOnTouchListener { _, motionEvent -> coolListener.onTouch(motionEvent, ButtonFuncType.PLUS) }
        }

        getView()!!.findViewById<ImageButton>(R.id.btn_minus_cool).apply {
            setOnClickListener { coolListener.onClick(ButtonFuncType.MINUS) }
            setOnLongClickListener { coolListener.onLongClick(ButtonFuncType.MINUS) }
            setOnTouchListener { _, motionEvent -> coolListener.onTouch(motionEvent, ButtonFuncType.MINUS) }
        }

        getView()!!.findViewById<SeekBarCompat>(R.id.seek_bar_cool).apply {
            // The same range as the heat bar, 60 to 90.
            max = 30
            setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    super.onProgressChanged(seekBar, progress, fromUser)
                    getView()!!.findViewById<TextView>(R.id.tv_cool).text = (progress + 60).toString()
                }
            })
        }

        // The old event is applied only on first creation, so a restored fragment does not
        // overwrite what the user had changed.
        if (savedInstanceState == null) {
            val oldEvent = event() as ThMitsubishiScheduleEvent
            // Setting progress here fires the change listener, which also updates the label. For
            // example, a stored cool of 75 becomes progress 15, and an unset -1 becomes 60 and so
            // progress 0.
            getView()!!.findViewById<SeekBarCompat>(R.id.seek_bar_cool).progress = interpretTemperature(oldEvent.cool) - 60
            getView()!!.findViewById<SeekBarCompat>(R.id.seek_bar_heat).progress = interpretTemperature(oldEvent.heat) - 60
        }
    }

    /**
     * Turns the bars back into temperatures and the times into minutes from midnight. For example,
     * heat progress 12 gives 72, and a start of 7:30 gives 7*60+30 = 450.
     */
    override fun createEventFromView(): BaseScheduleEvent {
        return ThMitsubishiScheduleEvent(day(),
                getView()!!.findViewById<SeekBarCompat>(R.id.seek_bar_heat).progress + 60,
                getView()!!.findViewById<SeekBarCompat>(R.id.seek_bar_cool).progress + 60,
                hoursFrom * 60 + minutesFrom,
                hoursTo * 60 + minutesTo)
    }

    // -1 marks an unset temperature; fall back to the 60-degree minimum
    private fun interpretTemperature(temp: Int) = if (temp == -1) 60 else temp
}
