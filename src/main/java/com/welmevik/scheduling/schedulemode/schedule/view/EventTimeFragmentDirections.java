/*
 * Builds the navigation action that reopens the event time screen with a given event and day
 * range, and turns it into the Bundle the navigation library passes to the destination. The action
 * keeps its arguments in one map keyed by argument name. The constructor fills only event and
 * dayRange. The getters and getArguments supply the same defaults for the five optional keys.
 * equals, hashCode and toString all read through the getters, so a missing optional key behaves
 * like its default value there.
 */
package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange;
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps;
import java.io.Serializable;
import java.util.HashMap;

/** Navigation actions from EventTimeFragment (the nested classes the navigation plugin generates). */
public final class EventTimeFragmentDirections {
    /**
     * The class only holds the nested action, and the private constructor stops it from being
     * instantiated.
     */
    private EventTimeFragmentDirections() {
    }

    /**
     * Navigation action from the event time screen back to itself. It writes the same argument keys
     * that EventTimeFragmentArgs.fromBundle reads.
     */
    public static final class ActionEventTimeFragmentToEventTimeFragment implements NavDirections
    {
        /**
         * Other code can add optional keys here directly because the map is public. The getters
         * expect an Integer under scheduleId, modeID and startDay, a Boolean under isTimeStepOne
         * and a Long under startTime. A value of another type throws ClassCastException when read,
         * and a stored null throws NullPointerException when unboxed.
         */
        public final HashMap arguments;

        /**
         * Only event and dayRange are put here, and neither is null-checked at this point.
         */
        public ActionEventTimeFragmentToEventTimeFragment(final EventProps eventProps, final DayRange dayRange) {
            this.arguments = new HashMap();
            final HashMap arguments = this.arguments;
            arguments.put("event", eventProps);
            arguments.put("dayRange", dayRange);
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o != null) {
                // Uses an exact class match rather than instanceof, so a subclass instance never
                // equals this action.
                if (this.getClass() != o.getClass()) {
                    return false;
                }
                final ActionEventTimeFragmentToEventTimeFragment other = (ActionEventTimeFragmentToEventTimeFragment)o;
                // An event key that is absent and one stored as null both read as null through
                // getEvent. The presence check keeps those two cases apart.
                if (this.arguments.containsKey("event") != other.arguments.containsKey("event")) {
                    return false;
                }
                if ((this.getEvent() == null) ? (other.getEvent() != null) : (!this.getEvent().equals(other.getEvent()))) {
                    return false;
                }
                if (this.arguments.containsKey("dayRange") != other.arguments.containsKey("dayRange")) {
                    return false;
                }
                if ((this.getDayRange() == null) ? (other.getDayRange() != null) : (!this.getDayRange().equals(other.getDayRange()))) {
                    return false;
                }
                // For the optional primitives, presence and value are checked together. If one
                // action lacks scheduleId (read as -1) and the other stores -1, they are unequal.
                // Their hash codes still match, which the equals and hashCode contract allows.
                if (this.arguments.containsKey("scheduleId") != other.arguments.containsKey("scheduleId") || this.getScheduleId() != other.getScheduleId()) {
                    return false;
                }
                if (this.arguments.containsKey("modeID") != other.arguments.containsKey("modeID") || this.getModeID() != other.getModeID()) {
                    return false;
                }
                if (this.arguments.containsKey("startDay") != other.arguments.containsKey("startDay") || this.getStartDay() != other.getStartDay()) {
                    return false;
                }
                if (this.arguments.containsKey("isTimeStepOne") != other.arguments.containsKey("isTimeStepOne") || this.getIsTimeStepOne() != other.getIsTimeStepOne()) {
                    return false;
                }
                if (this.arguments.containsKey("startTime") != other.arguments.containsKey("startTime") || this.getStartTime() != other.getStartTime()) {
                    return false;
                }
            }
            else {
                return false;
            }
            return true;
        }

