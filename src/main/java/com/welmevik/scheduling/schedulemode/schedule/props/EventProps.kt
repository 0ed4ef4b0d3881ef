/*
 * A single scheduled event that can be passed through an Android Parcel: its start and end times,
 * mode, day span, type and enabled flag. writeToParcel and CREATOR.createFromParcel must read and
 * write the same fields in the same order. Equality and hashing deliberately use only the times
 * and the mode id.
 */
package com.welmevik.scheduling.schedulemode.schedule.props

import android.os.Parcel
import android.os.Parcelable
import com.welmevik.scheduling.schedulemode.utils.EventType
import com.welmevik.scheduling.schedulemode.utils.ModeType

/**
 * Because equals and hashCode are overridden, the data class keeps only its generated copy,
 * componentN and toString, and toString still prints every field.
 */
data class EventProps(
    var id: Int,
    var startTime: Long,
    var mode: ModeType,
    val startDay: Int,
    var stopDay: Int,
    var eventType: EventType = EventType.SCHEDULED,
    var endTime: Long = -1L,
    var isEnabled : Boolean = true
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(id)
            writeLong(startTime)
            // ModeType serialises itself at this position, and createFromParcel reads it back at
            // the same point, so its read must consume exactly what this write produced.
            mode.writeToParcel(this,flags)
            writeInt(startDay)
            writeInt(stopDay)
            // Stored by constant name and restored with valueOf, which throws
            // IllegalArgumentException if the name no longer matches a constant.
            writeString(eventType.name)
            writeLong(endTime)
            // The Boolean is stored as 1 or 0 and restored as true for any nonzero value.
            writeInt(if (isEnabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventProps> {
        override fun createFromParcel(parcel: Parcel): EventProps {
            // The argument order mirrors writeToParcel exactly, and each !! throws
            // NullPointerException if a null is read back.
            return EventProps(
                parcel.readInt(),
                parcel.readLong(),
                ModeType.CREATOR.createFromParcel(parcel)!!,
                parcel.readInt(),
                parcel.readInt(),
                EventType.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<EventProps?> {
            return arrayOfNulls(size)
        }
    }

    // Events count as equal when their start time, end time and mode match.
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // Ignores id, days, eventType and isEnabled, as does hashCode.
        return if (other is EventProps) {
            // Modes are matched only by modeId, so two ModeType objects that differ in other
            // fields still count as the same mode.
            this.startTime == other.startTime &&
                    this.endTime == other.endTime &&
                    this.mode.modeId == other.mode.modeId
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = ((result * 31) + endTime.hashCode())
        result = ((result * 31) + mode.modeId.hashCode())
        return result
    }

    // True when the end time is not after the start time.
    fun isWrapped() = startTime >= endTime

}
