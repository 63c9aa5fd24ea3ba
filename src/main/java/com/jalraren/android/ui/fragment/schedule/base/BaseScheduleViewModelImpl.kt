/*
 * Keeps a device's schedules for a schedule screen and turns the screen's actions into LiveData
 * updates and network calls. Two lists are kept in step: `schedules` holds the working schedules
 * the user edits, and `immutableSchedules` holds `copy()` results of the last loaded or sent
 * state, which serve as the baseline for revert and modification checks. `getSchedule` loads the
 * list, puts the subclass's sample schedule in front, and `schedulesReceived` rebuilds both lists
 * and selects id -1. Menu actions publish `showDialogByTypeEvent` triples or run coroutines that
 * set `isLoading` and catch `SCNException`. The observers registered forever in `init` must be
 * removed in `onCleared`.
 */
package com.jalraren.android.ui.fragment.schedule.base

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.domain.interactor.api.schedule.change.ChangeDeviceScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.delete.DeleteScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.get.GetAllSchedulesUseCase
import com.jalraren.android.domain.interactor.api.schedule.save_as_new.SaveAsNewScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.send_changes.SendScheduleChangesUseCase
import com.jalraren.android.extension.logD
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.service.SendScheduleByDaysService
import com.jalraren.android.ui.base.BaseCoViewModel
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Subclasses supply the sample, empty and empty-current schedules; the sample goes first in every
 * list that `getSchedule` builds, and the empty ones are used for clearing and as an id-0 fallback
 * after sending.
 */
