/*
 * Exercises WeeklySchedule.trimEvent directly, without Robolectric. Each test builds a schedule
 * from a few events and trims it with a new event. The result is destructured as (add, remove):
 * the pieces to add and the old events to remove. The second argument is the new event's start
 * day. In every call here, the third argument equals the new event's id, and new pieces are
 * numbered after it, for example 6 and 7 after 5. Events that cross midnight have a stopDay after
 * their startDay and an endTime smaller than their startTime.
 */
package com.welmevik.scheduling

import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.props.WeeklySchedule
import com.welmevik.scheduling.schedulemode.utils.ModeType
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The branches of WeeklySchedule.trimEvent: how a new event splits or trims the events it
 * overlaps (times in seconds of the day, days 0 Monday .. 6 Sunday).
 */
class WeeklyScheduleTrimEventTest {

    /**
     * Converts hours to seconds as a Long; for example, h(23) = 82800.
     */
    private fun h(hours: Int) = hours * 3600L

    /**
     * stopDay defaults to the start day, so only events that cross midnight need to pass it.
     */
    private fun event(id: Int, day: Int, start: Long, end: Long, stopDay: Int = day, mode: Int = 50) =
        EventProps(id, start, ModeType("m$mode", mode), day, stopDay, endTime = end)

    /** (start, end, stopDay) of each piece */
    private fun pieces(list: List<EventProps>) = list.map { Triple(it.startTime, it.endTime, it.stopDay) }

    /**
     * Format 0 unless a test sets it. The events are copied into a fresh mutable list.
     */
    private fun schedule(vararg events: EventProps, weekFormatId: Int = 0) =
        WeeklySchedule(1, weekFormatId, arrayListOf(*events))

    @Test
    fun newEventCoveringTheOldOneReplacesIt() {
        val old = event(1, 0, h(8), h(10))
        // 07:00 to 11:00 covers 08:00 to 10:00 completely, so nothing of the old event survives.
        val (add, remove) = schedule(old).trimEvent(event(5, 0, h(7), h(11)), 0, 5)
        assertEquals(listOf(old), remove)
        assertEquals(emptyList<EventProps>(), add)
    }

    @Test
    fun newEventInsideTheOldOneSplitsIt() {
        val old = event(1, 0, h(8), h(18))
        val (add, remove) = schedule(old).trimEvent(event(5, 0, h(10), h(12)), 0, 5)
        assertEquals(listOf(old), remove)
        // The old 08:00 to 18:00 event is cut around 10:00 to 12:00 into a head and a tail on the
        // same day.
        assertEquals(listOf(Triple(h(8), h(10), 0), Triple(h(12), h(18), 0)), pieces(add))
        assertEquals(listOf(6, 7), add.map { it.id })
    }

    @Test
    fun piecesOfTwoEventsGetTheirOwnIds() {
        val (add, _) = schedule(event(1, 0, h(8), h(12)), event(2, 0, h(14), h(18)))
            .trimEvent(event(5, 0, h(10), h(16)), 0, 5)
        assertEquals(listOf(Triple(h(8), h(10), 0), Triple(h(16), h(18), 0)), pieces(add))
        // Only distinctness is asserted here, not which ids the pieces get.
        assertEquals(2, add.map { it.id }.distinct().size)
    }

    @Test
    fun editingAnEventInsideItselfLeavesNoPieces() {
        val old = event(1, 0, h(8), h(18))
        // The new event has the old one's id 1, so it counts as that event being edited and leaves
        // no pieces of itself.
        val (add, remove) = schedule(old).trimEvent(event(1, 0, h(10), h(12)), 0, 5)
        assertEquals(listOf(old), remove)
        assertEquals(emptyList<EventProps>(), add)
    }

    @Test
    fun newEventOverTheOldStartKeepsItsTail() {
        val old = event(1, 0, h(8), h(12))
        val (add, _) = schedule(old).trimEvent(event(5, 0, h(6), h(9)), 0, 5)
        assertEquals(listOf(Triple(h(9), h(12), 0)), pieces(add))
    }

    @Test
    fun newEventOverTheOldEndKeepsItsHead() {
        val old = event(1, 0, h(8), h(12))
        val (add, _) = schedule(old).trimEvent(event(5, 0, h(10), h(14)), 0, 5)
        assertEquals(listOf(Triple(h(8), h(10), 0)), pieces(add))
    }

