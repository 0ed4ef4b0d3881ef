/*
 * Parcelable value of a mode id and display name, equal only when both fields match.
 */
package com.welmevik.scheduling.schedulemode.utils

import android.os.Parcel
import android.os.Parcelable

class ModeType : Parcelable {
    var modeId: Int
    var displayName: String

    constructor(displayName: String, modeId: Int) {
        this.modeId = modeId
        this.displayName = displayName
    }

    /**
     * Reads fields in the order writeToParcel wrote them, int then string; the non-null assertion
     * throws if the parcel holds a null string.
     */
    private constructor(`in`: Parcel) {
        modeId = `in`.readInt()
        displayName = `in`.readString()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must stay in step with the parcel constructor, or fields are read back swapped
     * or corrupted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(modeId)
        dest.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModeType?> = object : Parcelable.Creator<ModeType?> {
            override fun createFromParcel(parcel: Parcel): ModeType? {
                return ModeType(parcel)
            }

            override fun newArray(size: Int): Array<ModeType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Id-only instance without a real name; it is unequal to a named ModeType with the same id.
     */
    constructor(modeId: Int) {
        this.modeId = modeId
        displayName = ""
    }

    /**
     * Both fields take part, so ModeType("Eco", 3) and ModeType("Away", 3) are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModeType) return false
        val modeType = other
        if (modeId != modeType.modeId) return false
        if (displayName != modeType.displayName) return false
        return true
    }

    override fun hashCode(): Int {
        var result: Int = modeId
        // Combines the same two fields equals compares, keeping hash codes consistent with
        // equality.
        result = 31 * result + displayName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ModeType(modeId=$modeId, displayName=$displayName)"
    }
}
