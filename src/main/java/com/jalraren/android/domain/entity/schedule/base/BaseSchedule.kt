/*
 * Keeps a weekly schedule as a map from day index 0..6 to an ordered list of events, each bounded
 * by minutes of the day (0..1440), and supports parceling, deep copying and editing. An edit goes
 * from editEvent to an overlap check, then to replaceEvent, which removes the old event and calls
 * addEventToEventList to trim, split or drop overlapping events before re-tiling the day from 0 to
 * 1440. After that, subclass hooks adjust the neighbouring days. Events and day lists are changed
 * in place, so any map shared between schedules sees every edit.
 */
package com.jalraren.android.domain.entity.schedule.base

import android.os.Parcel
import android.os.Parcelable

import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent

import java.util.HashMap

/**
 * Subclasses supply copy() and the two hooks that edit the previous or next day when a day's first
 * or last event changes.
 */
abstract class BaseSchedule : Parcelable {
    val name: String
    val id: Int
    /**
     * Keys are day indexes; the lists are changed in place by the methods below, so the copy
     * constructor copies them instead of sharing them.
     */
    val scheduleMap: Map<Int, MutableList<BaseScheduleEvent>>

    /**
     * Wraps the week: getPreviousDay(0) is 6 and getNextDay(6) is 0; any other value is only
     * shifted by one.
     */
    fun getPreviousDay(currentDay: Int): Int = if (currentDay == 0) 6 else currentDay - 1

    fun getNextDay(currentDay: Int): Int = if (currentDay == 6) 0 else currentDay + 1

    constructor(name: String, id: Int, scheduleMap: Map<Int, MutableList<BaseScheduleEvent>>) {
        this.name = name
        this.id = id
        this.scheduleMap = scheduleMap
    }

    /**
     * Deep copy: the companion copy builds a new map and copies each day list with
     * BaseScheduleEvent.copyList.
     */
    constructor(schedule: BaseSchedule) : this(schedule.name, schedule.id, copy(schedule.scheduleMap))

    /**
     * emptySchedule builds a new map with seven empty lists on every access.
     */
    constructor(name: String, id: Int) : this(name, id, emptySchedule)

