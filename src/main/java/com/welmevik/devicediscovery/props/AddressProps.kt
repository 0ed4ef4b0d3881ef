/*
 * Makes a postal address Parcelable by writing its five strings and then the optional country, in
 * an order the Parcel constructor reads back exactly.
 */
package com.welmevik.devicediscovery.props

import address.selectcountry.props.CountryProps
import android.os.Parcel
import android.os.Parcelable

data class AddressProps(
    val lineOne: String,
    val lineTwo: String,
    val postalCode: String,
    val city: String,
    val region: String,
    val country: CountryProps?
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. Each readString()!! throws if
     * the parcel holds a null string there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(AddressProps::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(lineOne)
            writeString(lineTwo)
            writeString(postalCode)
            writeString(city)
            writeString(region)
            writeParcelable(country, flags)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressProps> {
        override fun createFromParcel(parcel: Parcel): AddressProps {
            return AddressProps(parcel)
        }

        override fun newArray(size: Int): Array<AddressProps?> {
            return arrayOfNulls(size)
        }
    }
}
