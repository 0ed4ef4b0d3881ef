/*
 * Makes a discovered device Parcelable as a flat sequence of fields, and embeds the optional
 * address inline after a presence marker. writeToParcel and the Parcel constructor must keep the
 * same field order and encodings, or every later field is read from the wrong position.
 */
package com.welmevik.devicediscovery.props

import android.os.Parcel
import android.os.Parcelable
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceType

data class DeviceProps(
    val id: String,
    @JvmField val name: String,
    val manufacturer: String,
    val url: String,
    var isPresentInGroup: Boolean,
    val groupId: String,
    val deviceType: DeviceType,
    val connectionString: String,
    val offlineToken: String,
    val latitude: String?,
    val longitude: String?,
    val address: AddressProps?
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes. The non-null fields use readString()!! and throw if
     * a null string is found, while latitude and longitude may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        DeviceType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else AddressProps.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(manufacturer)
            writeString(url)
            writeInt(if (isPresentInGroup) 1 else 0)
            writeString(groupId)
            writeString(deviceType.name)
            writeString(connectionString)
            writeString(offlineToken)
            writeString(latitude)
            writeString(longitude)
            // The 0 or 1 marker must match the check in the Parcel constructor, since the address
            // is written inline without Parcel's own null handling.
            if (address == null) {
                writeInt(0)
            } else {
                writeInt(1)
                address.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceProps> {
        override fun createFromParcel(parcel: Parcel): DeviceProps {
            return DeviceProps(parcel)
        }

        override fun newArray(size: Int): Array<DeviceProps?> {
            return arrayOfNulls(size)
        }
    }
}
