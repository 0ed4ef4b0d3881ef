/*
 * Holds a region's name and code and writes them to a Parcel as two strings. createFromParcel
 * reads them back in the same order, and CountryProps calls both to nest regions inside a country.
 */
package address.selectcountry.props

import android.os.Parcel
import android.os.Parcelable

/**
 * Used for properties used by Region Component.
 */
data class RegionProps(val regionName: String, val regionCode: String)  : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(regionName)
            out.writeString(regionCode)
        }

    companion object CREATOR : Parcelable.Creator<RegionProps> {
        override fun createFromParcel(parcel: Parcel) =
            RegionProps(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<RegionProps>(size)
    }
}
