/*
 * Holds one slider setting's range, scaling and current seek value as an observable data-binding
 * source that can be parceled. setDisplayValue maps a raw integer string to text in mSeekDisplay:
 * the scaled and rounded number, or the name of an option whose value matches. It then notifies
 * bindings through BR.displayValue. While a name is displayed, unit is emptied and its text sits
 * in hiddenUnit until a numeric value brings it back. Rotation and expansion state back the
 * ISettingDetail accessors, and all constructor fields are parceled in one fixed order that
 * createFromParcel reads back.
 */
package com.welmevik.scheduling.schedulemode.modes.props

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import android.os.Parcel
import android.os.Parcelable
import com.welmevik.scheduling.BR

import com.welmevik.core.utils.formatting.roundOffDecimal
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

import kotlin.math.roundToInt

data class SettingDetailSliderProps(
    var settingId: Int,
    @JvmField var unit: String,
    val name: String,
    val defaultValue: Int,
    val minValue: Int,
    var maxValue: Int,
    val stepValue: Int,
    val scaleValue: Double,
    val decimalNumber: Int,
    var mSeekValue: Int,
    var isExpanded: Boolean = false,
    var imageRotation: Int = 0,
    var enumValue: List<SettingDetailOptionProps>?,
) : BaseObservable(),
    ISettingDetail {

    /**
     * Initially the raw unscaled seek value; setDisplayValue replaces it. It is not parceled but
     * recomputed from mSeekValue on rebuild.
     */
    @JvmField var mSeekDisplay = mSeekValue.toString()

    /**
     * Holds the unit while a named option value is displayed in its place.
     */
    private var hiddenUnit: String? = null

    fun setDisplayValue(value: String) {
        val calculatedValue: String
        if (stepValue * scaleValue >= 1.0) {
            calculatedValue =
                ((value.toDouble() * scaleValue).roundToInt().toString()).roundOffDecimal(
                    decimalNumber
                )
        } else {
            calculatedValue =
                ((value.toDouble() * scaleValue).toString()).roundOffDecimal(decimalNumber)
        }
        // Compares the raw string, not the scaled one. A match replaces the number with its name
        // and empties unit until a numeric value is displayed again.
        val valueEnum = this.enumValue?.find { it.value.toString() == value }
        value.let {
            if (valueEnum != null) {
                mSeekDisplay = valueEnum.name ?: calculatedValue
                // Only a non-empty unit is saved, so repeated option matches do not replace the
                // stored unit with "".
                if (unit.isNotEmpty()) hiddenUnit = unit
                unit = ""
            } else {
                // Restores the unit only if a match had hidden it, then clears the slot so the
                // next match saves afresh.
                hiddenUnit?.let { unit = it }
                hiddenUnit = null
                mSeekDisplay = calculatedValue
            }
        }
        notifyPropertyChanged(BR.displayValue)
    }

    @Bindable
    override fun getRotation(): Int {
        return imageRotation
    }

    override fun setRotation(rotation: Int) {
        imageRotation = rotation
    }

    @Bindable
    override fun getSettingVisibility(): Boolean {
        return isExpanded
    }

    override fun setSettingVisibility(visible: Boolean) {
        isExpanded = visible
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(settingId)
        // Writes the current unit, which is empty while an option name is displayed; hiddenUnit
        // itself is not parceled.
        parcel.writeString(unit)
        parcel.writeString(name)
        parcel.writeInt(defaultValue)
        parcel.writeInt(minValue)
        parcel.writeInt(maxValue)
        parcel.writeInt(stepValue)
        parcel.writeDouble(scaleValue)
        parcel.writeInt(decimalNumber)
        parcel.writeInt(mSeekValue)
        // Boolean stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (isExpanded) 1 else 0)
        parcel.writeInt(imageRotation)
        parcel.writeTypedList(enumValue)
    }

    companion object CREATOR : Parcelable.Creator<SettingDetailSliderProps> {
        /**
         * Reads in the same order writeToParcel wrote; a null enumValue list comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = SettingDetailSliderProps(
            parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
            parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readDouble(), parcel.readInt(),
            parcel.readInt(), parcel.readInt() != 0, parcel.readInt(),
            parcel.createTypedArrayList(SettingDetailOptionProps.CREATOR)
        )

        override fun newArray(size: Int) = arrayOfNulls<SettingDetailSliderProps>(size)
    }
}
