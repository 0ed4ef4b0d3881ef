/*
 * Models a named setting built from a list of options with a selected integer value, along with UI
 * state for expansion and an image rotation. Through the ISettingDetail methods, callers read and
 * change that UI state, which maps directly onto isExpanded and imageRotation. writeToParcel
 * writes the option count and each option inline, then the name, id, value and the two UI fields.
 * CREATOR reads them back in that same order, so the expansion and rotation survive parceling.
 */
package com.welmevik.scheduling.schedulemode.modes.props

import android.os.Parcel
import android.os.Parcelable

import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

import java.util.ArrayList

class SettingDetailOptionGroupProps(
    val list: List<SettingDetailOptionProps>,
    val name: String,
    val settingId: Int,
    var value: Int,
    var isExpanded: Boolean,
    var imageRotation: Int
) : ISettingDetail, Parcelable {

    /**
     * Starts a group collapsed, with a rotation of 0.
     */
    constructor(
        list: List<SettingDetailOptionProps>,
        name: String,
        settingId: Int,
        value: Int
    ) : this(list, name, settingId, value, false, 0)

    override fun getRotation(): Int {
        return imageRotation
    }

    override fun getSettingVisibility(): Boolean {
        return isExpanded
    }

    override fun setRotation(rotation: Int) {
        imageRotation = rotation
    }

    override fun setSettingVisibility(visibility: Boolean) {
        isExpanded = visibility
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count tells the reader how many inline options to rebuild; the options carry no
        // class header, so they are read back through SettingDetailOptionProps.CREATOR.
        out.writeInt(list.size)
        list.forEach { settingDetailOptionProps ->
            settingDetailOptionProps.writeToParcel(
                out,
                flags
            )
        }
        out.writeString(name)
        out.writeInt(settingId)
        out.writeInt(value)
        // Expansion travels as 1 or 0, and any nonzero value reads back as expanded.
        out.writeInt(if (isExpanded) 1 else 0)
        out.writeInt(imageRotation)
    }

    companion object CREATOR : Parcelable.Creator<SettingDetailOptionGroupProps> {
        override fun createFromParcel(parcel: Parcel): SettingDetailOptionGroupProps {
            val size = parcel.readInt()
            val settingList = ArrayList<SettingDetailOptionProps>(size)
            for (i in 0 until size) {
                settingList.add(SettingDetailOptionProps.CREATOR.createFromParcel(parcel))
            }

            // Throws if the string slot holds null, because name is non-null.
            val name = parcel.readString()!!
            val settingId = parcel.readInt()
            val value = parcel.readInt()
            val isExpanded = parcel.readInt() != 0
            val imageRotation = parcel.readInt()

            return SettingDetailOptionGroupProps(
                list = settingList,
                name = name,
                settingId = settingId,
                value = value,
                isExpanded = isExpanded,
                imageRotation = imageRotation
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SettingDetailOptionGroupProps>(size)
    }

}
