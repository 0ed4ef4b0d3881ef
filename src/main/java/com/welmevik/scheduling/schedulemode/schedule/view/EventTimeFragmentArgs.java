/*
 * Reads the arguments of an event-time screen from an Android Bundle into a string-keyed map
 * behind typed getters. fromBundle first requires event, then dayRange, which must also be
 * non-null. Only after both pass does it fill the five optional values, using -1 for scheduleId,
 * modeID and startDay, true for isTimeStepOne and 0 for startTime when a key is absent. equals and
 * hashCode cover all seven entries, and toString prints them in the same order. A no-arg instance
 * starts empty, so every key must be put before the primitive getters or these methods run.
 */
package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;
import android.os.Parcelable;

import com.welmevik.scheduling.schedulemode.schedule.props.DayRange;
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps;

import java.io.Serializable;
import java.util.HashMap;

public final class EventTimeFragmentArgs {
    /**
     * Raw, publicly mutable map. Each getter casts its entry, so a primitive getter throws
     * NullPointerException on a missing key and ClassCastException on a value of another type.
     */
    public final HashMap arguments;

    public EventTimeFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static EventTimeFragmentArgs fromBundle(Bundle bundle) {
        EventTimeFragmentArgs eventTimeFragmentArgs = new EventTimeFragmentArgs();
        // Set before the first get so that event and dayRange, if parcelled or serialized, are
        // rebuilt with this class's loader.
        bundle.setClassLoader(EventTimeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("event")) {
            if (Parcelable.class.isAssignableFrom(EventProps.class) || Serializable.class.isAssignableFrom(EventProps.class)) {
                // event has no null check, so a key present with a null value is stored and
                // getEvent returns null.
                eventTimeFragmentArgs.arguments.put("event", (EventProps) bundle.get("event"));
                if (bundle.containsKey("dayRange")) {
                    if (Parcelable.class.isAssignableFrom(DayRange.class) || Serializable.class.isAssignableFrom(DayRange.class)) {
                        DayRange dayRange = (DayRange) bundle.get("dayRange");
                        if (dayRange != null) {
                            eventTimeFragmentArgs.arguments.put("dayRange", dayRange);
                            // The optional values are read only once both required objects are
                            // accepted; any earlier throw leaves them unread.
                            if (bundle.containsKey("scheduleId")) {
                                eventTimeFragmentArgs.arguments.put("scheduleId", Integer.valueOf(bundle.getInt("scheduleId")));
                            } else {
                                eventTimeFragmentArgs.arguments.put("scheduleId", -1);
                            }
                            if (bundle.containsKey("modeID")) {
                                eventTimeFragmentArgs.arguments.put("modeID", Integer.valueOf(bundle.getInt("modeID")));
                            } else {
                                eventTimeFragmentArgs.arguments.put("modeID", -1);
                            }
                            if (bundle.containsKey("startDay")) {
                                eventTimeFragmentArgs.arguments.put("startDay", Integer.valueOf(bundle.getInt("startDay")));
                            } else {
                                eventTimeFragmentArgs.arguments.put("startDay", -1);
                            }
                            if (bundle.containsKey("isTimeStepOne")) {
                                eventTimeFragmentArgs.arguments.put("isTimeStepOne", Boolean.valueOf(bundle.getBoolean("isTimeStepOne")));
                            } else {
                                // isTimeStepOne is the only optional value whose default is true;
                                // the others default to -1 for the three ints and 0 for startTime.
                                eventTimeFragmentArgs.arguments.put("isTimeStepOne", true);
                            }
                            if (bundle.containsKey("startTime")) {
                                // getLong keeps the full 64-bit value; equals compares it exactly
                                // and hashCode folds its two halves together.
                                eventTimeFragmentArgs.arguments.put("startTime", Long.valueOf(bundle.getLong("startTime")));
                            } else {
                                eventTimeFragmentArgs.arguments.put("startTime", 0L);
                            }
                            return eventTimeFragmentArgs;
                        }
                        // Reached when the dayRange key exists but holds null, unlike the
                        // missing-key case below.
                        throw new IllegalArgumentException("Argument \"dayRange\" is marked as non-null but was passed a null value.");
                    }
                    throw new UnsupportedOperationException(DayRange.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                throw new IllegalArgumentException("Required argument \"dayRange\" is missing and does not have an android:defaultValue");
            }
            throw new UnsupportedOperationException(EventProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EventTimeFragmentArgs.class != obj.getClass()) {
            return false;
        }
        EventTimeFragmentArgs eventTimeFragmentArgs = (EventTimeFragmentArgs) obj;
        // The object fields are compared first and null-safely, so two null events count as equal.
        if (this.arguments.containsKey("event") != eventTimeFragmentArgs.arguments.containsKey("event")) {
            return false;
        }
        if (getEvent() == null ? eventTimeFragmentArgs.getEvent() != null : !getEvent().equals(eventTimeFragmentArgs.getEvent())) {
            return false;
        }
        if (this.arguments.containsKey("dayRange") != eventTimeFragmentArgs.arguments.containsKey("dayRange")) {
            return false;
        }
        if (getDayRange() == null ? eventTimeFragmentArgs.getDayRange() != null : !getDayRange().equals(eventTimeFragmentArgs.getDayRange())) {
            return false;
        }
        // Each primitive is checked for key presence before its value, and the chain stops at the
        // first difference. When neither side has a key, that key's unboxing getter throws
        // NullPointerException.
        if (this.arguments.containsKey("scheduleId") != eventTimeFragmentArgs.arguments.containsKey("scheduleId") || getScheduleId() != eventTimeFragmentArgs.getScheduleId() || this.arguments.containsKey("modeID") != eventTimeFragmentArgs.arguments.containsKey("modeID") || getModeID() != eventTimeFragmentArgs.getModeID() || this.arguments.containsKey("startDay") != eventTimeFragmentArgs.arguments.containsKey("startDay") || getStartDay() != eventTimeFragmentArgs.getStartDay() || this.arguments.containsKey("isTimeStepOne") != eventTimeFragmentArgs.arguments.containsKey("isTimeStepOne") || getIsTimeStepOne() != eventTimeFragmentArgs.getIsTimeStepOne() || this.arguments.containsKey("startTime") != eventTimeFragmentArgs.arguments.containsKey("startTime") || getStartTime() != eventTimeFragmentArgs.getStartTime()) {
            return false;
        }
        return true;
    }

    public DayRange getDayRange() {
        return (DayRange) this.arguments.get("dayRange");
    }

    public EventProps getEvent() {
        return (EventProps) this.arguments.get("event");
    }

    public boolean getIsTimeStepOne() {
        return ((Boolean) this.arguments.get("isTimeStepOne")).booleanValue();
    }

    public int getModeID() {
        return ((Integer) this.arguments.get("modeID")).intValue();
    }

    public int getScheduleId() {
        return ((Integer) this.arguments.get("scheduleId")).intValue();
    }

    public int getStartDay() {
        return ((Integer) this.arguments.get("startDay")).intValue();
    }

    public long getStartTime() {
        // Unboxes a Long, so the stored entry must be a Long; an Integer put under startTime fails
        // the cast.
        return ((Long) this.arguments.get("startTime")).longValue();
    }

    @Override
    public int hashCode() {
        // Folds the seven fields with multiplier 31 in the order equals checks them. startTime is
        // reduced to an int by XOR of its high and low 32 bits, so startTime 0 contributes 0 and
        // 1L << 32 contributes 1.
        return (((((((((((((getEvent() != null ? getEvent().hashCode() : 0) + 31) * 31) + (getDayRange() != null ? getDayRange().hashCode() : 0)) * 31) + getScheduleId()) * 31) + getModeID()) * 31) + getStartDay()) * 31) + (getIsTimeStepOne() ? 1 : 0)) * 31) + ((int) (getStartTime() ^ (getStartTime() >>> 32)));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EventTimeFragmentArgs{event=");
        sb.append(getEvent());
        sb.append(", dayRange=");
        sb.append(getDayRange());
        sb.append(", scheduleId=");
        sb.append(getScheduleId());
        sb.append(", modeID=");
        sb.append(getModeID());
        sb.append(", startDay=");
        sb.append(getStartDay());
        sb.append(", isTimeStepOne=");
        sb.append(getIsTimeStepOne());
        sb.append(", startTime=");
        sb.append(getStartTime());
        sb.append("}");
        return sb.toString();
    }
}
