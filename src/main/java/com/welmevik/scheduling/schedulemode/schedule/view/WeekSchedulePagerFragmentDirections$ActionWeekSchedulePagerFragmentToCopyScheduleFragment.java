package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welmevik.scheduling.schedulemode.schedule.props.DayRange;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Action to the copy-schedule screen. The constructor always stores dayRange, even when it is
 * null. scheduleId is optional and can only be supplied by putting an Integer into the public
 * arguments map.
 */
public final class WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToCopyScheduleFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToCopyScheduleFragment(DayRange d) {
        this.arguments.put("dayRange", d);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("scheduleId")) {
            bundle.putInt("scheduleId", ((Integer) this.arguments.get("scheduleId")).intValue());
        } else {
            // Defaults to -1 when no id was put, so the destination always finds the key.
            bundle.putInt("scheduleId", -1);
        }
        if (this.arguments.containsKey("dayRange")) {
            DayRange dayRange = (DayRange) this.arguments.get("dayRange");
            // Parcelable is tried first. A null dayRange also takes the putParcelable branch, so
            // the key is written with a null value rather than left out. Serializable is the
            // fallback. A type that is neither throws here when the bundle is built, not at
            // compile time.
            if (!Parcelable.class.isAssignableFrom(DayRange.class) && dayRange != null) {
                if (Serializable.class.isAssignableFrom(DayRange.class)) {
                    bundle.putSerializable("dayRange", (Serializable) Serializable.class.cast(dayRange));
                } else {
                    throw new UnsupportedOperationException(DayRange.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("dayRange", (Parcelable) Parcelable.class.cast(dayRange));
            }
        }
        return bundle;
    }

    // Resource id of the navigation action.
    public final int getActionId() {
        return 2131361976;
    }

    public final int getScheduleId() {
        return ((Integer) this.arguments.get("scheduleId")).intValue();
    }

    public final DayRange getDayRange() {
        return (DayRange) this.arguments.get("dayRange");
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToCopyScheduleFragment.class == obj.getClass()) {
                WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToCopyScheduleFragment actionWeekSchedulePagerFragmentToCopyScheduleFragment = (WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToCopyScheduleFragment) obj;
                if (this.arguments.containsKey("scheduleId") != actionWeekSchedulePagerFragmentToCopyScheduleFragment.arguments.containsKey("scheduleId") || getScheduleId() != actionWeekSchedulePagerFragmentToCopyScheduleFragment.getScheduleId() || this.arguments.containsKey("dayRange") != actionWeekSchedulePagerFragmentToCopyScheduleFragment.arguments.containsKey("dayRange")) {
                    return false;
                }
                // dayRange may be null. Two nulls match, and null against a non-null value does
                // not.
                if (getDayRange() != null) {
                    if (!getDayRange().equals(actionWeekSchedulePagerFragmentToCopyScheduleFragment.getDayRange())) {
                        return false;
                    }
                } else if (actionWeekSchedulePagerFragmentToCopyScheduleFragment.getDayRange() != null) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i;
        // A null dayRange adds 0. For example, scheduleId -1 with a null range gives ((-1 + 31) *
        // 31 + 0) * 31 = 28830 before the action id is added.
        int scheduleId = (getScheduleId() + 31) * 31;
        if (getDayRange() != null) {
            i = getDayRange().hashCode();
        } else {
            i = 0;
        }
        return ((scheduleId + i) * 31) + 2131361976;
    }

    public final String toString() {
        return new StringBuilder("ActionWeekSchedulePagerFragmentToCopyScheduleFragment(actionId=").append(2131361976).append("){scheduleId=").append(getScheduleId()).append(", dayRange=").append(getDayRange()).append("}").toString();
    }
}
