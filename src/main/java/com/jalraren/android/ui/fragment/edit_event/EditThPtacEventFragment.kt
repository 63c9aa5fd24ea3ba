/*
 * Edits a ThPtacScheduleEvent through a mode spinner, a fan spinner and a set point seek bar
 * stepped by plus and minus buttons. The companion build packs the day, the event and the
 * neighbouring-event bounds into arguments, and onActivityCreated wires the listeners before
 * seeding the widgets from that event on first creation only. The mode listener drives the other
 * controls: mode position 0 disables the fan spinner and the set point and resets both.
 * createEventFromView turns the spinner positions back into codes through the paired mapping
 * functions, and every widget is looked up by id on each use.
 */
package com.jalraren.android.ui.fragment.edit_event

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.minimize.com.seek_bar_compat.SeekBarCompat

import com.jalraren.android.R
import com.jalraren.android.domain.entity.schedule.event.ThPtacScheduleEvent
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent
import com.jalraren.android.domain.enums.ButtonFuncType
import com.jalraren.android.ui.fragment.edit_event.base.BaseEditEventFragment
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener
import com.jalraren.android.ui.listener.SimpleSeekBarChangeListener
import com.jalraren.android.ui.listener.device.OnPlusMinusListener
import com.jalraren.android.util.SpinnerUtils

class EditThPtacEventFragment : BaseEditEventFragment() {

    companion object {
        /**
         * Stores the arguments under the same four keys as EditWaterHeaterEventFragment.build.
         */
        fun build(day: Int, event: BaseScheduleEvent, previousEventStartMinute: Int, nextEventStopMinute: Int): EditThPtacEventFragment {
            val fragment = EditThPtacEventFragment()
            val bundle = Bundle()
            bundle.putInt("weekDay", day)
            bundle.putParcelable("oldEvent", event)
            bundle.putInt("previousEventStartMinute", previousEventStartMinute)
            bundle.putInt("nextEventStopMinute", nextEventStopMinute)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutRes() = R.layout.fr_edit_th_ptac_event

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<Spinner>(R.id.fan_spinner).apply {
            // Position 0 is the placeholder entry, which getFanModeFromPosition turns into fan
            // mode -1.
            adapter = SpinnerUtils.getAdapterWithDefaultValue(R.string.default_spinner_value, R.array.fans_ptac)
            onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    super.onItemSelected(parent, view, position, id)
                    // Recolor the shown item once the spinner has laid out its child
                    parent?.postDelayed({
                        // Child 0 is the view showing the current selection, so the placeholder at
                        // position 0 is drawn in the grey colour and real fan modes in black.
                        setFanModeColor(requireView().findViewById<Spinner>(R.id.fan_spinner).getChildAt(0) as TextView,
                                requireView().findViewById<Spinner>(R.id.fan_spinner).selectedItemPosition)
                    }, 15)
                }
            }
        }

