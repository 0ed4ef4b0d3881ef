/*
 * Reads a copy screen's arguments from an Android Bundle into a string-keyed map. scheduleId is
 * optional and defaults to -1, while dayRange is required and must be non-null. fromBundle fills
 * the map, and the getters, equals, hashCode and toString read it back. The no-arg constructor
 * leaves the map empty, so both keys must be put before getScheduleId or the value methods are
 * used.
 */
package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;
import android.os.Parcelable;

import com.welmevik.scheduling.schedulemode.schedule.props.DayRange;

import java.io.Serializable;
import java.util.HashMap;

public final class CopyScheduleFragmentArgs {
    public final HashMap arguments;

    public CopyScheduleFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static CopyScheduleFragmentArgs fromBundle(Bundle bundle) {
        CopyScheduleFragmentArgs copyScheduleFragmentArgs = new CopyScheduleFragmentArgs();
        // Set before the first get so a parcelled or serialized dayRange is rebuilt with this
        // class's loader.
        bundle.setClassLoader(CopyScheduleFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("scheduleId")) {
            copyScheduleFragmentArgs.arguments.put("scheduleId", Integer.valueOf(bundle.getInt("scheduleId")));
        } else {
            // A missing scheduleId is recorded as -1 rather than left absent, so getScheduleId has
            // a value on every object fromBundle returns.
            copyScheduleFragmentArgs.arguments.put("scheduleId", -1);
        }
        // dayRange is checked after scheduleId, so a bundle without dayRange throws even though
        // scheduleId was already stored, and the partly filled object is discarded.
        if (bundle.containsKey("dayRange")) {
            if (Parcelable.class.isAssignableFrom(DayRange.class) || Serializable.class.isAssignableFrom(DayRange.class)) {
                DayRange dayRange = (DayRange) bundle.get("dayRange");
                if (dayRange != null) {
                    copyScheduleFragmentArgs.arguments.put("dayRange", dayRange);
                    return copyScheduleFragmentArgs;
                }
                // Reached when the dayRange key exists but holds null, which differs from a
                // missing key only in the exception message.
                throw new IllegalArgumentException("Argument \"dayRange\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(DayRange.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"dayRange\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CopyScheduleFragmentArgs.class != obj.getClass()) {
            return false;
        }
        CopyScheduleFragmentArgs copyScheduleFragmentArgs = (CopyScheduleFragmentArgs) obj;
        // scheduleId is compared on presence and then on value; a key missing on one side returns
        // false before the unboxing getter runs.
        if (this.arguments.containsKey("scheduleId") != copyScheduleFragmentArgs.arguments.containsKey("scheduleId") || getScheduleId() != copyScheduleFragmentArgs.getScheduleId() || this.arguments.containsKey("dayRange") != copyScheduleFragmentArgs.arguments.containsKey("dayRange")) {
            return false;
        }
        if (getDayRange() == null ? copyScheduleFragmentArgs.getDayRange() == null : getDayRange().equals(copyScheduleFragmentArgs.getDayRange())) {
            return true;
        }
        return false;
    }

    public DayRange getDayRange() {
        return (DayRange) this.arguments.get("dayRange");
    }

    public int getScheduleId() {
        // Unboxes the stored Integer, so it throws NullPointerException if scheduleId was never
        // put.
        return ((Integer) this.arguments.get("scheduleId")).intValue();
    }

    @Override
    public int hashCode() {
        // Example: scheduleId -1 and a null dayRange give (-1 + 31) * 31 + 0 = 930.
        return ((getScheduleId() + 31) * 31) + (getDayRange() != null ? getDayRange().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CopyScheduleFragmentArgs{scheduleId=");
        sb.append(getScheduleId());
        sb.append(", dayRange=");
        sb.append(getDayRange());
        sb.append("}");
        return sb.toString();
    }
}
