package com.welmevik.devicediscovery.connectioninfo

import android.os.Parcel
import android.os.Parcelable

/**
 * A device's serial number and the connection string (token) it is paired with, as read from its
 * QR code, entered by hand or fetched from the device.
 */
data class ConnectionInfoModel(val serialNumber: String, val connectionString: String) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serialNumber)
        parcel.writeString(connectionString)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConnectionInfoModel> {
        override fun createFromParcel(parcel: Parcel): ConnectionInfoModel = ConnectionInfoModel(parcel)
        override fun newArray(size: Int): Array<ConnectionInfoModel?> = arrayOfNulls(size)
    }
}
