package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Action to the week-format screen. It carries only an optional scheduleId, which must be put into
 * the public arguments map because there is no setter.
 */
public final class WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToWeekFormatFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("scheduleId")) {
            bundle.putInt("scheduleId", ((Integer) this.arguments.get("scheduleId")).intValue());
        } else {
            // A missing id is written as -1, so the destination always has the key.
            bundle.putInt("scheduleId", -1);
        }
        return bundle;
    }

    // Resource id of the navigation action.
    public final int getActionId() {
        return 2131361975;
    }

    public final int getScheduleId() {
        return ((Integer) this.arguments.get("scheduleId")).intValue();
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToWeekFormatFragment.class == obj.getClass()) {
                WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToWeekFormatFragment actionWeekSchedulePagerFragmentToWeekFormatFragment = (WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToWeekFormatFragment) obj;
                // Key presence is compared first, so a stored -1 is not equal to no key at all.
                if (this.arguments.containsKey("scheduleId") != actionWeekSchedulePagerFragmentToWeekFormatFragment.arguments.containsKey("scheduleId") || getScheduleId() != actionWeekSchedulePagerFragmentToWeekFormatFragment.getScheduleId()) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Only scheduleId varies because the action id is constant. For example, scheduleId 0
        // gives 31 * 31 = 961 before the action id is added.
        return ((getScheduleId() + 31) * 31) + 2131361975;
    }

    public final String toString() {
        return new StringBuilder("ActionWeekSchedulePagerFragmentToWeekFormatFragment(actionId=").append(2131361975).append("){scheduleId=").append(getScheduleId()).append("}").toString();
    }
}
