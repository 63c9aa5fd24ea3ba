/*
 * Opens an editor for one schedule event. start() packs the week day, device type, data type, old
 * event, toolbar color and the neighbouring minute bounds into Intent extras, and the private
 * getters at the bottom read them back under the same keys. onCreate colors the action bar from
 * the event color and, on first creation, adds an edit fragment picked from the data type and
 * device type. When that fragment reports a result through onEventEdited, the old and new events
 * go as a pair to the injected EventReceiver and the activity finishes.
 */
package com.jalraren.android.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.appcompat.app.ActionBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerEditEventActivityComponent
import com.jalraren.android.di.component.EditEventActivityComponent
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.base.ac.BaseDaggerActivity
import com.jalraren.android.ui.fragment.edit_event.EditThCt32EventFragment
import com.jalraren.android.ui.fragment.edit_event.EditThMitsubishiEventFragment
import com.jalraren.android.ui.fragment.edit_event.EditThPtacEventFragment
import com.jalraren.android.ui.fragment.edit_event.EditWaterHeaterEventFragment
import com.jalraren.android.ui.fragment.edit_event.base.BaseEditEventFragment
import com.jalraren.android.ui.listener.OnEventEditedListener
import com.jalraren.android.util.ColorUtil
import com.jalraren.android.util.DrawableUtils
import javax.inject.Inject

class EditEventActivity : BaseDaggerActivity<EditEventActivityComponent>(), OnEventEditedListener {
    companion object {
        /**
         * Each argument is stored under a fixed string key that must match the getters below; a
         * mismatched key makes the getter silently return its default of 0.
         */
        fun start(context: Context, day: Int, @DeviceType deviceType: Int, dataType: Int,
                  event: BaseScheduleEvent, toolbarBackgroundColor: Int,
                  previousEventStartMinute: Int, nextEventStopMinute: Int) {
            val intent = Intent(context, EditEventActivity::class.java)
            intent.putExtra("weekDay", day)
            intent.putExtra("deviceType", deviceType)
            intent.putExtra("dataType", dataType)
            // The cast picks the Parcelable overload of putExtra; an event that is not Parcelable
            // throws ClassCastException here, before the activity starts.
            intent.putExtra("oldEvent", event as Parcelable)
            intent.putExtra("eventColor", toolbarBackgroundColor)
            intent.putExtra("previousEventStartMinute", previousEventStartMinute)
            intent.putExtra("nextEventStopMinute", nextEventStopMinute)
            context.startActivity(intent)
        }
    }

    @Inject lateinit var eventReceiver: EventReceiver

    override fun getLayoutRes() = R.layout.ac_common

    override fun initDaggerComponent(): EditEventActivityComponent {
        return DaggerEditEventActivityComponent.builder()
                .appComponent(appComponent)
                .build()
    }

    override fun onDaggerComponentReady(daggerComponent: EditEventActivityComponent) {
        // Fills eventReceiver, which onEventEdited needs.
        daggerComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.let {
            it.setTitle(R.string.edit_event)
            it.setHomeAsUpIndicator(R.drawable.ic_close_arrow)
            // Replaces the close arrow just set with a copy tinted to contrast with eventColor.
            setColorBackground(it, eventColor)
        }
        initToolbarUpButton()

        // After a restore the FragmentManager already holds the edit fragment, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            attachEditEventFragment()
        }
    }

    override fun onEventEdited(newEvent: BaseScheduleEvent) {
        // The pair holds the event from the launch intent first and the edited event second.
        eventReceiver.onUpdateScheduleEvent(Pair(currentEvent, newEvent))
        finish()
    }

    private fun setColorBackground(actionBar: ActionBar, @ColorInt color: Int) {
        // The same ColorDrawable is set as the background of both the coordinator layout and the
        // app bar.
        val drawable = ColorDrawable(color)
        findViewById<CoordinatorLayout>(R.id.ac_coordinator_layout).background = drawable
        findViewById<AppBarLayout>(R.id.ac_app_bar).background = drawable

        @ColorInt val contentColor = contentColor()
        baseToolbar?.setTitleTextColor(contentColor)

        val arrow = DrawableUtils.getSupportCloseArrow(this)
        arrow.setColorFilter(contentColor, PorterDuff.Mode.SRC_IN)
        actionBar.setHomeAsUpIndicator(arrow)
    }

    // The edit screen is chosen by data type; data type 1 is further split by device type.
    private fun attachEditEventFragment() {
        val fm = supportFragmentManager
        var fragment: BaseEditEventFragment? = null
        when (dataType) {
            1 -> {
                // For example, dataType 1 with deviceType 240 gives EditThCt32EventFragment, while
                // dataType 1 with any device type other than 9 or 240 throws IllegalStateException
                // from error().
                fragment = when (deviceType) {
                    9 -> {
                        EditThMitsubishiEventFragment.build(day, currentEvent,
                                previousEventStartMinute, nextEventStopMinute)
                    }
                    240 -> {
                        EditThCt32EventFragment.build(day, currentEvent,
                                previousEventStartMinute, nextEventStopMinute)
                    }
                    else -> error("Unsupported device type!")
                }
            }
            4 -> {
                fragment = EditWaterHeaterEventFragment.build(day, currentEvent,
                        previousEventStartMinute, nextEventStopMinute)
            }
            3 -> {
                fragment = EditThPtacEventFragment.build(day, currentEvent,
                        previousEventStartMinute, nextEventStopMinute)
            }
            else -> error("Unsupported data type!")
        }

        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of possibly losing it on restore.
        fm.beginTransaction().add(R.id.container, fragment!!).commitAllowingStateLoss()
    }

    @ColorInt
    private fun contentColor(): Int {
        // A dark eventColor gives white text and a light one gives R.color.text_black;
        // ContextCompat.getColor turns the chosen resource id into a color int.
        val defaultColor = if (ColorUtil.isColorDark(eventColor)) {
            android.R.color.white
        } else {
            R.color.text_black
        }
        return ContextCompat.getColor(this, defaultColor)
    }


    /**
     * Every getter reads the launch intent again on each access, and a missing extra yields 0; for
     * dataType that falls into the unsupported branch.
     */
    private val dataType: Int
        get() = intent.getIntExtra("dataType", 0)

    private val deviceType: Int
        get() = intent.getIntExtra("deviceType", 0)

    private val day: Int
        get() = intent.getIntExtra("weekDay", 0)

    private val currentEvent: BaseScheduleEvent
        get() = intent.getParcelableExtra("oldEvent")

    /**
     * A missing color yields 0, a fully transparent color int.
     */
    @get:ColorInt
    private val eventColor: Int
        get() = intent.getIntExtra("eventColor", 0)

    private val previousEventStartMinute: Int
        get() = intent.getIntExtra("previousEventStartMinute", 0)

    private val nextEventStopMinute: Int
        get() = intent.getIntExtra("nextEventStopMinute", 0)
}
