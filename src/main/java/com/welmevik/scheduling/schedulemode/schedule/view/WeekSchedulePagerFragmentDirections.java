/*
 * Builds the navigation actions from the week schedule pager to three screens: copying a day
 * range, choosing a mode for an event, and the week format. Each action keeps its arguments in a
 * public map and turns them into a Bundle in getArguments. Any optional argument missing from the
 * map gets a default there: -1 for ids and the start day, false for flags. The day range and the
 * event come through the constructors. equals, hashCode and toString read the same getters, so
 * actions with matching arguments compare and hash alike.
 */
package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange;
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps;
import java.io.Serializable;
import java.util.HashMap;

/** Navigation actions from WeekSchedulePagerFragment (the nested classes the navigation plugin generates). */
public final class WeekSchedulePagerFragmentDirections {
    /**
     * Private, so the class is not instantiated and only holds the nested actions.
     */
    private WeekSchedulePagerFragmentDirections() {
    }

    public static final class ActionWeekSchedulePagerFragmentToCopyScheduleFragment implements NavDirections {
        /**
         * The constructor stores dayRange. scheduleId stays optional and is added by putting an
         * Integer under its key.
         */
        public final HashMap arguments = new HashMap();

        public ActionWeekSchedulePagerFragmentToCopyScheduleFragment(DayRange d) {
            // The key is stored even for a null range, so getArguments writes a dayRange entry
            // while it stays in the map.
            this.arguments.put("dayRange", d);
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("scheduleId")) {
                bundle.putInt("scheduleId", ((Integer) this.arguments.get("scheduleId")).intValue());
            } else {
                // Writing -1 when the id is absent lets the destination read it without a presence
                // check.
                bundle.putInt("scheduleId", -1);
            }
            if (this.arguments.containsKey("dayRange")) {
                DayRange dayRange = (DayRange) this.arguments.get("dayRange");
                // DayRange is written as a Parcelable when the class implements Parcelable or the
                // value is null, and as Serializable otherwise. A class with neither makes
                // getArguments throw UnsupportedOperationException. A null range therefore lands
                // as a null Parcelable entry.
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
            // Tests the stored value, so a key mapped to null also reads as -1.
            return this.arguments.get("scheduleId") != null ? ((Integer) this.arguments.get("scheduleId")).intValue() : -1;
        }

        public final DayRange getDayRange() {
            // Returns the constructor's value, which may be null.
            return (DayRange) this.arguments.get("dayRange");
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj != null && ActionWeekSchedulePagerFragmentToCopyScheduleFragment.class == obj.getClass()) {
                    ActionWeekSchedulePagerFragmentToCopyScheduleFragment actionWeekSchedulePagerFragmentToCopyScheduleFragment = (ActionWeekSchedulePagerFragmentToCopyScheduleFragment) obj;
                    // The presence of each key must match as well as its value. An unset
                    // scheduleId and an explicit -1 therefore differ, even though both read as -1.
                    if (this.arguments.containsKey("scheduleId") != actionWeekSchedulePagerFragmentToCopyScheduleFragment.arguments.containsKey("scheduleId") || getScheduleId() != actionWeekSchedulePagerFragmentToCopyScheduleFragment.getScheduleId() || this.arguments.containsKey("dayRange") != actionWeekSchedulePagerFragmentToCopyScheduleFragment.arguments.containsKey("dayRange")) {
                        return false;
                    }
                    // Null-aware comparison: two null ranges are equal, while a null and a
                    // non-null range are not.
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
            // With scheduleId unset and a null range: (-1+31)*31 = 930, then (930+0)*31 = 28830,
            // and the action id is then added.
            int scheduleId = (getScheduleId() + 31) * 31;
            if (getDayRange() != null) {
                i = getDayRange().hashCode();
            } else {
                i = 0;
            }
            return ((scheduleId + i) * 31) + 2131361976;
        }

        public final String toString() {
            // Prints the id and range through the getters, so an unset id shows as -1 and a
            // missing range as null.
            return new StringBuilder("ActionWeekSchedulePagerFragmentToCopyScheduleFragment(actionId=").append(2131361976).append("){scheduleId=").append(getScheduleId()).append(", dayRange=").append(getDayRange()).append("}").toString();
        }
    }

    public static final class ActionWeekSchedulePagerFragmentToEventModeSelectionFragment implements NavDirections {
        /**
         * The constructor stores event. isEditEvent, scheduleId, modeID, startDay and
         * isVacationFlow are optional and are set by putting Integer or Boolean values under those
         * keys.
         */
        public final HashMap arguments = new HashMap();

        public ActionWeekSchedulePagerFragmentToEventModeSelectionFragment(EventProps eventProps) {
            // The event is stored even when null, so getArguments writes an event entry, as a null
            // Parcelable when the event is null.
            this.arguments.put("event", eventProps);
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Each optional argument absent from the map is written with its default. The Bundle
            // therefore holds six keys while the event entry stays in the map.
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
                // Makes the same Parcelable-then-Serializable choice as for the day range, and a
                // class with neither makes getArguments throw.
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
            // The getters default on a missing or null value: false for the flags and -1 for the
            // ints.
            return this.arguments.get("isEditEvent") != null ? ((Boolean) this.arguments.get("isEditEvent")).booleanValue() : false;
        }

