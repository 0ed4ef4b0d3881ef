/*
 * Carries a scheduling configuration across Android Parcels: capability flags, limits on modes,
 * events, vacations and weekly entries, and a list of per-mode setting details. writeToParcel
 * flattens every field into a fixed sequence of ints, then a length-prefixed list of parcelable
 * settings, then three trailing flags. The CREATOR companion reads that same sequence back and
 * rebuilds the object. The two sides share no state, so field order is their only contract:
 * adding, removing or moving a field means changing both methods together.
 */
package com.welmevik.scheduling.schedulemode.modes.props

import android.os.Parcel
import android.os.Parcelable

import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

import java.util.ArrayList

data class ScheduleConfigProps(
    val allowEmpty: Boolean,
    val allowRename: Boolean,
    val allowUnscheduled: Boolean,
    val overrideAvailable: Boolean,
    val vacationAvailable: Boolean,
    val weeklyAvailable: Boolean,
    val weekFormatAvailable: Boolean,
    val stopTimeAvailable: Boolean,
    val eventDisableAvailable: Boolean,
    val minNumModes: Int,
    val maxNumModes: Int,
    val maxNumEvents: Int,
    val maxNumVacations: Int,
    val numWeekly: Int,
    val forceAllModeSettings: Boolean,
    var modeISettings: ArrayList<ISettingDetail>,
    var vacationTimeAvailable: Boolean,
    var vacationDisableAvailable: Boolean,
    var namedVacations: Boolean,
    ) : Parcelable {

    /**
     * Zero declares that no file descriptors are among the flattened contents.
     */
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        out.writeInt(if (allowEmpty) 1 else 0)
        out.writeInt(if (allowRename) 1 else 0)
        out.writeInt(if (allowUnscheduled) 1 else 0)
        out.writeInt(if (overrideAvailable) 1 else 0)
        out.writeInt(if (vacationAvailable) 1 else 0)
        out.writeInt(if (weeklyAvailable) 1 else 0)
        out.writeInt(if (weekFormatAvailable) 1 else 0)
        out.writeInt(if (stopTimeAvailable) 1 else 0)
        out.writeInt(if (eventDisableAvailable) 1 else 0)
        out.writeInt(minNumModes)
        out.writeInt(maxNumModes)
        out.writeInt(maxNumEvents)
        out.writeInt(maxNumVacations)
        out.writeInt(numWeekly)
        out.writeInt(if (forceAllModeSettings) 1 else 0)

        // The count goes first so the reader knows how many entries follow; an empty list writes
        // just 0 and nothing else.
        out.writeInt(modeISettings.size)
        // Each entry goes through writeParcelable, which records its class name before its data so
        // the reader can rebuild the concrete type; every entry must therefore implement
        // Parcelable for the cast to succeed.
        modeISettings.forEach { obj: ISettingDetail? ->
            out.writeParcelable(
                obj as Parcelable?,
                flags
            )
        }

        // These three flags come after the list rather than with the other booleans, so the reader
        // must also take them after the list.
        out.writeInt(if (vacationTimeAvailable) 1 else 0)
        out.writeInt(if (vacationDisableAvailable) 1 else 0)
        out.writeInt(if (namedVacations) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ScheduleConfigProps> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ScheduleConfigProps {
            // Reads mirror writeToParcel field by field; reading one value out of turn would shift
            // every later value onto the wrong field.
            val allowEmpty = parcel.readInt() != 0
            val allowRename = parcel.readInt() != 0
            val allowUnscheduled = parcel.readInt() != 0
            val overrideAvailable = parcel.readInt() != 0
            val vacationAvailable = parcel.readInt() != 0
            val weeklyAvailable = parcel.readInt() != 0
            val weekFormatAvailable = parcel.readInt() != 0
            val stopTimeAvailable = parcel.readInt() != 0
            val eventDisableAvailable = parcel.readInt() != 0
            val minNumModes = parcel.readInt()
            val maxNumModes = parcel.readInt()
            val maxNumEvents = parcel.readInt()
            val maxNumVacations = parcel.readInt()
            val numWeekly = parcel.readInt()
            val forceAllModeSettings = parcel.readInt() != 0

            val size = parcel.readInt()
            // Preallocated to the written count; for a count of 3 the loop below makes exactly
            // three readParcelable calls.
            val settingList = ArrayList<ISettingDetail?>(size)
            for (i in 0 until size) {
                // This class's class loader is passed so the class names recorded for each setting
                // can be resolved to their types.
                settingList.add(
                    parcel.readParcelable(ScheduleConfigProps::class.java.classLoader)
                )
            }

            val vacationTimeAvailable = parcel.readInt() != 0
            val vacationDisableAvailable = parcel.readInt() != 0
            val namedVacations = parcel.readInt() != 0

            // The unchecked cast only relabels the list's element type; entries that were written
            // as null come back as null.
            return ScheduleConfigProps(
                allowEmpty,
                allowRename,
                allowUnscheduled,
                overrideAvailable,
                vacationAvailable,
                weeklyAvailable,
                weekFormatAvailable,
                stopTimeAvailable,
                eventDisableAvailable,
                minNumModes,
                maxNumModes,
                maxNumEvents,
                maxNumVacations,
                numWeekly,
                forceAllModeSettings,
                settingList as ArrayList<ISettingDetail>,
                vacationTimeAvailable,
                vacationDisableAvailable,
                namedVacations
            )
        }

        /**
         * Lets the framework create typed arrays of this class; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ScheduleConfigProps?> {
            return arrayOfNulls(size)
        }
    }
}
