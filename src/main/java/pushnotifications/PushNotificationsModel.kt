/*
 * Parcelable holder of a message string and a list of ints. writeToParcel writes the string, then
 * the list size, then each int. The Parcel constructor reads them back in that same order, so the
 * two must change together. CREATOR lets Android rebuild instances from a Parcel.
 */
package pushnotifications

import android.os.Parcel
import android.os.Parcelable

data class PushNotificationsModel(
    val message: String,
    val list: List<Int>
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        arrayListOf<Int>().apply {
            // The int just read is the element count written by writeToParcel; the repeat block
            // then reads that many ints.
            repeat(parcel.readInt()) {
                add(parcel.readInt())
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeInt(list.size)
        repeat(list.size) { index ->
            parcel.writeInt(list[index])
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushNotificationsModel> {
        override fun createFromParcel(parcel: Parcel): PushNotificationsModel {
            return PushNotificationsModel(parcel)
        }

        override fun newArray(size: Int): Array<PushNotificationsModel?> {
            return arrayOfNulls(size)
        }
    }
}