abstract class BaseScheduleViewModelImpl (
    private val networkReceiver: NetworkReceiver,
    private val eventReceiver: EventReceiver,
    val allSchedulesUseCase: GetAllSchedulesUseCase,
    private val changeDeviceScheduleUseCase: ChangeDeviceScheduleUseCase,
    private val deleteScheduleUseCase: DeleteScheduleUseCase,
    private val sendScheduleChangesUseCase: SendScheduleChangesUseCase,
    val saveAsNewScheduleUseCase: SaveAsNewScheduleUseCase
) : BaseCoViewModel(), BaseScheduleViewModel {
    abstract fun getSampleSchedule(): BaseSchedule
    protected abstract fun getEmptySchedule(): BaseSchedule
    protected abstract fun getEmptyCurrentSchedule(): BaseSchedule

    /**
     * Set only by `observerSendingScheduleEvent`; while it is true, save-as-new, send and
     * save-changes show a "complete the schedule" message instead of acting.
     */
    internal var isSendingSchedule = false

    override val scheduleDayData by lazy { MutableLiveData<Int>() }
    override val scheduleNameData by lazy { MutableLiveData<String>() }
    override val scrollScheduleToTopEvent by lazy { SingleLiveEvent<Boolean>() }
    override val scrollScheduleToHourEvent by lazy { SingleLiveEvent<Int>() }
    override val showMenuEvent by lazy { SingleLiveEvent<Pair<Boolean, Boolean>>() }
    override val showToastEvent by lazy { SingleLiveEvent<Int>() }
    override val showDialogByTypeEvent by lazy { SingleLiveEvent<Triple<Int, *, *>>() }

    /**
     * The schedule the screen shows; `getSchedule` returns it, and whether it is null decides
     * whether `getSchedule` fetches from the network.
     */
    internal val scheduleData = MutableLiveData<BaseSchedule>()

    /**
     * Day index Monday=0 to Sunday=6, as produced by `getCurrentDayOfWeek`.
     */
    private var selectedDay: Int = 0
    /**
     * Set to -1 by `schedulesReceived`, and changed only by `loadSchedule`; `menuClicked` treats
     * both -1 and 0 as in-app schedules.
     */
    var selectedScheduleId: Int = 0

    /**
     * Events arriving before any schedule is shown are dropped; otherwise the (old, new) pair is
     * applied to the selected working schedule.
     */
    private val observerScheduleEvent by lazy {
        Observer<Pair<BaseScheduleEvent, BaseScheduleEvent>> {
            if (scheduleData.value != null) {
                it.let { editEvent(it.first, it.second) }
            }
        }
    }
    /**
     * When sending ends, the selected working schedule is posted again so the view redraws it.
     */
    private val observerSendingScheduleEvent by lazy {
        Observer<Boolean> { isSending ->
            isSendingSchedule = isSending
            if (!isSending) {
                findScheduleById(selectedScheduleId, schedules)?.let {
                    scheduleData.value = it
                }
            }
        }
    }

    /**
     * Baseline copies; `loadSchedule` reverts working schedules from these and
     * `isScheduleModified` compares against them.
     */
    internal val immutableSchedules by lazy { ArrayList<BaseSchedule>() }
    /**
     * Working list; its entries are edited in place by copy, edit and load actions.
     */
    val schedules by lazy { ArrayList<BaseSchedule>() }

    /**
     * A getter, so each access creates a new Calendar reflecting the current time.
     */
    private val calendar: Calendar get() = Calendar.getInstance()

    /**
     * `observeForever` has no lifecycle, so the matching removal in `onCleared` is what stops the
     * receiver from holding this ViewModel.
     */
    init {
        eventReceiver.apply {
            updateScheduleEvent.observeForever(observerScheduleEvent)
            sendingScheduleEvent.observeForever(observerSendingScheduleEvent)
        }
    }

    override fun onCleared() {
        eventReceiver.apply {
            updateScheduleEvent.removeObserver(observerScheduleEvent)
            sendingScheduleEvent.removeObserver(observerSendingScheduleEvent)
        }
        super.onCleared()
    }

    override fun getSchedule(
        deviceId: Int,
        deviceType: Int,
        dataType: Int
    ): LiveData<BaseSchedule> {
        // Fetches only when nothing is shown yet and the network is up; in every other case,
        // including a later call after loading, both lists are reset to the sample alone.
        if (scheduleData.value == null && networkReceiver.isAvailable()) {
            launch {
                isLoading.value = true
                try {
                    // The sample is inserted at index 0, ahead of the fetched schedules.
                    val schedulesList = allSchedulesUseCase.getSchedulesForType(deviceId, deviceType, dataType).await().toMutableList().apply { add(0, getSampleSchedule()) }
                    schedulesReceived(schedulesList)
                } catch (e: SCNException) {
                    errorMessage.value = e.message
                    schedulesReceived(ArrayList<BaseSchedule>().apply { add(getSampleSchedule()) })
                }
            }
        } else {
            schedulesReceived(ArrayList<BaseSchedule>().apply { add(getSampleSchedule()) })
        }
        // Returned at once; in the network case the value arrives later through
        // `schedulesReceived`.
        return scheduleData
    }

    /**
     * Acts only for a different day and an existing selected schedule; posting the same schedule
     * again makes the view redraw it for the new day.
     */
    override fun dayClicked(index: Int) {
        if (selectedDay != index) {
            findScheduleById(selectedScheduleId, schedules)?.let {
                selectedDay = index
                scheduleDayData.value = selectedDay
                scheduleData.value = it
                scrollScheduleToTopEvent.value = true
            }
        }
    }

    override fun menuClicked() {
        // Both flags of the pair are equal: true when the selection is -1 or 0.
        showMenuEvent.value = ((selectedScheduleId == -1 || selectedScheduleId == 0).let { inAppSchedule -> Pair(inAppSchedule, inAppSchedule) })
    }

    /**
     * The first element of each triple is a dialog code the view interprets: 7 carries one message
     * resource, and 8 carries a title and a message. Returns false for an unknown item or when no
     * schedule is selected.
     */
    override fun menuItemClicked(@DeviceType deviceType: Int, dataType: Int, deviceId: Int, menuItemId: Int): Boolean {
        val found = findScheduleById(selectedScheduleId, schedules)
        found?.let {
            when (menuItemId) {
                R.id.schedule_copy -> {
                    // Copying is offered only when the selected day's events pass
                    // `isDayEventListValid`.
                    if (it.isDayEventListValid(selectedDay)) {
                        showDialogByTypeEvent.value = Triple(1, selectedDay, null)
                    } else {
                        showDialogByTypeEvent.value = Triple(7, R.string.complete_schedule, null)
                    }
                }
                R.id.schedule_save_as_new -> {
                    if (!isSendingSchedule) {
                        if (networkReceiver.isAvailable()) {
                            showDialogByTypeEvent.value = Triple(5, null, null)
                        } else {
                            showDialogByTypeEvent.value = Triple(7, R.string.connect_to_internet, null)
                        }
                    } else {
                        showDialogByTypeEvent.value = Triple(7, R.string.complete_schedule_to_save_as_new, null)
                    }
                }
                R.id.schedule_load -> {
                    // An unmodified schedule opens the load list directly; a modified one gets
                    // code 3 first, and `sureLoadSchedule` later shows the list.
                    if (it == findScheduleById(selectedScheduleId, immutableSchedules)) {
                        showDialogByTypeEvent.value = Triple(2, it.name, getAllScheduleNames(schedules))
                    } else {
                        showDialogByTypeEvent.value = Triple(3, null, null)
                    }
                }
                R.id.schedule_clear_device -> {
                    if (networkReceiver.isAvailable()) {
                        showDialogByTypeEvent.value = Triple(4, null, null)
                    } else {
                        showDialogByTypeEvent.value = Triple(7, R.string.connect_to_internet, null)
                    }
                }
                R.id.schedule_delete -> {
                    if (networkReceiver.isAvailable()) {
                        showDialogByTypeEvent.value = Triple(6, null, null)
                    } else {
                        showDialogByTypeEvent.value = Triple(7, R.string.connect_to_internet, null)
                    }
                }
                R.id.schedule_send -> {
                    if (!isSendingSchedule) {
                        if (networkReceiver.isAvailable()) {
                            sendScheduleToDevice(it, deviceType, dataType, deviceId, R.string.error_send_schedule, R.string.success_send_schedule)
                        } else {
                            showDialogByTypeEvent.value = Triple(7, R.string.connect_to_internet, null)
                        }
                    } else {
                        showDialogByTypeEvent.value = Triple(7, R.string.complete_schedule_to_send, null)
                    }
                }
                R.id.schedule_save_changes -> {
                    if (!isSendingSchedule) {
                        if (networkReceiver.isAvailable()) {
                            sendScheduleChanges(deviceType, it, dataType)
                        } else {
                            showDialogByTypeEvent.value = Triple(7, R.string.connect_to_internet, null)
                        }
                    } else {
                        showDialogByTypeEvent.value = Triple(7, R.string.complete_schedule_to_save_changes, null)
                    }
                }
                else -> return false
            }
        }
        // Known items return true even when they only showed a message.
        return found != null
    }

    /**
     * Changes the working schedule only; the baseline is untouched, so `isScheduleModified`
     * becomes true if the copy changed anything.
     */
    override fun copySchedule(dayForCopy: Int, daysToCopy: List<Int>) {
        findScheduleById(selectedScheduleId, schedules)?.apply {
            copyToOtherDays(dayForCopy, daysToCopy.toMutableList())
            scheduleData.value = this
        }
    }

    /**
     * First reverts the selected working schedule to its baseline, discarding unsaved edits, then
     * selects the schedule with the given name.
     */
    override fun loadSchedule(scheduleName: String) {
        val softChanged = findScheduleById(selectedScheduleId, schedules)
        findScheduleById(selectedScheduleId, immutableSchedules)?.let { hardChanged -> softChanged?.copyFromSchedule(hardChanged) }
        findScheduleByName(scheduleName, schedules)?.let {
            // Switching to another schedule resets the day to today and scrolls to the current
            // hour; choosing the same one only posts it again.
            if (softChanged != it) {
                selectedScheduleId = it.id
                selectedDay = getCurrentDayOfWeek()
                scheduleNameData.value = it.name
                scheduleDayData.value = selectedDay
                scrollScheduleToHourEvent.value = calendar[Calendar.HOUR_OF_DAY]
            }
            scheduleData.value = it
        } ?: run {
            // a copy, since schedulesReceived clears the schedules list before refilling it
            schedulesReceived(ArrayList(schedules).apply { getSampleSchedule().let { sample -> removeAll { s -> s.id == sample.id }; add(0, sample) } })
        }
    }

    override fun clearDeviceSchedule(@DeviceType deviceType: Int, dataType: Int, deviceId: Int) {
        // Sends the subclass's empty schedule through the overridable send path, with
        // clear-specific messages.
        sendScheduleToDevice(getEmptySchedule(), deviceType, dataType, deviceId, R.string.error_clear_schedule, R.string.success_clear_schedule)
    }

    override fun deleteSchedule() {
        launch {
            isLoading.value = true
            try {
                // The local lists change only after the server delete succeeds.
                deleteScheduleUseCase.deleteSchedule(selectedScheduleId).await()

                findScheduleById(selectedScheduleId, immutableSchedules)?.let { immutableSchedules.remove(it) }
                findScheduleById(selectedScheduleId, schedules)?.let { schedules.remove(it) }

                // With the deleted id gone, the revert step in `loadSchedule` finds nothing; the
                // sample is then found by its name and selected as a different schedule.
                loadSchedule(SCNApplication.app.getString(R.string.sample_schedule))

                showDialogByTypeEvent.value = Triple(8, R.string.success, R.string.success_delete_schedule)
            } catch (e: SCNException) {
                errorMessage.value = e.message
                showDialogByTypeEvent.value = Triple(7, R.string.error_delete_schedule, null)
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Returns false with a toast for an empty or duplicate name. Otherwise it returns true at
     * once, even if no schedule is selected or the request fails later.
     */
    override fun saveAsNewSchedule(id: Int, deviceType: Int, dataType: Int, scheduleName: String): Boolean {
        if (scheduleName.isEmpty()) {
            showToastEvent.value = R.string.empty_schedule_name
            return false
        }
        if (getAllScheduleNames(schedules).contains(scheduleName)) {
            showToastEvent.value = R.string.name_exists
            return false
        }
        findScheduleById(selectedScheduleId, schedules)?.let { schedule ->
            // saves the selected schedule under the new name, then fetches it back and selects it
            launch {
                isLoading.value = true
                try {
                    saveAsNewScheduleUseCase.saveAsNewSchedule(id, deviceType, dataType, scheduleName, schedule).await()
                    // The list is fetched again and the saved schedule is found by name, so both
                    // lists hold the version the server returns.
                    val newSchedules = allSchedulesUseCase.getSchedulesForType(id, deviceType, dataType).await()
                    findScheduleByName(scheduleName, newSchedules)?.let { savedSchedule ->
                        immutableSchedules.addAll(getImmutableSchedules(listOf(savedSchedule)))
                        schedules.add(savedSchedule)
                    }
                    // Reverts the previously selected working schedule, then selects the new one
                    // and resets the day and scroll.
                    loadSchedule(scheduleName)
                } catch (e: SCNException) {
                    errorMessage.value = e.message
                } finally {
                    isLoading.value = false
                }
            }
        }
        return true
    }

    override fun sureLoadSchedule() {
        findScheduleById(selectedScheduleId, schedules)?.let {
            showDialogByTypeEvent.value = Triple(2, it.name, getAllScheduleNames(schedules))
        }
    }

    override fun isScheduleModified(): Boolean {
        // Relies on `BaseSchedule` equality; false when either copy is missing.
        findScheduleById(selectedScheduleId, schedules)?.let { softChanged -> findScheduleById(selectedScheduleId, immutableSchedules)?.let { hardChanged -> return hardChanged != softChanged } }
        return false
    }

    /**
     * Open so subclasses can route sending elsewhere, such as `sendScheduleByDays`; the default
     * sends the whole schedule.
     */
    protected open fun sendScheduleToDevice(
        schedule: BaseSchedule,
        @DeviceType deviceType: Int,
        dataType: Int,
        deviceId: Int,
        textError: Int,
        textSuccess: Int
    ) {
        sendWholeSchedule(schedule, deviceType, dataType, deviceId, textError, textSuccess)
    }

    private fun sendScheduleChanges(@DeviceType deviceType: Int, schedule: BaseSchedule, dataType: Int) {
        launch {
            isLoading.value = true
            try {
                sendScheduleChangesUseCase.sendScheduleChanges(deviceType, dataType, schedule).await()
                // The baseline takes the sent content, so `isScheduleModified` compares against
                // what the server now holds.
                findScheduleById(selectedScheduleId, immutableSchedules)?.copyFromSchedule(schedule)
                showDialogByTypeEvent.value = Triple(8, R.string.success, R.string.success_send_schedule_changes)
            } catch (e: SCNException) {
                errorMessage.value = e.message
                showDialogByTypeEvent.value = Triple(7, R.string.error_send_schedule_changes, null)
            } finally {
                isLoading.value = false
            }
        }
    }

    protected fun sendScheduleByDays(schedule: BaseSchedule, @DeviceType deviceType: Int, deviceId: Int, dataType: Int) {
        // Work is handed to a foreground service through intent extras; the baseline is updated
        // right away, without waiting for the service's result.
        ContextCompat.startForegroundService(SCNApplication.app, Intent(SCNApplication.app, SendScheduleByDaysService::class.java).apply {
            putExtra("schedule", schedule)
            putExtra("deviceId", deviceId)
            putExtra("dataType", dataType)
            putExtra("deviceType", deviceType)
        })
        findScheduleById(selectedScheduleId, immutableSchedules)?.copyFromSchedule(schedule)
    }

    protected fun sendWholeSchedule(
        schedule: BaseSchedule,
        @DeviceType deviceType: Int,
        dataType: Int,
        id: Int,
        textError: Int,
        textSuccess: Int
    ) {
        launch {
            isLoading.value = true
            try {
                changeDeviceScheduleUseCase.sendDeviceSchedule(deviceType, dataType, id, schedule).await()
                (findScheduleById(if (schedule.id == selectedScheduleId) selectedScheduleId else 0, immutableSchedules) ?: getEmptyCurrentSchedule().apply { immutableSchedules.add(0, this) }).copyFromSchedule(schedule)
                // A sent schedule whose id is not 0 is also mirrored into the working id-0 entry.
                // It is shown only when id 0 is selected and the sent id is `Int.MIN_VALUE`.
                if (schedule.id != 0) {
                    (findScheduleById(0, schedules) ?: getEmptyCurrentSchedule().apply { schedules.add(0, this) }).apply { copyFromSchedule(schedule) }.also { _schedule ->
                        if (selectedScheduleId == 0 && schedule.id == Int.MIN_VALUE) scheduleData.value = _schedule
                    }
                }
                showDialogByTypeEvent.value = Triple(8, R.string.success, textSuccess)
            } catch (e: SCNException) {
                errorMessage.value = e.message
                showDialogByTypeEvent.value = Triple(7, textError, null)
            } finally {
                isLoading.value = false
            }
        }
    }

    private fun findScheduleById(id: Int, items: List<BaseSchedule>?): BaseSchedule? = items?.firstOrNull { it.id == id }
    fun findScheduleByName(name: String, items: List<BaseSchedule>?): BaseSchedule? = items?.firstOrNull { it.name == name }

    /**
     * Maps Calendar's Sunday=1…Saturday=7 to Monday=0…Sunday=6: Monday 2 gives 0, Saturday 7 gives
     * 5, and Sunday gives 6.
     */
    private fun getCurrentDayOfWeek(): Int = calendar.get(Calendar.DAY_OF_WEEK).let { day -> if (day == Calendar.SUNDAY) 6 else day - 2 }

    /**
     * Both lists are cleared before refilling, so callers must not pass `schedules` itself. The
     * working list gets the given objects and the baseline gets copies of them.
     */
    private fun schedulesReceived(newSchedules: List<BaseSchedule>) {
        selectedDay = getCurrentDayOfWeek()

        immutableSchedules.apply {
            clear()
            addAll(getImmutableSchedules(newSchedules))
        }
        schedules.apply {
            clear()
            addAll(newSchedules)
        }

        selectedScheduleId = -1
        // Without an id -1 entry only a log is written; the name, day and schedule LiveData keep
        // their old values.
        findScheduleById(-1, newSchedules)?.let {
            scheduleNameData.value = it.name
            scheduleDayData.value = selectedDay
            scheduleData.value = it
            scrollScheduleToHourEvent.value = calendar[Calendar.HOUR_OF_DAY]
        } ?: run { TAG.logD("there's no sample schedule!") }
        // Loading is cleared here because `getSchedule`'s coroutine has no `finally`.
        isLoading.value = false
    }
    /**
     * Each element is passed through `copy()`, so baseline entries are separate objects from the
     * working ones.
     */
    fun getImmutableSchedules(list: List<BaseSchedule>): List<BaseSchedule> = list.map { it.copy() }
    private fun getAllScheduleNames(list: List<BaseSchedule>?): List<String> {
        val items = ArrayList<String>()
        list?.forEach { items.add(it.name) }
        return items
    }
    /**
     * Edits the working copy only; the view is refreshed by posting the same object again.
     */
    fun editEvent(oldEvent: BaseScheduleEvent, newEvent: BaseScheduleEvent) {
        findScheduleById(selectedScheduleId, schedules)?.apply {
            editEvent(oldEvent, newEvent)
            scheduleData.value = this
        }
    }

    companion object {
        /**
         * Used only for the log in `schedulesReceived`.
         */
        private const val TAG = "BaseSchedulePresenter"
    }
}
