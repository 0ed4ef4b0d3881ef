/*
 * Builds the navigation action that takes an event and a day range from the mode selection screen
 * to the event time screen. The constructor stores both objects in one map under string keys.
 * getArguments turns that map into a Bundle, writing each object as Parcelable or Serializable
 * according to its class. Where the map has no entry, it writes -1 for scheduleId, modeID and
 * startDay, true for isTimeStepOne and 0 for startTime. The getters read the same map with the
 * same defaults, and equals, hashCode and toString are built on those getters.
 */
package com.welmevik.scheduling.schedulemode.view;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange;
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps;
import java.io.Serializable;
import java.util.HashMap;

/** Navigation actions from EventModeSelectionFragment (the nested classes the navigation plugin generates). */
public final class EventModeSelectionFragmentDirections {
    /**
     * Only static nested types live here, so the class is never instantiated.
     */
    private EventModeSelectionFragmentDirections() {
    }

    public static final class ActionEventModeSelectionFragmentToEventTimeFragment implements NavDirections {
        /**
         * The one shared state: every getter, getArguments, equals, hashCode and toString read
         * this map, and its keys double as the Bundle keys the receiving screen reads.
         */
        public final HashMap arguments = new HashMap();

        /**
         * Only event and dayRange are put here; the five optional keys stay absent, so they fall
         * back to their defaults until something else puts them in the map.
         */
        public ActionEventModeSelectionFragmentToEventTimeFragment(EventProps event, DayRange dayRange) {
            this.arguments.put("event", event);
            this.arguments.put("dayRange", dayRange);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("event")) {
                EventProps event = (EventProps) arguments.get("event");
                // A null object takes the Parcelable branch whatever its class, because casting
                // null succeeds and the Bundle stores the key with a null value.
                if (Parcelable.class.isAssignableFrom(EventProps.class) || event == null) {
                    __result.putParcelable("event", Parcelable.class.cast(event));
                } else if (Serializable.class.isAssignableFrom(EventProps.class)) {
                    __result.putSerializable("event", Serializable.class.cast(event));
                } else {
                    // Reached only when the argument class is neither Parcelable nor Serializable;
                    // the check runs on the class, not on the object.
                    throw new UnsupportedOperationException(EventProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("dayRange")) {
                DayRange dayRange = (DayRange) arguments.get("dayRange");
                if (Parcelable.class.isAssignableFrom(DayRange.class) || dayRange == null) {
                    __result.putParcelable("dayRange", Parcelable.class.cast(dayRange));
                } else if (Serializable.class.isAssignableFrom(DayRange.class)) {
                    __result.putSerializable("dayRange", Serializable.class.cast(dayRange));
                } else {
                    throw new UnsupportedOperationException(DayRange.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("scheduleId")) {
                // The map holds boxed values, so this cast needs an Integer under the key: any
                // other type throws ClassCastException, and null throws NullPointerException.
                int scheduleId = (int) arguments.get("scheduleId");
                __result.putInt("scheduleId", scheduleId);
            } else {
                // A missing scheduleId is written as -1, the same default getScheduleId returns,
                // so sender and receiver agree on it.
                __result.putInt("scheduleId", -1);
            }
            if (arguments.containsKey("modeID")) {
                int modeID = (int) arguments.get("modeID");
                __result.putInt("modeID", modeID);
            } else {
                __result.putInt("modeID", -1);
            }
            if (arguments.containsKey("startDay")) {
                int startDay = (int) arguments.get("startDay");
                __result.putInt("startDay", startDay);
            } else {
                __result.putInt("startDay", -1);
            }
            if (arguments.containsKey("isTimeStepOne")) {
                boolean isTimeStepOne = (boolean) arguments.get("isTimeStepOne");
                __result.putBoolean("isTimeStepOne", isTimeStepOne);
            } else {
                __result.putBoolean("isTimeStepOne", true);
            }
            if (arguments.containsKey("startTime")) {
                long startTime = (long) arguments.get("startTime");
                __result.putLong("startTime", startTime);
            } else {
                __result.putLong("startTime", 0L);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The action id as the navigation graph knows it; hashCode and toString include it.
            return 2131361902;
        }

        @SuppressWarnings("unchecked")
        public EventProps getEvent() {
            // Returns null when the key is absent or was stored as null; callers cannot tell these
            // two cases apart.
            return (EventProps) arguments.get("event");
        }

        @SuppressWarnings("unchecked")
        public DayRange getDayRange() {
            return (DayRange) arguments.get("dayRange");
        }

        @SuppressWarnings("unchecked")
        public int getScheduleId() {
            // Same fallback as getArguments: with no scheduleId entry this returns -1.
            return arguments.containsKey("scheduleId") ? (int) arguments.get("scheduleId") : -1;
        }

        @SuppressWarnings("unchecked")
        public int getModeID() {
            return arguments.containsKey("modeID") ? (int) arguments.get("modeID") : -1;
        }

        @SuppressWarnings("unchecked")
        public int getStartDay() {
            return arguments.containsKey("startDay") ? (int) arguments.get("startDay") : -1;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsTimeStepOne() {
            return arguments.containsKey("isTimeStepOne") ? (boolean) arguments.get("isTimeStepOne") : true;
        }

        @SuppressWarnings("unchecked")
        public long getStartTime() {
            return arguments.containsKey("startTime") ? (long) arguments.get("startTime") : 0L;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEventModeSelectionFragmentToEventTimeFragment that = (ActionEventModeSelectionFragmentToEventTimeFragment) object;
            // Key presence is compared before the value, so an action whose map holds scheduleId
            // -1 is not equal to one with no scheduleId entry, even though both getters return -1.
            if (arguments.containsKey("event") != that.arguments.containsKey("event")) {
                return false;
            }
            // Null-safe: two null events match, and a null event never matches a non-null one.
            if (getEvent() != null ? !getEvent().equals(that.getEvent()) : that.getEvent() != null) {
                return false;
            }
            if (arguments.containsKey("dayRange") != that.arguments.containsKey("dayRange")) {
                return false;
            }
            if (getDayRange() != null ? !getDayRange().equals(that.getDayRange()) : that.getDayRange() != null) {
                return false;
            }
            if (arguments.containsKey("scheduleId") != that.arguments.containsKey("scheduleId")) {
                return false;
            }
            if (getScheduleId() != that.getScheduleId()) {
                return false;
            }
            if (arguments.containsKey("modeID") != that.arguments.containsKey("modeID")) {
                return false;
            }
            if (getModeID() != that.getModeID()) {
                return false;
            }
            if (arguments.containsKey("startDay") != that.arguments.containsKey("startDay")) {
                return false;
            }
            if (getStartDay() != that.getStartDay()) {
                return false;
            }
            if (arguments.containsKey("isTimeStepOne") != that.arguments.containsKey("isTimeStepOne")) {
                return false;
            }
            if (getIsTimeStepOne() != that.getIsTimeStepOne()) {
                return false;
            }
            if (arguments.containsKey("startTime") != that.arguments.containsKey("startTime")) {
                return false;
            }
            if (getStartTime() != that.getStartTime()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The usual 31-multiplier fold over every field, in the same order equals checks them.
            result = 31 * result + (getEvent() != null ? getEvent().hashCode() : 0);
            result = 31 * result + (getDayRange() != null ? getDayRange().hashCode() : 0);
            result = 31 * result + getScheduleId();
            result = 31 * result + getModeID();
            result = 31 * result + getStartDay();
            result = 31 * result + (getIsTimeStepOne() ? 1 : 0);
            // The long is folded into an int by xoring its high half into its low half; for
            // example, startTime 1L << 32 gives (1L << 32) ^ 1, which casts to 1, and startTime 0
            // gives 0.
            result = 31 * result + (int) (getStartTime() ^ (getStartTime() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the values the getters return, defaults included, so a missing key shows up
            // as -1, true or 0.
            return "ActionEventModeSelectionFragmentToEventTimeFragment(actionId=" + getActionId() + "){"
                    + "event=" + getEvent()
                    + ", dayRange=" + getDayRange()
                    + ", scheduleId=" + getScheduleId()
                    + ", modeID=" + getModeID()
                    + ", startDay=" + getStartDay()
                    + ", isTimeStepOne=" + getIsTimeStepOne()
                    + ", startTime=" + getStartTime()
                    + "}";
        }
    }
}
