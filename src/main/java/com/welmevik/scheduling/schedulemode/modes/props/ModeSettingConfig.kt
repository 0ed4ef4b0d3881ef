/*
 * Holds one mode setting's range, step, scale, decimals, unit and optional option group, plus
 * expand and rotation state, and writes itself to and from a Parcel. The ISettingDetail accessors
 * map rotation to imageRotation and visibility to isExpanded.
 */
package com.welmevik.scheduling.schedulemode.modes.props

import android.os.Parcel
import android.os.Parcelable

import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

class ModeSettingConfig(
        var settingId: Int,
        var type: String,
        val name: String,
        var minValue: Int,
        var maxValue: Int,
        var defaultValue: Int,
        var stepValue: Int,
        var scaleValue: Double,
        var decimalsNumber: Int,
        var unit: String,
        var enumValue: SettingDetailOptionGroupProps?,
        var isExpanded: Boolean,
        var imageRotation: Int): ISettingDetail {
    override fun getRotation(): Int {
        return imageRotation
    }

    override fun getSettingVisibility(): Boolean {
        return isExpanded
    }

    override fun setRotation(rotation: Int) {
        imageRotation = rotation
    }

    override fun setSettingVisibility(isExpanded: Boolean) {
        this.isExpanded = isExpanded
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so adding or moving a field means changing both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(settingId)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeInt(minValue)
        parcel.writeInt(maxValue)
        parcel.writeInt(defaultValue)
        parcel.writeInt(stepValue)
        parcel.writeDouble(scaleValue)
        parcel.writeInt(decimalsNumber)
        parcel.writeString(unit)
        // An int marker comes before the optional group: 0 means null and nothing follows, while 1
        // means the group's own fields follow.
        if (enumValue == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            enumValue!!.writeToParcel(parcel, flags)
        }
        // The Boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if(isExpanded) 1 else 0)
        parcel.writeInt(imageRotation)
    }

    companion object CREATOR : Parcelable.Creator<ModeSettingConfig> {
        override fun createFromParcel(parcel: Parcel): ModeSettingConfig {
            // Kotlin evaluates arguments left to right, so each read consumes the parcel in the
            // order writeToParcel wrote it. The !! calls throw if a null string is read.
            return ModeSettingConfig(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else SettingDetailOptionGroupProps.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<ModeSettingConfig?> {
            return arrayOfNulls(size)
        }
    }


}
