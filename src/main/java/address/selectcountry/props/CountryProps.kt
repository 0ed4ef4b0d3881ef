/*
 * Holds a country's name, three code strings and its regions, and flattens them into an Android
 * Parcel so they can pass between components. writeToParcel writes the four strings, then the
 * region count, then each region through RegionProps. CREATOR reads them back in exactly that
 * order, so both sides must change together.
 */
package address.selectcountry.props

import android.os.Parcel
import android.os.Parcelable

/**
 * Used for properties used by Country component.
 */

data class CountryProps(val countryName: String, val countryCode: String, val countryCode2Alpha: String, val countryCode3Alpha: String, @JvmField val regions: List<RegionProps>) : Parcelable {
    /** The Java bindings read the regions both as the field and by this getter. */
    fun getRegions(): List<RegionProps> = regions

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(countryName)
        out.writeString(countryCode)
        out.writeString(countryCode2Alpha)
        out.writeString(countryCode3Alpha)
        // The count tells createFromParcel how many regions follow; two regions write 2, then two
        // name/code string pairs.
        out.writeInt(regions.size)
        regions.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<CountryProps> {
        override fun createFromParcel(parcel: Parcel): CountryProps {
            // The !! throws if a null string was read, so every field must be written non-null.
            val countryName = parcel.readString()!!
            val countryCode = parcel.readString()!!
            val countryCode2Alpha = parcel.readString()!!
            val countryCode3Alpha = parcel.readString()!!
            val regionsSize = parcel.readInt()
            val regions = ArrayList<RegionProps>(regionsSize)
            for (i in 0 until regionsSize) {
                regions.add(RegionProps.CREATOR.createFromParcel(parcel))
            }
            return CountryProps(countryName, countryCode, countryCode2Alpha, countryCode3Alpha, regions)
        }

        override fun newArray(size: Int) = arrayOfNulls<CountryProps>(size)
    }
}
