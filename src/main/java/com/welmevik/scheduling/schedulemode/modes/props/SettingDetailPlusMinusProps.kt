/*
 * Holds one plus/minus setting's range, scaling and current value as an observable data-binding
 * source that can be parceled. setDisplayValue turns a raw integer string into text in
 * mPlusMinusDisplay: either the value scaled and rounded, or the name of a matching option. It
 * then notifies bindings through BR.displayValue. While an option name is shown, unit is emptied
 * and its text is kept in mBaseUnit, and writeToParcel writes that kept unit so a rebuilt copy has
 * it. Rotation and expansion state back the ISettingDetail accessors and are parceled with the
 * rest.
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

data class SettingDetailPlusMinusProps(
    var settingId: Int,
    @JvmField var unit: String,
    val name: String,
    val defaultValue: Int,
    val minValue: Int,
    var maxValue: Int,
    val stepValue: Int,
    val scaleValue: Double,
    val decimalNumber: Int,
    @JvmField var mValue: Int,
    var isExpanded: Boolean = false,
    var imageRotation: Int = 0,
    var enumValue: List<SettingDetailOptionProps>?
) : BaseObservable(),
    ISettingDetail {

    /**
     * Starts as the unscaled raw value; only setDisplayValue applies scaling or option names, and
     * this field is not parceled but rebuilt from mValue.
     */
    @JvmField var mPlusMinusDisplay = mValue.toString()

    /**
     * Holds the unit while a named option is displayed.
     */
    private var mBaseUnit = unit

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
        // Matches the raw unscaled string against each option's value. A match shows its name and
        // clears unit; a later numeric value restores it.
        val valueEnum = this.enumValue?.find { it.value.toString() == value }
        if (valueEnum != null) {
            mPlusMinusDisplay = valueEnum.name ?: calculatedValue
            // Saves only a non-empty unit, so two option matches in a row keep the real unit
            // instead of overwriting it with "".
            if (unit.isNotEmpty()) mBaseUnit = unit
            unit = ""
        } else {
            mPlusMinusDisplay = calculatedValue
            // Restores the saved unit only when a match had emptied it; a unit that is already
            // non-empty is left as is.
            if (unit.isEmpty()) unit = mBaseUnit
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
        // While an option name hides the unit, the saved unit is written instead, so the rebuilt
        // object starts with its real unit.
        parcel.writeString(unit.ifEmpty { mBaseUnit })
        parcel.writeString(name)
        parcel.writeInt(defaultValue)
        parcel.writeInt(minValue)
        parcel.writeInt(maxValue)
        parcel.writeInt(stepValue)
        parcel.writeDouble(scaleValue)
        parcel.writeInt(decimalNumber)
        parcel.writeInt(mValue)
        // Boolean stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (isExpanded) 1 else 0)
        parcel.writeInt(imageRotation)
        parcel.writeTypedList(enumValue)
    }

    companion object CREATOR : Parcelable.Creator<SettingDetailPlusMinusProps> {
        /**
         * Arguments are read in exactly the order writeToParcel wrote them; a null enumValue list
         * comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = SettingDetailPlusMinusProps(
            parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
            parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readDouble(), parcel.readInt(),
            parcel.readInt(), parcel.readInt() != 0, parcel.readInt(),
            parcel.createTypedArrayList(SettingDetailOptionProps.CREATOR)
        )

        override fun newArray(size: Int) = arrayOfNulls<SettingDetailPlusMinusProps>(size)
    }
}