    @Test
    fun eventsOfOtherDaysStay() {
        // The old event is on day 1, so a day-0 event leaves it untouched even where the hours
        // overlap.
        val (add, remove) = schedule(event(1, 1, h(8), h(12))).trimEvent(event(5, 0, h(6), h(14)), 0, 5)
        assertEquals(emptyList<EventProps>(), add)
        assertEquals(emptyList<EventProps>(), remove)
    }

    @Test
    fun wrappedNewEventStartingBeforeTheOldOneDropsIt() {
        val old = event(1, 0, h(20), h(21))
        // 19:00 on day 0 to 02:00 on day 1 starts before 20:00 and runs past 21:00, so the old
        // event goes.
        val (add, remove) = schedule(old).trimEvent(event(5, 0, h(19), h(2), stopDay = 1), 0, 5)
        assertEquals(listOf(old), remove)
        assertEquals(emptyList<EventProps>(), add)
    }

    @Test
    fun wrappedNewEventStartingInsideTheOldOneKeepsItsHead() {
        val old = event(1, 0, h(18), h(23))
        val (add, _) = schedule(old).trimEvent(event(5, 0, h(20), h(2), stopDay = 1), 0, 5)
        // Only the part before the new 20:00 start is kept, as 18:00 to 20:00 on day 0.
        assertEquals(listOf(Triple(h(18), h(20), 0)), pieces(add))
    }

    @Test
    fun newEventInsideAWrappedOneSplitsItAtItsStartDay() {
        val old = event(1, 0, h(22), h(2), stopDay = 1)
        // 23:00 to 23:30 falls inside 22:00 to 02:00, leaving a head of 22:00 to 23:00 on day 0
        // and a tail of 23:30 to 02:00 that ends on day 1.
        val (add, remove) = schedule(old).trimEvent(event(5, 0, h(23), h(23) + 1800, stopDay = 0), 0, 5)
        assertEquals(listOf(old), remove)
        assertEquals(listOf(Triple(h(22), h(23), 0), Triple(h(23) + 1800, h(2), 1)), pieces(add))
    }

    @Test
    fun wrappedEventsCoveredOnTheSameStartDayAreReplacedOthersStay() {
        val old = event(1, 0, h(22), h(2), stopDay = 1)
        val covering = event(5, 0, h(21), h(3), stopDay = 1)
        assertEquals(listOf(old), schedule(old).trimEvent(covering, 0, 5).second)
        // a block-wrap format does not take the old event in from its stop day
        val other = event(6, 1, h(21), h(3), stopDay = 2)
        // The old event starts on day 0, and trimming from day 1 under format 3 leaves it
        // untouched.
        assertEquals(emptyList<EventProps>(), schedule(old, weekFormatId = 3).trimEvent(other, 1, 6).second)
    }

    @Test
    fun wrappedNewEventOnAnEmptyDayTrimsTheNextDaySundayRollingToMonday() {
        val monday = event(1, 0, h(1), h(5))
        // Sunday 22:00 to Monday 03:00 wraps from day 6 to day 0, cutting Monday's 01:00 to 05:00
        // event down to 03:00 to 05:00.
        val (add, remove) = schedule(monday).trimEvent(event(5, 6, h(22), h(3), stopDay = 0), 6, 5)
        assertEquals(listOf(monday), remove)
        assertEquals(listOf(Triple(h(3), h(5), 0)), pieces(add))
    }

    @Test
    fun wrappedNewEventTrimsTheNextDayAlsoAfterEventsOfItsStartDay() {
        val monday = event(1, 0, h(6), h(22))
        val tuesday = event(2, 1, h(1), h(5))
        // Monday's 06:00 to 22:00 ends before the new 23:00 start. Only Tuesday's event, starting
        // inside the wrap, is trimmed, to 02:00 to 05:00.
        val (add, remove) = schedule(monday, tuesday).trimEvent(event(5, 0, h(23), h(2), stopDay = 1), 0, 5)
        assertEquals(listOf(tuesday), remove.filter { it.startDay == 1 })
        assertEquals(listOf(Triple(h(2), h(5), 1)), pieces(add.filter { it.startDay == 1 }))
    }

    @Test
    fun aWrappedEventInsideAnotherFromSundayKeepsItsTailOnMonday() {
        val old = event(1, 6, h(22), h(6), stopDay = 0)
        val (add, _) = schedule(old).trimEvent(event(5, 6, h(23), h(2), stopDay = 0), 6, 5)
        // The head stays on Sunday (6), and the tail after 02:00 moves to Monday (0).
        assertEquals(listOf(6, 0), add.map { it.startDay })
    }
}
