package com.welmevik.consumer.representation.tiles.tile.props

/**
 * The chart ranges of a tile; days is how far the range reaches, and the resolution the data
 * points are asked for in.
 */
enum class DateRange(val days: Int) {
    TODAY(0),
    TOMORROW(1),
    DAY(1),
    WEEK(7),
    MONTH(30),
    YEAR(365)
}
