/*
 * A start day and end day held as a value type that can travel through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel agree on a fixed field order: startDay, then endDay.
 */
package com.welmevik.scheduling.schedulemode.schedule.props

import android.os.Parcel
import android.os.Parcelable

class DayRange(
    val startDay: Int,
    val endDay: Int
) : Parcelable {

    /**
     * This order is the whole format: createFromParcel reads two ints back by position, so
     * swapping these writes would silently swap the days.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(startDay)
            writeInt(endDay)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayRange) return false

        if (startDay != other.startDay) return false
        if (endDay != other.endDay) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startDay.hashCode()
        // Int.hashCode is the value itself, so startDay 1 and endDay 5 give 1 * 31 + 5 = 36.
        result = ((result * 31) + endDay.hashCode())
        return result
    }

    override fun toString(): String {
        return "DayRange(startDay=$startDay, endDay=$endDay)"
    }

    companion object CREATOR : Parcelable.Creator<DayRange> {
        override fun createFromParcel(parcel: Parcel): DayRange {
            // Kotlin evaluates arguments left to right, so the first readInt becomes startDay and
            // the second becomes endDay, matching the write order.
            return DayRange(parcel.readInt(), parcel.readInt())
        }
        override fun newArray(size: Int): Array<DayRange?> {
            return arrayOfNulls(size)
        }
    }
}
