/*
 * Holds the details entered for one product registration and lets Android pass them between
 * screens as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in the
 * same order and with the same types, because a Parcel is read strictly in sequence.
 */
package com.welmevik.productregistration.manual.props

import android.os.Parcel
import android.os.Parcelable

data class RegistrationData(
    val serialNumber: String,
    val operatingTime: Int,
    val productName: String,
    val customerName: String,
    val installerName: String,
    val installerServicePartnerId: String?,
    val installationDate: String,
    val phoneNumber: String
) : Parcelable {
    /**
     * Every string except installerServicePartnerId is asserted non-null, so a null in any of
     * those slots throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serialNumber)
        parcel.writeInt(operatingTime)
        parcel.writeString(productName)
        parcel.writeString(customerName)
        parcel.writeString(installerName)
        parcel.writeString(installerServicePartnerId)
        parcel.writeString(installationDate)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RegistrationData> {
        override fun createFromParcel(parcel: Parcel): RegistrationData {
            return RegistrationData(parcel)
        }

        override fun newArray(size: Int): Array<RegistrationData?> {
            return arrayOfNulls(size)
        }
    }

}
