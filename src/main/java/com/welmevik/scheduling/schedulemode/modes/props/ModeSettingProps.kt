/*
 * Pairs a setting id with its value and passes both through a Parcel as two ints.
 */
package com.welmevik.scheduling.schedulemode.modes.props

import android.os.Parcel
import android.os.Parcelable

data class ModeSettingProps(
        val settingId: Int,
        val value: Int)
: Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        /**
         * settingId is written first and value second, matching the argument order in which
         * createFromParcel reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(settingId)
                dest.writeInt(value)
        }

        companion object CREATOR : Parcelable.Creator<ModeSettingProps> {
                override fun createFromParcel(parcel: Parcel): ModeSettingProps {
                        return ModeSettingProps(parcel.readInt(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<ModeSettingProps?> {
                        return arrayOfNulls(size)
                }
        }
}
