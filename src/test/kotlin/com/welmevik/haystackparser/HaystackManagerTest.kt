/*
 * Parses a two-record text with HaystackManager.parseHaystackFile and checks the entities it
 * returns: refs, markers, quoted strings, numbers with units and indented continuation lines. The
 * manager's mList is also checked to hold the same list.
 */
package com.welmevik.haystackparser

import com.welmevik.haystackparser.utils.HaystackManager
import com.welmevik.haystackparser.valuetypes.HaystackNumber
import com.welmevik.haystackparser.valuetypes.HaystackString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HaystackManagerTest {

    /**
     * The two records are split by the --- line. The first has a quoted value followed by a //
     * remark; the second ends in doc: with two indented lines.
     */
    private val trio = """
        id: @p:s-1
        dis: "Outdoor temp" // shown name
        point
        curVal: 21.5kW
        ---
        id: @e:1
        equip
        doc:
          line one
          line two
    """.trimIndent()

    @Test
    fun parsesRecordsWithRefsMarkersNumbersAndMultiLineStrings() {
        val manager = HaystackManager()
        val entities = manager.parseHaystackFile(trio, "device-1")!!

        assertEquals(2, entities.size)
        val point = entities[0]
        // The leading @ of the ref is not part of entityId's value.
        assertEquals("p:s-1", point.entityId?.value)
        assertTrue(point.hasMarker("point"))
        assertEquals("Outdoor temp", (point.tags["dis"] as HaystackString).value)
        // The kW unit is not part of the stored number, so 21.5kW reads as 21.5.
        assertEquals(21.5, (point.tags["curVal"] as HaystackNumber).value!!, 0.0)

        val equip = entities[1]
        assertTrue(equip.hasMarker("equip"))
        assertEquals("line one\nline two", (equip.tags["doc"] as HaystackString).value)
        // Parsing also leaves its result in mList, equal to the returned list.
        assertEquals(entities, manager.mList.value)
    }

    @Test
    fun continuationLinesThatReadAsNumbersStayText() {
        // The indented 2024 under doc: is joined into the text; it is not read as a number.
        val entities = HaystackManager().parseHaystackFile("id: @e:1\nequip\ndoc:\n  2024\n  serviced", "device-1")!!
        assertEquals("2024\nserviced", (entities[0].tags["doc"] as HaystackString).value)
    }
}
