package com.welmevik.productregistration.scanner

import android.os.Parcel
import android.os.Parcelable

/**
 * What a product's QR code holds for the manual form (see QRCodeParser's product registration
 * code): serial number, operating time and product name.
 */
data class RegistrationQRCodeResponse(
    val serialNumber: String,
    val operatingTime: String,
    val productName: String
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serialNumber)
        parcel.writeString(operatingTime)
        parcel.writeString(productName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RegistrationQRCodeResponse> {
        override fun createFromParcel(parcel: Parcel) = RegistrationQRCodeResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RegistrationQRCodeResponse>(size)
    }
}
