/*
 * Holds the state of one toggle-type setting row, exposes its expand state and arrow rotation to
 * data binding, and lets it pass between components as a Parcelable. The @Bindable getters and the
 * ISettingDetail setters read and write the same two fields, isExpanded and imageRotation.
 * writeToParcel and CREATOR must read and write the fields in the same order, because the parcel
 * holds only values and no field names.
 */
package com.welmevik.scheduling.schedulemode.modes.props

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

public class SettingDetailToggleProps : BaseObservable, ISettingDetail {
    var settingId = 0
    var name = ""
    var isExpanded = false
    var isToggled = false
    var defaultValue = 0
    /**
     * When this is null, only a 0 flag is written for it and no value follows.
     */
    var mToggleValue: Int? = null
    var imageRotation = 0

    constructor(
        settingId: Int,
        mToggleValue: Int?,
        defaultValue: Int,
        name: String,
        isToggled: Boolean,
        isExpanded: Boolean = false,
        imageRotation: Int = 0
    ) {
        this.settingId = settingId
        this.mToggleValue = mToggleValue
        this.defaultValue = defaultValue
        this.name = name
        this.isToggled = isToggled
        this.isExpanded = isExpanded
        this.imageRotation = imageRotation
    }

    @Bindable
    override fun getRotation(): Int {
        return imageRotation
    }

    @Bindable
    override fun getSettingVisibility(): Boolean {
        return isExpanded
    }

    /**
     * Only stores the value; the matching getter returns the same field.
     */
    override fun setRotation(rotation: Int) {
        imageRotation = rotation
    }

    override fun setSettingVisibility(visibility: Boolean) {
        isExpanded = visibility
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: settingId 7 with mToggleValue null writes 7, 0, then defaultValue, while
     * mToggleValue 3 writes 7, 1, 3, then defaultValue, and the later fields follow in the same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(settingId)
        // A flag tells whether the optional toggle value follows.
        out.writeInt(if (mToggleValue == null) 0 else 1)
        mToggleValue?.let {
            out.writeInt(it)
        }
        out.writeInt(defaultValue)
        out.writeString(name)
        out.writeInt(if (isToggled) 1 else 0)
        out.writeInt(if (isExpanded) 1 else 0)
        out.writeInt(imageRotation)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingDetailToggleProps> =
            object : Parcelable.Creator<SettingDetailToggleProps> {
                override fun createFromParcel(parcel: Parcel): SettingDetailToggleProps {
                     val settingId = parcel.readInt()
                     // Reads the presence flag first; only a nonzero flag takes the next int as
                     // the value, which matches the order in writeToParcel.
                     val mToggleValue = if(parcel.readInt() == 0) null  else parcel.readInt()
                     val defaultValue = parcel.readInt()
                     // The name!! below throws if the parcel held a null string; writeToParcel
                     // writes the non-null name, so a parcel from this class has one.
                     val name = parcel.readString()
                     val isToggled = parcel.readInt() != 0
                     val isExpanded = parcel.readInt() != 0
                     val imageRotation = parcel.readInt()

                    return SettingDetailToggleProps(
                        settingId,
                        mToggleValue,
                        defaultValue, name!!, isToggled, isExpanded, imageRotation
                    )
                }

                override fun newArray(size: Int): Array<SettingDetailToggleProps?> {
                    return arrayOfNulls(size)
                }
            }
    }


}
