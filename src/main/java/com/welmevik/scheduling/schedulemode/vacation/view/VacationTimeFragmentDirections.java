/*
 * Holds the navigation action from the vacation time screen to the event mode selection screen,
 * with two flags, three ints and an optional event as arguments. The arguments map is the single
 * store. getArguments copies it into a Bundle, and the getters read it, each substituting false or
 * -1 for a key that was not put. equals, hashCode and toString read through those getters, so they
 * see the same defaults the receiving screen gets.
 */
package com.welmevik.scheduling.schedulemode.vacation.view;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps;
import java.io.Serializable;
import java.util.HashMap;

/** Navigation actions from VacationTimeFragment (the nested classes the navigation plugin generates). */
public final class VacationTimeFragmentDirections {
    /**
     * Not meant to be instantiated; only the nested action class is used.
     */
    private VacationTimeFragmentDirections() {
    }

    /**
     * Directions for this navigation action. Defaults for keys absent from arguments are applied
     * when building the Bundle and in the getters.
     */
    public static final class ActionVacationTimeFragmentToEventModeSelectionFragment2
            implements NavDirections {
        /**
         * Holds boxed values by argument name, and callers put entries directly. The casts below
         * require Booleans for the two flags, Integers for the three ints, and an EventProps or
         * null for "event".
         */
        public final HashMap arguments;

        public ActionVacationTimeFragmentToEventModeSelectionFragment2() {
            this.arguments = new HashMap();
            // Because "event" is present from construction, the event branch in getArguments
            // always runs and puts an "event" entry, which stays null unless replaced.
            this.arguments.put("event", null);
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so entries put into arguments later do not
            // reach a Bundle already returned.
            Bundle __result = new Bundle();
            if (arguments.containsKey("isVacationFlow")) {
                boolean isVacationFlow = (boolean) arguments.get("isVacationFlow");
                __result.putBoolean("isVacationFlow", isVacationFlow);
            } else {
                __result.putBoolean("isVacationFlow", false);
            }
            if (arguments.containsKey("isEditEvent")) {
                boolean isEditEvent = (boolean) arguments.get("isEditEvent");
                __result.putBoolean("isEditEvent", isEditEvent);
            } else {
                __result.putBoolean("isEditEvent", false);
            }
            if (arguments.containsKey("scheduleId")) {
                int scheduleId = (int) arguments.get("scheduleId");
                __result.putInt("scheduleId", scheduleId);
            } else {
                // Example: an action built with only isVacationFlow put yields scheduleId, modeID
                // and startDay all as -1 in the Bundle.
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
            if (arguments.containsKey("event")) {
                EventProps event = (EventProps) arguments.get("event");
                // Chooses how the event is stored. It goes in as a Parcelable when EventProps
                // implements that interface or the event is null, otherwise as a Serializable; if
                // neither applies, the call fails.
                if (Parcelable.class.isAssignableFrom(EventProps.class)
                        || event == null) {
                    __result.putParcelable("event", Parcelable.class.cast(event));
                } else if (Serializable.class.isAssignableFrom(EventProps.class)) {
                    __result.putSerializable("event", Serializable.class.cast(event));
                } else {
                    // No Bundle is returned in this case.
                    throw new UnsupportedOperationException(EventProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Constant identifying this action. Two instances of this class always share it, so it
            // changes the hash code but never the outcome of equals.
            return 2131361968;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsVacationFlow() {
            // A key that has not been put yields the same default getArguments uses.
            return arguments.containsKey("isVacationFlow") ? (boolean) arguments.get("isVacationFlow") : false;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsEditEvent() {
            return arguments.containsKey("isEditEvent") ? (boolean) arguments.get("isEditEvent") : false;
        }

        @SuppressWarnings("unchecked")
        public int getScheduleId() {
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
        @Nullable
        public EventProps getEvent() {
            // Reads null both when no event was set and when null was put explicitly, since the
            // constructor seeds the key.
            return (EventProps) arguments.get("event");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Requires an exact class match, so only another instance of this same action class
            // can be equal.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionVacationTimeFragmentToEventModeSelectionFragment2 that = (ActionVacationTimeFragmentToEventModeSelectionFragment2) object;
            // Each argument is checked first for presence and then by value. For example,
            // isEditEvent put as false does not match one never put, although both getters give
            // false.
            if (arguments.containsKey("isVacationFlow") != that.arguments.containsKey("isVacationFlow")) {
                return false;
            }
            if (getIsVacationFlow() != that.getIsVacationFlow()) {
                return false;
            }
            if (arguments.containsKey("isEditEvent") != that.arguments.containsKey("isEditEvent")) {
                return false;
            }
            if (getIsEditEvent() != that.getIsEditEvent()) {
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
            if (arguments.containsKey("event") != that.arguments.containsKey("event")) {
                return false;
            }
            // When this side's event is non-null, EventProps.equals decides; when it is null, the
            // two match only if the other event is null too.
            if (getEvent() != null ? !getEvent().equals(that.getEvent()) : that.getEvent() != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes every getter value that equals compares, so equal instances get equal codes.
            // Each step multiplies the running value by 31 before adding the next field.
            int result = 1;
            result = 31 * result + (getIsVacationFlow() ? 1 : 0);
            result = 31 * result + (getIsEditEvent() ? 1 : 0);
            result = 31 * result + getScheduleId();
            result = 31 * result + getModeID();
            result = 31 * result + getStartDay();
            result = 31 * result + (getEvent() != null ? getEvent().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the argument values through the getters, so a flag that was never put prints
            // as false.
            return "ActionVacationTimeFragmentToEventModeSelectionFragment2(actionId=" + getActionId() + "){"
                    +"isVacationFlow=" + getIsVacationFlow()
                    +", isEditEvent=" + getIsEditEvent()
                    +", scheduleId=" + getScheduleId()
                    +", modeID=" + getModeID()
                    +", startDay=" + getStartDay()
                    +", event=" + getEvent()
                    +"}";
        }
    }
}
