/*
 * Moves a schedule mode, made of an optional id, a name, its settings and a selection flag,
 * through a Parcel and rebuilds it in CREATOR by reading the fields in the order they were
 * written.
 */
package com.welmevik.scheduling.schedulemode.modes.props

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ScheduleModeProps(
    val modeId: Int?,
    @JvmField val name: String,
    val settings: ArrayList<ModeSettingProps>,
    @JvmField var selected: Boolean
): Parcelable{
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the id; a missing id writes only the flag
        if (modeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(modeId)
        }
        out.writeString(name)
        out.writeInt(settings.size)
        // Settings are written inline with no class header, so the reader must build them directly
        // with ModeSettingProps.CREATOR rather than readParcelable.
        settings.forEach { modeSettingProps -> modeSettingProps.writeToParcel(out, flags) }
        out.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ScheduleModeProps> {
        override fun createFromParcel(parcel: Parcel): ScheduleModeProps {
            // The presence flag decides whether an id follows: a parcel holding 1 then 7 yields id
            // 7, while 0 yields null and consumes no further int.
            val modeId = if (parcel.readInt() == 0) null else parcel.readInt()
            // The non-null assertion throws if the parcel holds a null string at this position.
            val name = parcel.readString()!!
            val size = parcel.readInt()
            val modeSettingList = ArrayList<ModeSettingProps>(size)
            for (i in 0 until size) {
                modeSettingList.add(ModeSettingProps.CREATOR.createFromParcel(parcel))
            }

            val selected = parcel.readInt() != 0

            return ScheduleModeProps(modeId, name, modeSettingList, selected)
        }

        override fun newArray(size: Int) = arrayOfNulls<ScheduleModeProps>(size)
    }
}
