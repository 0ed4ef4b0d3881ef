/*
 * Holds one weekly schedule's events and settings, and works out how placing a new event changes
 * the events it overlaps. trimEvent picks the events tied to a given day and sorts each pair of
 * new and old event into one of four cases, by which of the two wraps. It returns new pieces to
 * add plus old events to remove. It never leaves eventList changed, though it swaps the list
 * briefly during its recursive pass for the part of a wrapped event after midnight. isBlockWrap,
 * which comes from weekFormatId, changes which events are picked and which cases apply.
 * getNextEventId reorders eventList by id, so anyone relying on list order sees it sorted
 * afterwards.
 */
package com.welmevik.scheduling.schedulemode.schedule.props

import com.welmevik.scheduling.schedulemode.utils.EventType
import com.welmevik.scheduling.schedulemode.utils.WeekFormat

/**
 * Every constructor value has a default, so a bare schedule has id 0, week format id 0 (not block
 * wrap) and no events.
 */
class WeeklySchedule(
    val scheduleId: Int = 0,
    var weekFormatId: Int = 0,
    var eventList: ArrayList<EventProps> = ArrayList()
) {
    /**
     * Declared outside the constructor, so it must be set after creation; it still takes part in
     * equals, hashCode and toString.
     */
    var isEndTimeEnabled: Boolean = false

    override fun toString(): String {
        return "WeeklySchedule(scheduleId=$scheduleId, weekFormatId=$weekFormatId, eventList=$eventList, isEndTimeEnabled=$isEndTimeEnabled)"
    }

    /**
     * Returns one past the highest id, or 1 when there are no events; for example ids 3, 7 and 5
     * give 8. The sort works in place on eventList, so it changes the order every holder of that
     * list sees.
     */
    fun getNextEventId(): Int {
        if (eventList.isNotEmpty()) {
            if (eventList.size > 1) {
                eventList.sortBy { event -> event.id }
            }
            return eventList.last().id + 1
        }
        return 1
    }

    /**
     * A weekFormatId that matches no constant falls back to FORMAT_INDIVIDUAL_DAYS instead of
     * failing.
     */
    fun getWeekFormat(): WeekFormat {
        for (format in WeekFormat.values()) {
            if (format.id == weekFormatId) {
                return format
            }
        }
        return WeekFormat.FORMAT_INDIVIDUAL_DAYS
    }

    /**
     * Mixes the same four values that equals compares, using the usual multiply-by-31 scheme, so
     * equal schedules hash alike.
     */
    override fun hashCode(): Int {
        var result = scheduleId.hashCode()
        result = 31 * result + weekFormatId.hashCode()
        result = 31 * result + eventList.hashCode()
        result = 31 * result + (if (isEndTimeEnabled) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeeklySchedule) return false
        if (scheduleId != other.scheduleId) return false
        if (weekFormatId != other.weekFormatId) return false
        // List equality is element by element in order, so the same events in another order make
        // two schedules unequal; a getNextEventId call can change that order.
        if (eventList != other.eventList) return false
        if (isEndTimeEnabled != other.isEndTimeEnabled) return false
        return true
    }

    /**
     * Any nonzero week format id counts as block wrap. In trimEvent this stops wrapped events from
     * being picked by their stop day and turns off the after-midnight pass.
     */
    fun isBlockWrap() = weekFormatId != 0

    companion object {
        @JvmStatic
        fun performOperationIfDifferentEvent(
            newEvent: EventProps,
            previousEvent: EventProps,
            operation: () -> Unit
        ) {
            // When the ids match, the existing event and the new one are the same event, so its
            // pieces are skipped and only the removal made by the caller stands.
            if (newEvent.id != previousEvent.id) {
                operation()
            }
        }
    }

    /**
     * Returns the events to add first and the events to remove second. The pieces cut from the
     * first existing event get ids eventId + 1 and eventId + 2, those of the next event the two ids
     * after, and so on, so no two pieces share an id.
     */
    fun trimEvent(
        newEvent: EventProps,
        day: Int,
        eventId: Int
    ): Pair<ArrayList<EventProps>, ArrayList<EventProps>> {
        val eventsToReplace = arrayListOf<EventProps>()
        val eventsToAdd = arrayListOf<EventProps>()

        // Next id to hand out. It moves by 2 after each existing event whether or not pieces were
        // made, so ids may leave gaps.
        var id = eventId + 1

        // Picks events that start on day. Outside block wrap it also picks non-blank wrapped
        // events that stop on day.
        val list = eventList.filter { event ->
            event.startDay == day
                    || (event.isWrapped() && event.stopDay == day && !isBlockWrap()
                    && event.eventType != EventType.BLANK)
        }
        list.forEach { event ->
            val eventState = if (!event.isWrapped() && !newEvent.isWrapped()) {
                EventState.BOTH_EVENT_NOT_WRAPPED
            } else if (newEvent.isWrapped() && !event.isWrapped()) {
                EventState.NEW_EVENT_WRAPPED
            } else if (!newEvent.isWrapped() && event.isWrapped()) {
                EventState.PREVIOUS_EVENT_WRAPPED
            } else {
                EventState.BOTH_EVENT_WRAPPED
            }
            val oldStartTime = event.startTime
            val oldEndTime = event.endTime
            val startTime = newEvent.startTime
            val endTime = newEvent.endTime

            when (eventState) {
                /**
                 * All events should be processed successfully as both of them don't wrap.
                 */
                EventState.BOTH_EVENT_NOT_WRAPPED -> {
                    //conflict
                    if (startTime <= oldStartTime && endTime >= oldEndTime) {
                        // The new event covers the old one fully, so the old one is removed and
                        // nothing of it is kept.
                        eventsToReplace.add(event)
                    } else if (startTime > oldStartTime && endTime < oldEndTime) {
                        // Example: old 36000 to 50400 and new 39600 to 43200 give pieces 36000 to
                        // 39600 (id) and 43200 to 50400 (id + 1). Each piece keeps the old event's
                        // other fields.
                        eventsToReplace.add(event)
                        performOperationIfDifferentEvent(newEvent, event) {
                            eventsToAdd.add(event.copy(id = id, endTime = startTime))
                            eventsToAdd.add(event.copy(id = id + 1, startTime = endTime))
                        }
                        // the new event lies inside the old one, nothing else to trim
                        return Pair(eventsToAdd, eventsToReplace)
                    } else if (oldStartTime + 1 <= endTime && endTime < oldEndTime) {
                        // The new event overlaps the start of the old one, so the part after the
                        // new end is kept. For whole-number times, oldStartTime + 1 <= endTime
                        // means the same as endTime > oldStartTime.
                        eventsToReplace.add(event)
                        performOperationIfDifferentEvent(newEvent, event) {
                            eventsToAdd.add(event.copy(id = id, startTime = endTime))
                        }
                    } else if (oldStartTime + 1 <= startTime && startTime < oldEndTime) {
                        // The new event overlaps the end of the old one, so the part before the
                        // new start is kept. An old event that does not overlap matches no branch
                        // and stays.
                        eventsToReplace.add(event)
                        performOperationIfDifferentEvent(newEvent, event) {
                            eventsToAdd.add(event.copy(id = id, endTime = startTime))
                        }
                    }
                }
                /**
                 * Now, I will consider with previous being wrapped and new event not wrapped.
                 * Process all the cases in this scenario.
                 */
                EventState.PREVIOUS_EVENT_WRAPPED -> {
                    // single event wrapped and existing wrapped and new event startTime is 00:00 while prev event end time is 24:00
                    if (!isBlockWrap() && startTime == 0L && oldEndTime == 86400L) {
                        eventsToReplace.add(event)
                    } else if (isBlockWrap() && endTime < oldEndTime) {
                        eventsToReplace.add(event)
                        // In block wrap, a new event that ends before the old end splits the old
                        // one. The head now ends on its own start day at the new start time. The
                        // tail keeps the old stop day and end, and starts at the new end time.
                        performOperationIfDifferentEvent(newEvent, event) {
                            eventsToAdd.add(
                                event.copy(
                                    id = id,
                                    stopDay = event.startDay,
                                    endTime = startTime
                                )
                            )
                            eventsToAdd.add(event.copy(id = id + 1, startTime = endTime))
                        }
                    } else if (startTime < oldStartTime && !isBlockWrap() && event.stopDay == newEvent.startDay) {
                        //newEvent = single event with start day 0,start Time= 00:01 and endtime 00:30; old event = 13:20 to 11:30
                        if (event.isWrapped()
                            && event.stopDay == newEvent.startDay
                            && newEvent.endTime <= event.endTime
                        ) {
                            // The old event reaches into the new event's start day, and the new
                            // one ends no later than the old end. The head stops on that day at
                            // the new start, and the tail also begins on that day, at the new end.
                            eventsToReplace.add(event)
                            performOperationIfDifferentEvent(newEvent, event) {
                                //startday = start day of old Event, stopday = new event start day, stoptime = new event start time
                                eventsToAdd.add(
                                    event.copy(
                                        id = id,
                                        stopDay = newEvent.startDay,
                                        endTime = startTime
                                    )
                                )
                                eventsToAdd.add(
                                    event.copy(
                                        id = id + 1,
                                        startTime = endTime,
                                        startDay = newEvent.startDay
                                    )
                                )
                            }
                        }
                    } else if (startTime < oldStartTime && endTime < oldEndTime && isBlockWrap()) {
                        eventsToReplace.add(event)
                        performOperationIfDifferentEvent(newEvent, event) {
                            //adding existing event ending on its start day, endtime = previous end time
                            eventsToAdd.add(
                                event.copy(
                                    id = id,
                                    stopDay = event.startDay,
                                    endTime = oldEndTime
                                )
                            )
                            //new wrapped event
                            val stopDay = newEvent.stopDay
                            eventsToAdd.add(
                                event.copy(
                                    id = id + 1,
                                    startTime = startTime,
                                    startDay = newEvent.startDay,
                                    stopDay = stopDay,
                                    endTime = endTime
                                )
                            )
                        }
                    } else if (startTime > oldStartTime) {
                        //newEvent = single event with start day = 0, old event = day = 0  13:20 to 13:30
                        if (newEvent.startDay == event.startDay) {
                            // If the start days differ, this branch still takes the case, so no
                            // later branch runs and the old event stays as it is.
                            eventsToReplace.add(event)
                            performOperationIfDifferentEvent(newEvent, event) {
                                // The head keeps the old start and now ends on its start day at
                                // the new start time. The tail starts at the new end and keeps the
                                // old stop day and end time.
                                eventsToAdd.add(
                                    event.copy(
                                        id = id,
                                        stopDay = event.startDay,
                                        endTime = startTime
                                    )
                                )
                                eventsToAdd.add(event.copy(id = id + 1, startTime = endTime))
                            }
                        }
                    } else if (isBlockWrap() && endTime > oldStartTime && startTime < oldEndTime) {
                        // old = fri 15:00 by 00:10; new event = fri 17:00 to 21:00
                        eventsToReplace.add(event)
                        performOperationIfDifferentEvent(newEvent, event) {
                            eventsToAdd.add(
                                event.copy(
                                    id = id,
                                    startTime = endTime,
                                    endTime = startTime
                                )
                            )
                        }
                    } else if (isBlockWrap() && startTime < oldEndTime && endTime >= oldEndTime && oldStartTime < endTime) {
                        eventsToReplace.add(event)
                        performOperationIfDifferentEvent(newEvent, event) {
                            //old event = mon 10:00 by tue 07:50, new event = mon 01:00 by mon 22:00
                            eventsToAdd.add(event.copy(id = id, startTime = endTime))
                        }
                    } else if (startTime <= oldStartTime && oldStartTime < endTime) {
                        // The new event starts at or before the old start and ends after it, so
                        // only the old part from the new end onward is kept, with its days
                        // unchanged.
                        eventsToReplace.add(event)
                        performOperationIfDifferentEvent(newEvent, event) {
                            eventsToAdd.add(event.copy(id = id, startTime = endTime))
                        }
                    }
                }
                /**
                 * Now, I will consider with previous not wrapped and new event wrapped.
                 * Process all the cases in this scenario.
                 */
                EventState.NEW_EVENT_WRAPPED -> {
                    // Only a new event that starts after the old start can leave part of the old
                    // one, and in block wrap only if it also ends before the old end. Every other
                    // pair falls to the else below, which removes the old event whole. Outside
                    // block wrap, a wrapped new event covers the rest of its start day from its
                    // start time on.
                    if (startTime > oldStartTime && (endTime < oldEndTime || !isBlockWrap())) {
                        if (isBlockWrap() && endTime > oldStartTime && startTime < oldEndTime) {
                            eventsToReplace.add(event)
                            //oldEvent = day = 0 0:10 by sat 7:30,
                            performOperationIfDifferentEvent(newEvent, event) {
                                eventsToAdd.add(
                                    event.copy(
                                        id = id,
                                        startTime = endTime,
                                        endTime = startTime
                                    )
                                )
                            }
                        } else if (isBlockWrap() && endTime > oldStartTime && endTime < oldEndTime) {
                            // Reached in block wrap when the new event starts at or after the old
                            // end and ends inside the old event, so the old part after the new end
                            // is kept.
                            eventsToReplace.add(event)
                            performOperationIfDifferentEvent(newEvent, event) {
                                eventsToAdd.add(event.copy(id = id, startTime = endTime))
                            }
                        } else if (oldStartTime + 1 <= startTime && startTime < oldEndTime) {
                            // Outside block wrap this is the usual case: the new event starts
                            // inside the old one, which is cut to end at the new start. A new
                            // start at or after the old end leaves the old event as it is.
                            eventsToReplace.add(event)
                            performOperationIfDifferentEvent(newEvent, event) {
                                eventsToAdd.add(event.copy(id = id, endTime = startTime))
                            }
                        }
                    } else {
                        eventsToReplace.add(event)
                    }
                }
                /**
                 * Now, I will consider with previous and new event wrapped.
                 * Process all the cases in this scenario.
                 */
                EventState.BOTH_EVENT_WRAPPED -> {
                    if (endTime >= oldEndTime && startTime <= oldStartTime) {
                        // A covering new event removes the old one only when both start on the
                        // same day; otherwise the old event is left alone.
                        if (newEvent.startDay == event.startDay) {
                            eventsToReplace.add(event)
                        }
                    } else if (endTime < oldEndTime && startTime > oldStartTime) {
                        //split the old event: first part ends at the new start time, second part starts the next day at the new end time
                        eventsToReplace.add(event)
                        performOperationIfDifferentEvent(newEvent, event) {
                            eventsToAdd.add(
                                event.copy(
                                    id = id,
                                    stopDay = event.startDay,
                                    endTime = startTime
                                )
                            )
                            // Start day 6 rolls over to 0, so an old event that starts on day 6
                            // gets a tail starting on day 0 at the new end time.
                            eventsToAdd.add(
                                event.copy(
                                    id = id + 1,
                                    startTime = endTime,
                                    startDay = if (event.startDay == 6) 0 else event.startDay + 1
                                )
                            )
                        }
                    } else if (endTime < oldEndTime) {
                        // The new event starts at or before the old start and ends earlier, so the
                        // kept tail begins on the old stop day at the new end time.
                        eventsToReplace.add(event)
                        performOperationIfDifferentEvent(newEvent, event) {
                            eventsToAdd.add(
                                event.copy(
                                    id = id,
                                    startTime = endTime,
                                    startDay = event.stopDay
                                )
                            )
                        }
                    } else {
                        // Remaining case: the new event starts after the old start and ends at or
                        // after the old end. Only the head is kept, now stopping on its start day
                        // at the new start time.
                        eventsToReplace.add(event)
                        performOperationIfDifferentEvent(newEvent, event) {
                            eventsToAdd.add(
                                event.copy(
                                    id = id,
                                    stopDay = event.startDay,
                                    endTime = startTime
                                )
                            )
                        }
                    }
                }
            }
            // Two ids are reserved for each existing event, which matches the most pieces any
            // branch makes from one event.
            id += 2
        }
        // A wrapped new event crosses midnight, so the part after midnight is trimmed against the
        // next day, leaving out events already handled on its start day. Day 6 rolls over to 0, the copy
        // runs from 0 to the original endTime, and its pieces get ids after those used above.
        if (newEvent.isWrapped() && !isBlockWrap() && newEvent.endTime > 0L) {
            val newDate = if (day == 6) 0 else day + 1
            // The after-midnight part is handled only when the end time is at or before the start
            // time. For example, start 79200 and end 7200 give a copy that runs from 0 to 7200 on
            // the next day.
            if (newEvent.endTime <= newEvent.startTime) {
                val allEvents = eventList
                // Events are left out by identity rather than equals, so only the very objects
                // already processed are skipped. Equal copies elsewhere in the list can still be
                // trimmed.
                eventList = ArrayList(allEvents.filter { event -> list.none { it === event } })
                // The recursive call builds its own pick from eventList, which is why the list is
                // swapped just before the call.
                val (addList, replaceList) = trimEvent(
                    newEvent.copy(
                        startTime = 0,
                        startDay = newDate,
                        stopDay = newDate,
                        endTime = newEvent.endTime
                    ), newDate, id
                )
                // Puts the full list back so the schedule is unchanged after the call. The
                // recursive results are then merged into the same add and remove lists.
                eventList = allEvents
                eventsToAdd.addAll(addList)
                eventsToReplace.addAll(replaceList)
            }
        }
        return Pair(eventsToAdd, eventsToReplace)
    }
}
