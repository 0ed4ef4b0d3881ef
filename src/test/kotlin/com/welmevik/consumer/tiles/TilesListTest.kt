package com.welmevik.consumer.tiles

import androidx.room.Room
import cloud.CloudStandIn
import com.welmevik.consumer.representation.persistence.ConsumerDatabaseProvider
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsDisplayProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsWeatherProps
import com.welmevik.consumer.representation.tiles.tile.view.TilesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The home tab lists the system's tiles with the stand-in's readings, and the tiles are kept
 * in the Room database: shown again without asking the cloud for them, and on disk for the next start.
 */
@RunWith(RobolectricTestRunner::class)
class TilesListTest {
    private lateinit var cloud: CloudStandIn

    @Before
    fun start() { cloud = TilesSession.start() }

    @After
    fun stop() = TilesSession.stop(cloud)

    @Test
    fun tilesShowTheirReadingsAndAreKept() {
        val fragment = TilesFragment()
        TilesSession.host(fragment)
        TilesSession.waitFor {
            fragment.adapter.tileList.map { it.leftOptionProps?.reading }.containsAll(listOf("21.5", "48.2"))
        }
        val tiles = fragment.adapter.tileList
        assertEquals(listOf("Smart guide", "Indoor climate", "Weather", "Hot water"), tiles.map { it.title })
        val indoor = tiles.first { it.type == "indoorClimate" }
        assertEquals("Room temperature", indoor.leftOptionProps?.label)
        assertEquals("21.5", indoor.leftOptionProps?.reading)
        assertEquals("48.2", tiles.first { it.type == "hotWater" }.leftOptionProps?.reading)
        // the weather tile: the outdoor temperature and the system's forecast
        TilesSession.waitFor { fragment.adapter.tileList.any { t -> t.tileDetails.any { it is TileDetailsWeatherProps } } }
        val weather = fragment.adapter.tileList.first { it.type == "weather" }
        assertEquals("4.0", weather.tileDetails.filterIsInstance<TileDetailsDisplayProps>().single().value)
        assertEquals("4", weather.tileDetails.filterIsInstance<TileDetailsWeatherProps>().single().current?.temperature)
        // the list is drawn: the tiles and the add-tile row
        assertEquals(5, fragment.binding.rvTiles.adapter!!.itemCount)

        // opened again, the tiles come from the database; the cloud is asked for their readings only
        val again = TilesFragment()
        TilesSession.host(again)
        TilesSession.waitFor { again.adapter.tileList.size == 4 }
        assertEquals(listOf("Smart guide", "Indoor climate", "Weather", "Hot water"), again.adapter.tileList.map { it.title })
        assertEquals(1, cloud.requestCount("/v2/groups/3b1d2c4e-0001-4a7b-9c2d-5e6f7a8b9c01/tiles"))

        // a new start opens the database file again and finds them there
        val reopened = Room.databaseBuilder(
            RuntimeEnvironment.getApplication(), ConsumerDatabaseProvider::class.java, "consumer_database"
        ).allowMainThreadQueries().build()
        val stored = reopened.tileConfigurationDao.getTileConfigurationList(TilesSession.USER_ID, TilesSession.SYSTEM_ID)
        assertEquals(listOf("smartGuide", "indoorClimate", "weather", "hotWater"), stored.map { it.type })
        assertEquals("21.5", stored[1].leftOption?.parameter?.value)
        reopened.close()
    }
}