        public final int getScheduleId() {
            return this.arguments.get("scheduleId") != null ? ((Integer) this.arguments.get("scheduleId")).intValue() : -1;
        }

        public final int getModeID() {
            return this.arguments.get("modeID") != null ? ((Integer) this.arguments.get("modeID")).intValue() : -1;
        }

        public final int getStartDay() {
            return this.arguments.get("startDay") != null ? ((Integer) this.arguments.get("startDay")).intValue() : -1;
        }

        public final EventProps getEvent() {
            return (EventProps) this.arguments.get("event");
        }

        public final boolean getIsVacationFlow() {
            return this.arguments.get("isVacationFlow") != null ? ((Boolean) this.arguments.get("isVacationFlow")).booleanValue() : false;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj != null && ActionWeekSchedulePagerFragmentToEventModeSelectionFragment.class == obj.getClass()) {
                    ActionWeekSchedulePagerFragmentToEventModeSelectionFragment actionWeekSchedulePagerFragmentToEventModeSelectionFragment = (ActionWeekSchedulePagerFragmentToEventModeSelectionFragment) obj;
                    // One condition chains presence and value checks for the four optional
                    // arguments before the event, so any mismatch ends the comparison early.
                    if (this.arguments.containsKey("isEditEvent") != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.arguments.containsKey("isEditEvent") || getIsEditEvent() != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.getIsEditEvent() || this.arguments.containsKey("scheduleId") != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.arguments.containsKey("scheduleId") || getScheduleId() != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.getScheduleId() || this.arguments.containsKey("modeID") != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.arguments.containsKey("modeID") || getModeID() != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.getModeID() || this.arguments.containsKey("startDay") != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.arguments.containsKey("startDay") || getStartDay() != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.getStartDay() || this.arguments.containsKey("event") != actionWeekSchedulePagerFragmentToEventModeSelectionFragment.arguments.containsKey("event")) {
                        return false;
                    }
                    if (getEvent() != null) {
                        if (!getEvent().equals(actionWeekSchedulePagerFragmentToEventModeSelectionFragment.getEvent())) {
                            return false;
                        }
                    } else if (actionWeekSchedulePagerFragmentToEventModeSelectionFragment.getEvent() != null) {
                        return false;
                    }
                    // isVacationFlow is compared last, after the event's null-aware check.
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
            // The local named startDay holds the running hash over the first five fields. All
            // defaults with a null event give 961, 960, 29760, 29759, 922529, 922528 and finally
            // 28598368, from multiplying by 31 and adding -1 in turn.
            int startDay = (((((((((getIsEditEvent() ? 1 : 0) + 31) * 31) + getScheduleId()) * 31) + getModeID()) * 31) + getStartDay()) * 31) + (getEvent() != null ? getEvent().hashCode() : 0);
            // isVacationFlow then adds 1 or 0, and the sum is multiplied by 31 before the action
            // id is added.
            return (((startDay * 31) + (getIsVacationFlow() ? 1 : 0)) * 31) + 2131361977;
        }

        public final String toString() {
            // Lists every argument through its getter, so unset ones appear with their defaults.
            return new StringBuilder("ActionWeekSchedulePagerFragmentToEventModeSelectionFragment(actionId=").append(2131361977).append("){isEditEvent=").append(getIsEditEvent()).append(", scheduleId=").append(getScheduleId()).append(", modeID=").append(getModeID()).append(", startDay=").append(getStartDay()).append(", event=").append(getEvent()).append(", isVacationFlow=").append(getIsVacationFlow()).append("}").toString();
        }
    }

    public static final class ActionWeekSchedulePagerFragmentToWeekFormatFragment implements NavDirections {
        /**
         * Only scheduleId, which is optional and set through the map, so the action can be built
         * with no arguments.
         */
        public final HashMap arguments = new HashMap();

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("scheduleId")) {
                bundle.putInt("scheduleId", ((Integer) this.arguments.get("scheduleId")).intValue());
            } else {
                // Written as -1 when unset, as in the other actions.
                bundle.putInt("scheduleId", -1);
            }
            return bundle;
        }

        // Resource id of the navigation action.
        public final int getActionId() {
            return 2131361975;
        }

        public final int getScheduleId() {
            return this.arguments.get("scheduleId") != null ? ((Integer) this.arguments.get("scheduleId")).intValue() : -1;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj != null && ActionWeekSchedulePagerFragmentToWeekFormatFragment.class == obj.getClass()) {
                    ActionWeekSchedulePagerFragmentToWeekFormatFragment actionWeekSchedulePagerFragmentToWeekFormatFragment = (ActionWeekSchedulePagerFragmentToWeekFormatFragment) obj;
                    // Equality needs the same presence of scheduleId and the same value read by
                    // the getter.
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
            // When unset, this is 930 plus the action id, the same form as the week format
            // action's hash but with a different action id.
            return ((getScheduleId() + 31) * 31) + 2131361975;
        }

        public final String toString() {
            return new StringBuilder("ActionWeekSchedulePagerFragmentToWeekFormatFragment(actionId=").append(2131361975).append("){scheduleId=").append(getScheduleId()).append("}").toString();
        }
    }
}
