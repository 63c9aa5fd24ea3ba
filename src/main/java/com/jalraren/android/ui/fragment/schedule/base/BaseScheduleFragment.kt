/*
 * Provides the shared screen logic for a device schedule. It wires the schedule views and dialogs
 * to a BaseScheduleViewModel and shows whatever that view model publishes. Input goes one way: day
 * clicks, menu clicks, popup item picks and dialog callbacks are forwarded to the view model. The
 * view model answers through LiveData values and event streams, which the fragment observes and
 * turns into view updates, popup menus, toasts or dialogs. Device id, device type and data type
 * come from the fragment arguments and are passed along with most view model calls.
 */
package com.jalraren.android.ui.fragment.schedule.base

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jalraren.android.R
import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.extension.toastShort
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.activity.EditEventActivity
import com.jalraren.android.ui.base.fr.BaseVMFragment
import com.jalraren.android.ui.dialog.ClearDeviceScheduleDialog
import com.jalraren.android.ui.dialog.CopyToOtherDaysDialog
import com.jalraren.android.ui.dialog.DeleteScheduleDialog
import com.jalraren.android.ui.dialog.LoadScheduleDialog
import com.jalraren.android.ui.dialog.MessageDialog
import com.jalraren.android.ui.dialog.SaveAsNewScheduleDialog
import com.jalraren.android.ui.dialog.SureLoadScheduleDialog
import com.jalraren.android.ui.listener.base.OnEntityClickListener
import com.jalraren.android.ui.listener.device_details.ScheduleState
import com.jalraren.android.ui.view.schedule.ScheduleDays
import com.jalraren.android.ui.view.schedule.base.ScheduleEventClickListener
import com.jalraren.android.ui.view.schedule.base.ScheduleView
import javax.inject.Inject

