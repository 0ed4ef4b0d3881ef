/*
 * Holds a single optional scheduleId argument in a string-keyed map. It defaults to -1 both in the
 * constructor and when fromBundle finds no such key, so getScheduleId, equals, hashCode and
 * toString work on a fresh instance.
 */
package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;

import java.util.HashMap;

public final class WeekFormatFragmentArgs {
    public final HashMap arguments;

    public WeekFormatFragmentArgs() {
        this.arguments = new HashMap();
        // Seeding -1 here lets a no-arg instance answer getScheduleId without a
        // NullPointerException from unboxing.
        this.arguments.put("scheduleId", -1);
    }

    public static WeekFormatFragmentArgs fromBundle(Bundle bundle) {
        WeekFormatFragmentArgs weekFormatFragmentArgs = new WeekFormatFragmentArgs();
        bundle.setClassLoader(WeekFormatFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("scheduleId")) {
            // A present key overwrites the constructor's -1 with the bundle's int.
            weekFormatFragmentArgs.arguments.put("scheduleId", Integer.valueOf(bundle.getInt("scheduleId")));
            return weekFormatFragmentArgs;
        }
        // Without a scheduleId key, the result keeps -1, the same value the constructor put.
        weekFormatFragmentArgs.arguments.put("scheduleId", -1);
        return weekFormatFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WeekFormatFragmentArgs.class != obj.getClass()) {
            return false;
        }
        WeekFormatFragmentArgs weekFormatFragmentArgs = (WeekFormatFragmentArgs) obj;
        // Both the presence of the key and the unboxed value must match; a key held on only one
        // side returns false.
        if (this.arguments.containsKey("scheduleId") == weekFormatFragmentArgs.arguments.containsKey("scheduleId") && getScheduleId() == weekFormatFragmentArgs.getScheduleId()) {
            return true;
        }
        return false;
    }

    public int getScheduleId() {
        return ((Integer) this.arguments.get("scheduleId")).intValue();
    }

    @Override
    public int hashCode() {
        // Returns scheduleId plus 31, so the default -1 hashes to 30.
        return getScheduleId() + 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WeekFormatFragmentArgs{scheduleId=");
        sb.append(getScheduleId());
        sb.append("}");
        return sb.toString();
    }
}