    /**
     * Reads name, id and map in the same order writeToParcel writes them; readMap fills an
     * existing map, so an empty one is created first, and readString()!! throws if the name is
     * null.
     */
    constructor(other: Parcel) : this(other.readString()!!, other.readInt(), createSchedule()) {
        other.readMap(scheduleMap, this.javaClass.classLoader)
    }

    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        if (other === this)
            return true
        if (other !is BaseSchedule)
            return false
        val otherSchedule = other as BaseSchedule?
        return name == otherSchedule!!.name && id == otherSchedule.id && scheduleMap == otherSchedule.scheduleMap
    }

    /**
     * Uses the same three fields as equals, so equal schedules get equal hashes.
     */
    override fun hashCode(): Int {
        var result = name!!.hashCode()
        result = 31 * result + id
        result = 31 * result + scheduleMap!!.hashCode()
        return result
    }

    abstract fun copy(): BaseSchedule

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(id)
        parcel.writeMap(scheduleMap)
    }

    /**
     * Fills the gap at the start of a day by copying the previous day's last event over minutes 0
     * up to that day's first start; day 0 takes its copy from the last day, and nothing is done
     * when day 0 already starts at minute 0.
     */
    fun addMissingEvents() {
        if (scheduleMap.isEmpty()) return
        val firstDayEventList = scheduleMap[0]
        if (firstDayEventList == null || firstDayEventList.isEmpty() || firstDayEventList[0].startMinute == 0)
            return
        // Expects keys 0..size-1 with no gaps; a missing day makes the !! calls throw.
        val daysCount = scheduleMap.size
        for (i in 0 until daysCount) {
            val currentDayEventList: MutableList<BaseScheduleEvent>
            val eventToAdd: BaseScheduleEvent
            if (i == 0) {
                currentDayEventList = firstDayEventList
                val lastPreviousEvent = scheduleMap[daysCount - 1]!![scheduleMap[daysCount - 1]!!.size - 1]
                eventToAdd = lastPreviousEvent.copy()
                eventToAdd.startMinute = EVENT_START_MINUTE
                eventToAdd.stopMinute = currentDayEventList[0].startMinute
            } else {
                currentDayEventList = scheduleMap[i]!!
                // Days after day 0 must have at least one event, since index 0 is read; days that
                // already start at minute 0 are skipped.
                if (currentDayEventList[0].startMinute == EVENT_START_MINUTE) continue
                val lastPreviousEvent = scheduleMap[i - 1]!![scheduleMap[i - 1]!!.size - 1]
                eventToAdd = lastPreviousEvent.copy()
                eventToAdd.startMinute = EVENT_START_MINUTE
                eventToAdd.stopMinute = currentDayEventList[0].startMinute
            }
            eventToAdd.scheduleDay = i
            eventToAdd.updateTitle()
            // For example, if day 2 first starts at 360, a copy of day 1's last event covering
            // 0–360 is put in front, which keeps the list ordered by start.
            currentDayEventList.add(0, eventToAdd)
        }
    }

    /**
     * Copy specific by day event list to other days
     *
     * @param dayForCopy  day for copy
     * @param daysToCopy list of other days to be overridden
     */
    fun copyToOtherDays(dayForCopy: Int, daysToCopy: List<Int>) {
        val sourceEventList = getDayEventList(dayForCopy)
        // The source day is skipped so its list is not cleared before the other days copy from it.
        for (day in daysToCopy) {
            if (day == dayForCopy) continue

            val destionaryEventList = getDayEventList(day)
            destionaryEventList.clear()
            copyEventsFromTo(sourceEventList, destionaryEventList, day)
        }
    }

    /**
     * Checks is entire schedule valid
     *
     * @return true if schedule valid
     */
    @Deprecated("replace on sendingScheduleEvent")
    val isScheduleValid: Boolean
        get() {
            // True only if every day passes isDayEventListValid.
            val values = scheduleMap.values
            for (events in values)
                if (!isDayEventListValid(events))
                    return false
            return true
        }

    /**
     * Checks is event list valid
     *
     * @param day list to be verified
     * @return true if valid
     */
    fun isDayEventListValid(day: Int): Boolean {
        val dayEventList = getDayEventList(day)
        return isDayEventListValid(dayEventList)
    }

    /**
     * get event list for day
     *
     * @param index for the day
     * @return event list
     */
    fun getDayEventList(index: Int): MutableList<BaseScheduleEvent> {
        // Throws NullPointerException if the day has no entry.
        return scheduleMap[index]!!
    }

    /**
     * Copy all event from schedule to current schedule
     *
     * @param schedule schedule from witch daily events will be copied
     */
    fun copyFromSchedule(schedule: BaseSchedule) {
        // Goes over this schedule's days, so the other schedule needs every one of them; the
        // events are copied, not shared.
        for ((day, dailyEvents) in scheduleMap) {
            dailyEvents.clear()
            copyEventsFromTo(schedule.getDayEventList(day), dailyEvents, day)
        }
    }

    /**
     * Change event and update schedule situation depending on this change
     *
     * @param oldEvent event for changing
     * @param newEvent event to be set instead of old event
     */
    fun editEvent(oldEvent: BaseScheduleEvent, newEvent: BaseScheduleEvent) {
        val currentDayEvents = getDayEventList(oldEvent.scheduleDay)
        val oldEventPosition = currentDayEvents.indexOf(oldEvent)
        val previousEvent = getPreviousEvent(currentDayEvents, oldEventPosition)
        val nextEvent = getNextEvent(currentDayEvents, oldEventPosition)

        // An edit that fails the check is dropped without notice. For example, with previous 0–480
        // and next 600–1440, new 300–700 passes, but 0–700 fails because its start is not after
        // the previous event's start.
        if (isEventEditValid(previousEvent, newEvent, nextEvent)) {
            replaceEvent(oldEvent, newEvent)
            if (oldEventPosition == 0) changePreviousDayLastEvent(newEvent)
            // The size is read after replaceEvent has changed this same list, so it is the new
            // count.
            if (oldEventPosition == currentDayEvents.size - 1) changeNextDayFirstEvent(newEvent)
        }
    }

    /**
     * add event to schedule and update schedule situation depending on this addition
     *
     * @param sourceEvent event to be add in the schedule
     */
    private fun addEventToEventList(sourceEvent: BaseScheduleEvent, eventList: MutableList<BaseScheduleEvent>) {
        // An event added to an empty day is stretched to cover the whole day.
        if (eventList.isEmpty()) {
            sourceEvent.startMinute = 0
            sourceEvent.stopMinute = EVENT_STOP_MINUTE
            sourceEvent.updateTitle()
            eventList.add(sourceEvent)
            return
        }
        var previousEventWithIntersection: BaseScheduleEvent? = null
        var nextEventWithIntersection: BaseScheduleEvent? = null


        // One pass, assuming the list is sorted by start: events inside the new range are removed,
        // previous ends up as the last one starting before it, and next is the first one starting
        // at or after it.
        val iterator = eventList.iterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            // check for events iterator must remove(overlapped by added event)
            if (event.startMinute >= sourceEvent.startMinute && event.stopMinute <= sourceEvent.stopMinute) {
                iterator.remove()
                continue
            }

            // find previous and event with intersection(perhaps may be only one)
            if (event.startMinute < sourceEvent.startMinute) {
                previousEventWithIntersection = event
            } else if (nextEventWithIntersection == null && event.startMinute >= sourceEvent.startMinute) {
                nextEventWithIntersection = event
            }
        }

        // косим предыдущий, что б наш є не наезжал на него
        var previousPosition = -1
        if (previousEventWithIntersection != null) {
            previousPosition = eventList.indexOf(previousEventWithIntersection)
            // If the previous event ends inside the new range, it is cut to end at the new start.
            // If it ends past the new stop, the new event sits inside it, so it is split with
            // separate and the pieces go back at its old position. For example, 0–1440 with a new
            // 600–720 gives separate(600, 720).
            if (previousEventWithIntersection.stopMinute > sourceEvent.startMinute &&
                previousEventWithIntersection.stopMinute <= sourceEvent.stopMinute
            ) {
                previousEventWithIntersection.stopMinute = sourceEvent.startMinute
                previousEventWithIntersection.updateTitle()
            } else if (previousEventWithIntersection.stopMinute > sourceEvent.stopMinute) {
                eventList.remove(previousEventWithIntersection)
                val separatedEvents = previousEventWithIntersection.separate(sourceEvent.startMinute, sourceEvent.stopMinute)
                eventList.addAll(previousPosition, separatedEvents)
            }
        }

        // косим следующий (если он налезает на наше добавляемое)
        if (nextEventWithIntersection != null && nextEventWithIntersection.startMinute < sourceEvent.stopMinute) {
            // For example, a next event of 700–900 with a new event of 600–720 becomes 720–900.
            nextEventWithIntersection.startMinute = sourceEvent.stopMinute
            nextEventWithIntersection.updateTitle()
        }

        // The event goes right after the previous one, or at the front if there is none; after a
        // split it lands after the first piece.
        val insertPosition = previousPosition + 1
        eventList.add(insertPosition, sourceEvent)
    }

    /**
     * The source events are left unchanged; each copy gets the target day.
     */
    private fun copyEventsFromTo(fromEvents: List<BaseScheduleEvent>, toEvents: MutableList<BaseScheduleEvent>, dayTo: Int) {
        for (event in fromEvents) {
            val copy = event.copy()
            copy.scheduleDay = dayTo
            toEvents.add(copy)
        }
    }

    /**
     * A day is valid when its event lengths add up to exactly 1440 minutes and it holds at least
     * four events.
     */
    private fun isDayEventListValid(events: List<BaseScheduleEvent>): Boolean {
        var eventsMinuts = 0
        for (event in events) eventsMinuts += event.stopMinute - event.startMinute
        return eventsMinuts == daySizeMinutes && events.size >= 4
    }

    private fun getPreviousEvent(dayEvents: List<BaseScheduleEvent>, currentEventPos: Int): BaseScheduleEvent? {
        var previousEvent: BaseScheduleEvent? = null
        if (currentEventPos > 0) previousEvent = dayEvents[currentEventPos - 1]
        return previousEvent
    }

    private fun getNextEvent(dayEvents: List<BaseScheduleEvent>, currentEventPosition: Int): BaseScheduleEvent? {
        var nextEvent: BaseScheduleEvent? = null
        if (currentEventPosition < dayEvents.size - 1) nextEvent = dayEvents[currentEventPosition + 1]
        return nextEvent
    }

    private fun isEventEditValid(
        previousEvent: BaseScheduleEvent?,
        currentEvent: BaseScheduleEvent,
        nextEvent: BaseScheduleEvent?
    ): Boolean {
        return !isPreviousEventOverlapped(previousEvent, currentEvent) && !isNextEventOverlapped(nextEvent, currentEvent)
    }

    /**
     * The edit is refused when the new start is at or before the previous event's start, or,
     * below, when the new stop is at or after the next event's stop.
     */
    private fun isPreviousEventOverlapped(previousEvent: BaseScheduleEvent?, currentEvent: BaseScheduleEvent): Boolean {
        return previousEvent != null && currentEvent.startMinute <= previousEvent.startMinute
    }

    private fun isNextEventOverlapped(nextEvent: BaseScheduleEvent?, currentEvent: BaseScheduleEvent): Boolean {
        return nextEvent != null && currentEvent.stopMinute >= nextEvent.stopMinute
    }

    private fun replaceEvent(oldEvent: BaseScheduleEvent, newEvent: BaseScheduleEvent) {
        val dayEvents = getDayEventList(oldEvent.scheduleDay)
        // replace oldEvent with new one
        dayEvents.remove(oldEvent)
        addEventToEventList(newEvent, dayEvents)
        // correct intervals
        for (i in dayEvents.indices) {
            val currentEvent = dayEvents[i]
            if (i == 0) {
                currentEvent.startMinute = EVENT_START_MINUTE
                currentEvent.updateTitle()
            } else {
                val prevEvent = dayEvents[i - 1]
                if (newEvent == prevEvent) {
                    currentEvent.startMinute = prevEvent.stopMinute
                    currentEvent.updateTitle()
                } else {
                    prevEvent.stopMinute = currentEvent.startMinute
                    prevEvent.updateTitle()
                }
            }
            if (i == dayEvents.size - 1) {
                currentEvent.stopMinute = EVENT_STOP_MINUTE
                currentEvent.updateTitle()
            }
        }
    }

    /**
     * Called by editEvent when the edited event is first in its day; the next hook runs when it is
     * last.
     */
    protected abstract fun changePreviousDayLastEvent(currentEvent: BaseScheduleEvent)

    protected abstract fun changeNextDayFirstEvent(currentEvent: BaseScheduleEvent)

    companion object {
        private const val EVENT_START_MINUTE = 0
        private const val EVENT_STOP_MINUTE = 1440

        private const val daySizeMinutes: Int = 1440

        // Returns a new map with the same keys, each list copied through copyList.
        fun copy(scheduleMap: Map<Int, MutableList<BaseScheduleEvent>>): Map<Int, MutableList<BaseScheduleEvent>> {
            val copiedSchedule = createSchedule()
            for ((day, dayEventList) in scheduleMap) copiedSchedule[day] = BaseScheduleEvent.copyList(dayEventList)
            return copiedSchedule
        }

        // The JvmName keeps this extension, which compiles to a static method taking a Map, from
        // clashing with copy(Map) on the JVM.
        @JvmName("copyMap") fun Map<Int, MutableList<BaseScheduleEvent>>.copy() = copy(this)

        // getting a new empty schedule
        val emptySchedule: HashMap<Int, MutableList<BaseScheduleEvent>>
            get() {
                val emptySchedule = createSchedule()
                // add the list of events for each day of the week
                emptySchedule[0] = ArrayList()
                emptySchedule[1] = ArrayList()
                emptySchedule[2] = ArrayList()
                emptySchedule[3] = ArrayList()
                emptySchedule[4] = ArrayList()
                emptySchedule[5] = ArrayList()
                emptySchedule[6] = ArrayList()
                return emptySchedule
            }

        // All maps in this class are created here.
        fun createSchedule(): HashMap<Int, MutableList<BaseScheduleEvent>> {
            return HashMap()
        }
    }
}