        @Override
        public Bundle getArguments() {
            final Bundle bundle = new Bundle();
            // The constructor always puts event, but the public map lets the key be removed, in
            // which case nothing is written for it.
            if (this.arguments.containsKey("event")) {
                final EventProps eventProps = (EventProps)this.arguments.get("event");
                // A null event takes the Parcelable branch and is written as a null Parcelable, so the
                // key is still present in the bundle.
                if (!Parcelable.class.isAssignableFrom(EventProps.class) && eventProps != null) {
                    if (!Serializable.class.isAssignableFrom(EventProps.class)) {
                        // Reached only for a non-null value whose type is neither Parcelable nor
                        // Serializable.
                        throw new UnsupportedOperationException(EventProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("event", (Serializable)Serializable.class.cast(eventProps));
                }
                else {
                    bundle.putParcelable("event", (Parcelable)Parcelable.class.cast(eventProps));
                }
            }
            if (this.arguments.containsKey("dayRange")) {
                final DayRange dayRange = (DayRange)this.arguments.get("dayRange");
                if (!Parcelable.class.isAssignableFrom(DayRange.class) && dayRange != null) {
                    if (!Serializable.class.isAssignableFrom(DayRange.class)) {
                        throw new UnsupportedOperationException(DayRange.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("dayRange", (Serializable)Serializable.class.cast(dayRange));
                }
                else {
                    bundle.putParcelable("dayRange", (Parcelable)Parcelable.class.cast(dayRange));
                }
            }
            // Each optional key is written even when it is absent from the map. The defaults are the
            // same as in EventTimeFragmentArgs.fromBundle: -1 for the ints, true for isTimeStepOne and
            // 0L for startTime.
            if (this.arguments.containsKey("scheduleId")) {
                // The cast unboxes an Integer. A Long stored under this key would throw
                // ClassCastException while the bundle is built.
                bundle.putInt("scheduleId", (int)this.arguments.get("scheduleId"));
            }
            else {
                bundle.putInt("scheduleId", -1);
            }
            if (this.arguments.containsKey("modeID")) {
                bundle.putInt("modeID", (int)this.arguments.get("modeID"));
            }
            else {
                bundle.putInt("modeID", -1);
            }
            if (this.arguments.containsKey("startDay")) {
                bundle.putInt("startDay", (int)this.arguments.get("startDay"));
            }
            else {
                bundle.putInt("startDay", -1);
            }
            if (this.arguments.containsKey("isTimeStepOne")) {
                bundle.putBoolean("isTimeStepOne", (boolean)this.arguments.get("isTimeStepOne"));
            }
            else {
                bundle.putBoolean("isTimeStepOne", true);
            }
            if (this.arguments.containsKey("startTime")) {
                bundle.putLong("startTime", (long)this.arguments.get("startTime"));
            }
            else {
                bundle.putLong("startTime", 0L);
            }
            // A fresh Bundle is built on every call, so later changes to the map do not affect
            // bundles already returned.
            return bundle;
        }

        public DayRange getDayRange() {
            return (DayRange)this.arguments.get("dayRange");
        }

        public EventProps getEvent() {
            return (EventProps)this.arguments.get("event");
        }

        public boolean getIsTimeStepOne() {
            // An absent key reads as true, the same default that getArguments writes.
            return this.arguments.containsKey("isTimeStepOne") ? (boolean)this.arguments.get("isTimeStepOne") : true;
        }

        public int getModeID() {
            return this.arguments.containsKey("modeID") ? (int)this.arguments.get("modeID") : -1;
        }

        public int getScheduleId() {
            return this.arguments.containsKey("scheduleId") ? (int)this.arguments.get("scheduleId") : -1;
        }

        public int getStartDay() {
            return this.arguments.containsKey("startDay") ? (int)this.arguments.get("startDay") : -1;
        }

        public long getStartTime() {
            return this.arguments.containsKey("startTime") ? (long)this.arguments.get("startTime") : 0L;
        }

        @Override
        public int hashCode() {
            // A null event contributes 0, and so does a null dayRange below.
            final int hashCode = (this.getEvent() != null) ? this.getEvent().hashCode() : 0;
            int hashCode3;
            if (this.getDayRange() != null) {
                hashCode3 = this.getDayRange().hashCode();
            }
            else {
                hashCode3 = 0;
            }
            final int scheduleId = this.getScheduleId();
            final int modeID = this.getModeID();
            final int startDay = this.getStartDay();
            int isTimeStepOne;
            if (this.getIsTimeStepOne()) {
                isTimeStepOne = 1;
            }
            else {
                isTimeStepOne = 0;
            }
            // startTime is folded as (int)(startTime ^ startTime >>> 32), the same as
            // Long.hashCode. For example, 0L gives 0 and 1L << 32 gives 1.
            final long startTime = this.getStartTime();
            // The action id is mixed in last, so this hash differs from a hash over the same arguments
            // alone. The literal must stay equal to the one in getActionId.
            return (((((31 * (31 * (hashCode + 31) + hashCode3) + scheduleId) * 31 + modeID) * 31 + startDay) * 31 + isTimeStepOne) * 31 + (int)(startTime ^ startTime >>> 32)) * 31 + 2131361904;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            // The output is the action id followed by every argument as read through the getters,
            // so absent optional keys print their defaults.
            sb.append("ActionEventTimeFragmentToEventTimeFragment(actionId=");
            sb.append(2131361904);
            sb.append("){event=");
            sb.append(this.getEvent());
            sb.append(", dayRange=");
            sb.append(this.getDayRange());
            sb.append(", scheduleId=");
            sb.append(this.getScheduleId());
            sb.append(", modeID=");
            sb.append(this.getModeID());
            sb.append(", startDay=");
            sb.append(this.getStartDay());
            sb.append(", isTimeStepOne=");
            sb.append(this.getIsTimeStepOne());
            sb.append(", startTime=");
            sb.append(this.getStartTime());
            sb.append("}");
            return sb.toString();
        }

        @Override
        public int getActionId() {
            // The same literal appears in toString and hashCode, so a new id has to change all
            // three places.
            return 2131361904;
        }
    }
}