        requireView().findViewById<Spinner>(R.id.mode_spinner).apply {
            adapter = SpinnerUtils.getAdapter(context, R.array.modes_ptac)
            onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
                    super.onItemSelected(parent, view, position, l)
                    view?.let { setModeColor(it as TextView, position) }
                    // Position 0 maps to mode 0, which carries no fan mode or set point, so those
                    // controls are disabled and the fan is reset to the placeholder. Any other
                    // mode needs a real fan choice, so a placeholder fan is replaced by position
                    // 1, which is fan code 0.
                    if (position == 0) {
                        enableFanAndSetPoint(false)
                        requireView().findViewById<Spinner>(R.id.fan_spinner).setSelection(0)
                    } else {
                        enableFanAndSetPoint(true)
                        with(requireView().findViewById<Spinner>(R.id.fan_spinner)) {
                            if (selectedItemPosition == 0) {
                                requireView().findViewById<Spinner>(R.id.fan_spinner).setSelection(1)
                            }
                        }
                    }
                }
            }
        }

        // Click, long click and touch are all forwarded to setPointListener with PLUS, and its
        // increment callback steps the seek bar.
        requireView().findViewById<ImageButton>(R.id.btn_plus_setpoint).apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    setPointListener.onClick(ButtonFuncType.PLUS)
                }
            })
            setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    return setPointListener.onLongClick(ButtonFuncType.PLUS)
                }
            })
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    return setPointListener.onTouch(event, ButtonFuncType.PLUS)
                }
            })
        }

        // Mirrors the plus button with MINUS, which reaches decrement.
        requireView().findViewById<ImageButton>(R.id.btn_minus_setpoint).apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    setPointListener.onClick(ButtonFuncType.MINUS)
                }
            })
            setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    return setPointListener.onLongClick(ButtonFuncType.MINUS)
                }
            })
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    return setPointListener.onTouch(event, ButtonFuncType.MINUS)
                }
            })
        }

        // Seek bar progress is the set point offset from 60
        requireView().findViewById<SeekBarCompat>(R.id.seek_bar_setpoint).apply {
            // A maximum of 30 limits the set point to 60..90. For example, progress 12 shows 72.
            max = 30
            setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    super.onProgressChanged(seekBar, progress, fromUser)
                    requireView().findViewById<TextView>(R.id.tv_setpoint).text = (progress + 60).toString()
                }
            })
        }

        // Seeding runs only on first creation. After recreation, the restored widget state is
        // kept.
        if (savedInstanceState == null) {
            val event = event() as ThPtacScheduleEvent
            val mode = event.mode
            requireView().findViewById<Spinner>(R.id.mode_spinner).apply {
                setSelection(getModePosition(mode))
            }
            // Modes -1 and 0 both select position 0, and the mode listener then disables the fan
            // and set point, so there is nothing to seed.
            if (mode != -1 && mode != 0) {
                requireView().findViewById<Spinner>(R.id.fan_spinner).apply {
                    setSelection(getFanModePosition(event.fanMode))
                }
                // For example, a set point of 75 gives progress 15, and an unset -1 becomes 60 and
                // so progress 0.
                requireView().findViewById<SeekBarCompat>(R.id.seek_bar_setpoint).progress = getSetPoint(event.setPoint) - 60
            }
        }
    }

    /**
     * Times become minutes of the day, so 7:30 is stored as 450.
     */
    override fun createEventFromView(): BaseScheduleEvent {
        val mode = getModeFromPosition(requireView().findViewById<Spinner>(R.id.mode_spinner).selectedItemPosition)
        val fanMode = getFanModeFromPosition(requireView().findViewById<Spinner>(R.id.fan_spinner).selectedItemPosition)
        // Mode 0 stores -1 as "no set point". The fan code is still read, and it is -1 while the
        // fan spinner is at the placeholder.
        val setPoint = if (mode == 0) {
            -1
        } else {
            requireView().findViewById<SeekBarCompat>(R.id.seek_bar_setpoint).progress + 60
        }
        return ThPtacScheduleEvent(
               day(),
               mode,
               fanMode,
               setPoint,
               hoursFrom * 60 + minutesFrom,
               hoursTo * 60 + minutesTo
        )
    }

    /**
     * The listener is created lazily on first button use, when the view already exists. Stepping
     * progress by one relies on the seek bar clamping to 0..30. The change listener then refreshes
     * the label.
     */
    private val setPointListener  by lazy {
        object : OnPlusMinusListener() {
            override fun increment() {
                requireView().findViewById<SeekBarCompat>(R.id.seek_bar_setpoint).progress =
                        requireView().findViewById<SeekBarCompat>(R.id.seek_bar_setpoint).progress + 1
            }

            override fun decrement() {
                requireView().findViewById<SeekBarCompat>(R.id.seek_bar_setpoint).progress =
                        requireView().findViewById<SeekBarCompat>(R.id.seek_bar_setpoint).progress - 1
            }

            override fun notifyDataChanged() {}

        }
    }

    /**
     * Disabling sets progress to 0 and shows the placeholder text in grey. When the controls are
     * re-enabled with progress still 0, no progress change fires, so the label has to be set back
     * to 60 here.
     */
    private fun enableFanAndSetPoint(enable: Boolean) {
        requireView().findViewById<Spinner>(R.id.fan_spinner).isEnabled = enable
        requireView().findViewById<ImageButton>(R.id.btn_minus_setpoint).isEnabled = enable
        requireView().findViewById<ImageButton>(R.id.btn_plus_setpoint).isEnabled = enable
        requireView().findViewById<SeekBarCompat>(R.id.seek_bar_setpoint).isEnabled = enable
        if (!enable) {
            requireView().findViewById<SeekBarCompat>(R.id.seek_bar_setpoint).progress = 0
            requireView().findViewById<TextView>(R.id.tv_setpoint).apply {
                setText(R.string.default_spinner_value)
                setTextColor(ContextCompat.getColor(context, R.color.checkbox_color_bg))
            }
        } else {
            if (requireView().findViewById<SeekBarCompat>(R.id.seek_bar_setpoint).progress == 0)
                requireView().findViewById<TextView>(R.id.tv_setpoint).text = 60.toString()
            requireView().findViewById<TextView>(R.id.tv_setpoint).setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
        }
    }

    /**
     * Returns null without colouring when the fragment has no activity. Positions 1..3 each get
     * their own colour.
     */
    private fun setModeColor(item: TextView?, position: Int) = activity?.let {
        val color = when (position) {
            1 -> R.color.colorPrimary
            2 -> R.color.red
            3 -> R.color.graphColor7
            else -> R.color.text_black
        }
        item?.setTextColor(ContextCompat.getColor(it, color))
    }

    fun setFanModeColor(item: TextView, position: Int) {
        val color =  if (position == 0) {
            R.color.checkbox_color_bg
        } else {
            R.color.text_black
        }
        item.setTextColor(ContextCompat.getColor(requireContext(), color))
    }

    /**
     * Converts a fan spinner position to a fan code, for example position 2 to code 3. Position 0
     * and anything unknown give -1.
     */
    private fun getFanModeFromPosition(position: Int) = when (position) {
            1 -> 0
            2 -> 3
            3 -> 5
            else -> -1
        }

    /**
     * Inverse of getFanModeFromPosition, except that every other code, -1 and 0 included, lands on
     * position 1, never on the placeholder.
     */
    private fun getFanModePosition(fanMode: Int) = when (fanMode) {
        3 -> 2
        5 -> 3
        else -> 1
    }

    /**
     * Mode codes 3, 4 and 8 sit at positions 1..3. Position 0 and anything else give mode 0.
     */
    private fun getModeFromPosition(position: Int) = when (position) {
        1 -> 3
        2 -> 4
        3 -> 8
        else -> 0
    }

    /**
     * Inverse of getModeFromPosition. Unknown codes, including -1, select position 0.
     */
    private fun getModePosition(mode: Int) = when (mode) {
        3 -> 1
        4 -> 2
        8 -> 3
        else -> 0
    }

    /**
     * -1 marks an unset set point and is shown as the lowest value, 60.
     */
    private fun getSetPoint(setPoint: Int) : Int = if (setPoint == -1) {
        60
    } else {
        setPoint
    }

}
