package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welmevik.scheduling.schedulemode.schedule.props.EventProps;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Action to event-mode selection. event always comes from the constructor. isEditEvent,
 * scheduleId, modeID, startDay and isVacationFlow are optional and are set only by putting boxed
 * values into the public arguments map under those exact keys.
 */
public final class WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToEventModeSelectionFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToEventModeSelectionFragment(EventProps eventProps) {
        this.arguments.put("event", eventProps);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each optional argument is written with a default when absent: false for the booleans, -1
        // for the ints. The destination can therefore rely on every key being present.
        if (this.arguments.containsKey("isEditEvent")) {
            bundle.putBoolean("isEditEvent", ((Boolean) this.arguments.get("isEditEvent")).booleanValue());
        } else {
            bundle.putBoolean("isEditEvent", false);
        }
        if (this.arguments.containsKey("scheduleId")) {
            bundle.putInt("scheduleId", ((Integer) this.arguments.get("scheduleId")).intValue());
        } else {
            bundle.putInt("scheduleId", -1);
        }
        if (this.arguments.containsKey("modeID")) {
            bundle.putInt("modeID", ((Integer) this.arguments.get("modeID")).intValue());
        } else {
            bundle.putInt("modeID", -1);
        }
        if (this.arguments.containsKey("startDay")) {
            bundle.putInt("startDay", ((Integer) this.arguments.get("startDay")).intValue());
        } else {
            bundle.putInt("startDay", -1);
        }
        if (this.arguments.containsKey("event")) {
            EventProps eventProps = (EventProps) this.arguments.get("event");
            // Parcelable is preferred, and a null event also goes through putParcelable.
            // Serializable is the fallback. Any other type throws UnsupportedOperationException
            // while the bundle is being built.
            if (!Parcelable.class.isAssignableFrom(EventProps.class) && eventProps != null) {
                if (Serializable.class.isAssignableFrom(EventProps.class)) {
                    bundle.putSerializable("event", (Serializable) Serializable.class.cast(eventProps));
                } else {
                    throw new UnsupportedOperationException(EventProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("event", (Parcelable) Parcelable.class.cast(eventProps));
            }
        }
        if (this.arguments.containsKey("isVacationFlow")) {
            bundle.putBoolean("isVacationFlow", ((Boolean) this.arguments.get("isVacationFlow")).booleanValue());
        } else {
            bundle.putBoolean("isVacationFlow", false);
        }
        return bundle;
    }

    // Resource id of the navigation action.
    public final int getActionId() {
        return 2131361977;
    }

    public final boolean getIsEditEvent() {
        return ((Boolean) this.arguments.get("isEditEvent")).booleanValue();
    }

    public final int getScheduleId() {
        return ((Integer) this.arguments.get("scheduleId")).intValue();
    }

    public final int getModeID() {
        return ((Integer) this.arguments.get("modeID")).intValue();
    }

    public final int getStartDay() {
        return ((Integer) this.arguments.get("startDay")).intValue();
    }

    public final EventProps getEvent() {
        return (EventProps) this.arguments.get("event");
    }

    public final boolean getIsVacationFlow() {
        return ((Boolean) this.arguments.get("isVacationFlow")).booleanValue();
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToEventModeSelectionFragment.class == obj.getClass()) {
                WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToEventModeSelectionFragment actionWeekSchedulePagerFragmentToEventModeSelectionFragment = (WeekSchedulePagerFragmentDirections$ActionWeekSchedulePagerFragmentToEventModeSelectionFragment) obj;
                // For every optional argument, key presence is compared before the value. An
                // explicitly stored default such as false or -1 is therefore not equal to an
                // absent key.
                if (this.arguments.containsKey("isEditEvent") != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.arguments.containsKey("isEditEvent") || getIsEditEvent() != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.getIsEditEvent() || this.arguments.containsKey("scheduleId") != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.arguments.containsKey("scheduleId") || getScheduleId() != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.getScheduleId() || this.arguments.containsKey("modeID") != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.arguments.containsKey("modeID") || getModeID() != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.getModeID() || this.arguments.containsKey("startDay") != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.arguments.containsKey("startDay") || getStartDay() != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.getStartDay() || this.arguments.containsKey("event") != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.arguments.containsKey("event")) {
                    return false;
                }
                // The event comparison is null-safe: both null counts as equal.
                if (getEvent() != null) {
                    if (!getEvent().equals(actionWeekSchedulePagerFragmentToEventModeSelectionFragment.getEvent())) {
                        return false;
                    }
                } else if (actionWeekSchedulePagerFragmentToEventModeSelectionFragment.getEvent() != null) {
                    return false;
                }
                // isVacationFlow is compared only after event has matched.
                if (this.arguments.containsKey("isVacationFlow") != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.arguments.containsKey("isVacationFlow") || getIsVacationFlow() != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.getIsVacationFlow()) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, so reordering them changes
        // every hash. For example, isEditEvent false gives (0 + 31) * 31 = 961 before scheduleId
        // is added. Later steps can overflow int and wrap, which still yields a valid hash. A null
        // event adds 0.
        int startDay = (((((((((getIsEditEvent() ? 1 : 0) + 31) * 31) + getScheduleId()) * 31) + getModeID()) * 31) + getStartDay()) * 31) + (getEvent() != null ? getEvent().hashCode() : 0);
        return (((startDay * 31) + (getIsVacationFlow() ? 1 : 0)) * 31) + 2131361977;
    }

    public final String toString() {
        return new StringBuilder("ActionWeekSchedulePagerFragmentToEventModeSelectionFragment(actionId=").append(2131361977).append("){isEditEvent=").append(getIsEditEvent()).append(", scheduleId=").append(getScheduleId()).append(", modeID=").append(getModeID()).append(", startDay=").append(getStartDay()).append(", event=").append(getEvent()).append(", isVacationFlow=").append(getIsVacationFlow()).append("}").toString();
    }
}
