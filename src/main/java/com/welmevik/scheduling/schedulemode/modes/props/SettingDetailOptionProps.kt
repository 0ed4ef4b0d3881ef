/*
 * Carries one named option of a setting (its label, owning setting id, integer value and icon id)
 * so it can cross Android Parcels. Writing and reading share one fixed order (settingId, name,
 * iconId, value) that differs from the constructor's order, so createFromParcel reads into locals
 * and reorders them when rebuilding.
 */
package com.welmevik.scheduling.schedulemode.modes.props

import android.os.Parcel
import android.os.Parcelable

data class SettingDetailOptionProps(
    val name: String?,
    var settingId: Int,
    val value: Int,
    val iconId: String?
) : Parcelable {

    /**
     * This order must match createFromParcel exactly; changing one side alone shifts every later
     * field read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(settingId)
        parcel.writeString(name)
        parcel.writeString(iconId)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Fields are listed in parcel order rather than constructor order.
    override fun toString(): String {
        return "SettingDetailOptionProps(settingId=$settingId, name=$name, iconId=$iconId, value=$value)"
    }

    /**
     * Folds the fields in parcel order with multiplier 31; a null name or iconId contributes 0.
     */
    override fun hashCode(): Int {
        var result = settingId.hashCode()
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (iconId?.hashCode() ?: 0)
        return result * 31 + value.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<SettingDetailOptionProps> {
        override fun createFromParcel(parcel: Parcel): SettingDetailOptionProps {
            val settingId = parcel.readInt()
            val name = parcel.readString()
            val iconId = parcel.readString()
            val value = parcel.readInt()
            return SettingDetailOptionProps(name, settingId, value, iconId)
        }

        override fun newArray(size: Int): Array<SettingDetailOptionProps?> {
            return arrayOfNulls(size)
        }
    }
}