/**
 * Needed because dialog arguments arrive as a Triple of unknown types and are cast back, including
 * to List<String>, inside showDialogByType.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseScheduleFragment<FC : FragmentComponent, VM : BaseScheduleViewModel>
    : BaseVMFragment<FC, VM>(), ScheduleState,
    ScheduleEventClickListener,
    CopyToOtherDaysDialog.OnCopyScheduleListener,
    ClearDeviceScheduleDialog.OnClearDeviceScheduleListener,
    DeleteScheduleDialog.OnDeleteScheduleListener,
    SaveAsNewScheduleDialog.OnSaveAsNewScheduleListener,
    SureLoadScheduleDialog.OnSureLoadScheduleListener {

    @Inject lateinit var eventReceiver: EventReceiver

    override fun getLayoutRes(): Int = R.layout.fr_device_schedule
    /**
     * Stops a second popup from being opened while one is marked as showing; it is set after the
     * delayed show and cleared only by the popup's dismiss listener.
     */
    private var isShowMenu: Boolean = false

    /**
     * The ScheduleView is looked up in the activity rather than in this fragment's view, so all
     * wiring waits until the activity exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Re-attach listeners to dialogs restored after a configuration change
        activity?.supportFragmentManager?.run {
            // Each lookup yields null when no dialog with that tag is open, and the safe call then
            // does nothing.
            val copyToOtherDaysDialog = findFragmentByTag("COPY TO OTHER DAYS DIALOG") as? CopyToOtherDaysDialog
            copyToOtherDaysDialog?.setOnCopyScheduleListener(this@BaseScheduleFragment)

            val loadScheduleDialog = findFragmentByTag("LOAD SCHEDULES DIALOG") as? LoadScheduleDialog
            // The load dialog gets the stored lambda listener, not the fragment itself, which
            // matches what showDialogByType passes for dialog type 2.
            loadScheduleDialog?.setOnLoadScheduleListener(onLoadScheduleListener)

            val clearDeviceScheduleDialog = findFragmentByTag("CLEAR DEVICE SCHEDULES DIALOG") as? ClearDeviceScheduleDialog
            clearDeviceScheduleDialog?.setOnClearDeviceScheduleListener(this@BaseScheduleFragment)

            val deleteScheduleDialog = findFragmentByTag("DELETE SCHEDULES DIALOG") as? DeleteScheduleDialog
            deleteScheduleDialog?.setOnDeleteScheduleListener(this@BaseScheduleFragment)

            val saveAsNewScheduleDialog = findFragmentByTag("SAVE AS NEW SCHEDULES DIALOG") as? SaveAsNewScheduleDialog
            saveAsNewScheduleDialog?.setOnSaveAsNewScheduleListener(this@BaseScheduleFragment)

            val sureLoadScheduleDialog = findFragmentByTag("SURE LOAD SCHEDULE DIALOG") as? SureLoadScheduleDialog
            sureLoadScheduleDialog?.setOnSureLoadScheduleListener(this@BaseScheduleFragment)
        }

        // If the activity has no view with this id, no event click listener is set and event taps
        // are not handled here.
        activity?.findViewById<ScheduleView>(R.id.schedule_view)?.setOnEventClickListener(this)

        // Day and menu button clicks only notify the view model, which answers through
        // scheduleDayData and showMenuEvent.
        requireView().findViewById<ScheduleDays>(R.id.schedule_days_view).apply {
            setOnDayClickListener(OnEntityClickListener { viewModel.dayClicked(it) })
            setOnButtonMenuClickListener(View.OnClickListener { viewModel.menuClicked() })
        }

        // Captured under a name because inside viewModel.apply, this refers to the view model
        // rather than the fragment.
        val owner: LifecycleOwner = this

        viewModel.apply {
            isLoading.observe(owner, Observer {
                setScheduleLoading(it)
            })

            // getSchedule takes deviceId first, while clearDeviceSchedule and menuItemClicked take
            // deviceType first, so argument order must follow each signature.
            getSchedule(deviceId(), deviceType(), dataType())
                .observe(owner, Observer { setSchedule(it) })

            scheduleDayData.observe(owner, Observer { setScheduleDay(it) })
            scheduleNameData.observe(owner, Observer { setScheduleName(it) })

            // The payload of this event is ignored; only its arrival triggers the scroll.
            scrollScheduleToTopEvent.observe(owner, Observer {
                scrollScheduleToTop()
            })

            scrollScheduleToHourEvent.observe(owner, Observer {
                scrollScheduleToHour(it)
            })

            // The first flag disables the Delete item and the second disables the Save changes
            // item.
            showMenuEvent.observe(owner, Observer {
                showMenu(it.first, it.second)
            })

            showToastEvent.observe(owner, Observer {
                activity?.toastShort(it)
            })

            showDialogByTypeEvent.observe(owner, Observer {
                showDialogByType(it)
            })
        }
    }

    override fun onCopySchedule(dayForCopy: Int, daysToCopy: List<Int>) {
        viewModel.copySchedule(dayForCopy, daysToCopy)
    }

    override fun onClearDeviceSchedule() {
        viewModel.clearDeviceSchedule(deviceType(), dataType(), deviceId())
    }

    override fun onDeleteSchedule() {
        viewModel.deleteSchedule()
    }

    /**
     * The view model's Boolean is handed back to the dialog unchanged.
     */
    override fun onSaveAsNewSchedule(scheduleName: String): Boolean {
        return viewModel.saveAsNewSchedule(deviceId(), deviceType(), dataType(), scheduleName)
    }

    override fun onSureLoadSchedule() {
        viewModel.sureLoadSchedule()
    }

    /**
     * The day, colour, event and the two minute bounds are forwarded unchanged together with the
     * device and data types; if the fragment has no activity, nothing is opened.
     */
    override fun onScheduleEventClick(event: BaseScheduleEvent, day: Int,
                                      color: Int, previousEventStartMinute: Int, nextEventStopMinute: Int)
    {
        activity?.let {
            EditEventActivity.start(it, day, deviceType(), dataType(), event,
                color, previousEventStartMinute, nextEventStopMinute)
        }
    }

    override fun isModified(): Boolean {
       return viewModel.isScheduleModified()
    }

    /**
     * Kept in a property so the same listener instance can go both to a newly shown load dialog
     * and to one restored in onActivityCreated.
     */
    private val onLoadScheduleListener = OnEntityClickListener<String> {
        onLoadSchedule(it)
    }

    private fun setScheduleName(scheduleName: String) {
        view!!.findViewById<ScheduleDays>(R.id.schedule_days_view).setScheduleName(scheduleName)
    }

    /**
     * Builds the popup anchored to the ScheduleDays menu button, and subclasses may override it.
     * Each picked item is sent to the view model with the device context, and the view model's
     * Boolean becomes the click result. Dismissing the popup resets isShowMenu.
     */
    protected open fun createSchedulePopupMenu(disabledDeleteItem: Boolean, disabledSaveChangesItem: Boolean): PopupMenu {
        val wrapper = ContextThemeWrapper(context, R.style.Widget_MaterialComponents_PopupMenu_ListPopupWindow)
        val scheduleDays = requireView().findViewById<ScheduleDays>(R.id.schedule_days_view)
        val popupMenu = PopupMenu(wrapper, scheduleDays.getMenuBtnView())
        popupMenu.inflate(R.menu.schedule_menu)
        popupMenu.setOnMenuItemClickListener {
            viewModel.menuItemClicked(deviceType(), dataType(), deviceId(), it.itemId)
        }
        popupMenu.setOnDismissListener {
            isShowMenu = false
        }

        // A disabled item is greyed out by colouring its whole title with the checkbox background
        // colour, and it is also disabled; if findItem returns null, the change is skipped.
        if (disabledDeleteItem) {
            val deleteTitle = SpannableString(getString(R.string.schedule_delete))
            deleteTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.checkbox_color_bg)), 0, deleteTitle.length, 0)
            popupMenu.menu.findItem(R.id.schedule_delete)?.apply {
                this.title = deleteTitle
                this.isEnabled = false
            }
        }

        if (disabledSaveChangesItem) {
            val saveChangesTitle = SpannableString(getString(R.string.schedule_save_changes))
            saveChangesTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.checkbox_color_bg)), 0, saveChangesTitle.length, 0)
            popupMenu.menu.findItem(R.id.schedule_save_changes)?.apply {
                this.title = saveChangesTitle
                this.isEnabled = false
            }
        }

        return popupMenu
    }

    /**
     * Posts the popup on the menu button's queue after 15 ms. While a popup is marked as showing,
     * further requests are ignored until its dismiss listener clears the flag.
     */
    private fun showMenu(disabledDeleteItem: Boolean, disabledSaveChangesItem: Boolean) {
            if (!isShowMenu) {
                requireView().findViewById<ScheduleDays>(R.id.schedule_days_view)
                    .getMenuBtnView().postDelayed(
                        {
                            createSchedulePopupMenu(disabledDeleteItem, disabledSaveChangesItem).show()
                            isShowMenu = true

                        }, 15)
            }
    }

    /**
     * The selected day is pushed to both the day strip and the schedule grid so the two stay in
     * step.
     */
    private fun setScheduleDay(day: Int) {
        requireView().findViewById<ScheduleDays>(R.id.schedule_days_view).setSelectedDay(day)

        activity?.findViewById<ScheduleView>(R.id.schedule_view)?.setSelectedDay(day)
    }

    /**
     * A null schedule is passed through to ScheduleView as it is.
     */
    private fun setSchedule(schedule: BaseSchedule?) {
        activity?.findViewById<ScheduleView>(R.id.schedule_view)?.setSchedule(schedule)
    }

    private fun scrollScheduleToTop() {
        activity?.findViewById<ScheduleView>(R.id.schedule_view)?.scrollToTop()
    }

    private fun scrollScheduleToHour(hour: Int) {
        activity?.findViewById<ScheduleView>(R.id.schedule_view)?.goToVisibleHour(hour)
    }

    private fun setScheduleLoading(isLoading: Boolean) {
        if (isLoading) {
           view!!.findViewById<ProgressBar>(R.id.progress_bar).show()
        } else {
            view!!.findViewById<ProgressBar>(R.id.progress_bar).hide()
        }
    }

    // first: dialog type, second and third: dialog arguments
    private fun showDialogByType(pair: Triple<Int, *, *>) {
        activity?.supportFragmentManager?.run {
            // Codes map as follows: 1 copy to other days with an Int, 2 load schedule with a
            // String and a List<String>, 3 confirm load, 4 clear device schedule, 5 save as new, 6
            // delete, 7 message from one Int, 8 message from two Ints. Any other code shows
            // nothing, and a payload of the wrong type throws ClassCastException.
            when(pair.first) {
                1 -> CopyToOtherDaysDialog.show(this, pair.second as Int, this@BaseScheduleFragment)
                2 -> LoadScheduleDialog.show(this, pair.second as String, pair.third as List<String>, this@BaseScheduleFragment.onLoadScheduleListener)
                3 -> SureLoadScheduleDialog.show(this, this@BaseScheduleFragment)
                4 -> ClearDeviceScheduleDialog.show(this, this@BaseScheduleFragment)
                5 -> SaveAsNewScheduleDialog.show(this, this@BaseScheduleFragment)
                6 -> DeleteScheduleDialog.show(this, this@BaseScheduleFragment)
                7 -> MessageDialog.build(pair.second as Int).show(this, "MESSAGE_DIALOG")
                8 -> MessageDialog.build(pair.second as Int, pair.third as Int).show(this, "MESSAGE_DIALOG")
            }
        }
    }

    private fun onLoadSchedule(scheduleName: String) {
        viewModel.loadSchedule(scheduleName)
    }

    /**
     * Returns 0 when there are no arguments, and Bundle.getInt also returns 0 when the key is
     * missing.
     */
    private fun deviceType() = arguments?.getInt("deviceType") ?: 0
    private fun dataType() = arguments?.getInt("dataType") ?: 0
    private fun deviceId() = arguments?.getInt("deviceId") ?: 0
}
