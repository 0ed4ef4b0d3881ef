/*
 * Describes one alarm notification as a data class that Android can pass between components inside
 * a Parcel. writeToParcel flattens the fields in declaration order, and the CREATOR companion
 * rebuilds an item by reading them back in that same order, so both sides must change together.
 */
package com.welmevik.notifications.props

import android.os.Parcel
import android.os.Parcelable

data class NotificationItem(
    var alarmId: String,
    var notificationId: String,
    var deviceId: String,
    @JvmField val header: String?,
    @JvmField val equipName: String,
    val creationDate: String,
    @JvmField val date: String,
    @JvmField val description: String?,
    var status: Boolean,
    @JvmField val code: String,
    var archived: Boolean,
    @JvmField val severity: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NotificationItem> {
        /**
         * Reads fields in exactly the order writeToParcel writes them; each !! throws if a
         * non-null field comes back null, while header and description may stay null.
         */
        override fun createFromParcel(parcel: Parcel): NotificationItem {
            return NotificationItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NotificationItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(alarmId)
        out.writeString(notificationId)
        out.writeString(deviceId)
        out.writeString(header)
        out.writeString(equipName)
        out.writeString(creationDate)
        out.writeString(date)
        out.writeString(description)
        // Booleans travel as ints, 1 for true and 0 for false, and any nonzero value reads back as
        // true.
        out.writeInt(if (status) 1 else 0)
        out.writeString(code)
        out.writeInt(if (archived) 1 else 0)
        out.writeInt(severity)
    }

    override fun describeContents(): Int {
        return 0
    }
}
