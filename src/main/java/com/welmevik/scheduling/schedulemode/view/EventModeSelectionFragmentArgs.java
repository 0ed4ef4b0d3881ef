/*
 * Turns an Android Bundle of navigation arguments for an event mode selection screen into typed
 * values. fromBundle fills the shared arguments map: five optional primitive keys fall back to
 * false or -1 when absent, while "event" must be present or it throws. Each getter unboxes a value
 * from that map, so the getters rely on fromBundle having stored every key. equals, hashCode and
 * toString all read through those same getters.
 */
package com.welmevik.scheduling.schedulemode.view;

import android.os.Bundle;
import android.os.Parcelable;

import com.welmevik.scheduling.schedulemode.schedule.props.EventProps;

import java.io.Serializable;
import java.util.HashMap;

public final class EventModeSelectionFragmentArgs {
    /**
     * Holds boxed Boolean, Integer or EventProps values under their string argument names.
     */
    public final HashMap arguments = new HashMap();

    public static EventModeSelectionFragmentArgs fromBundle(Bundle bundle) {
        EventModeSelectionFragmentArgs __result = new EventModeSelectionFragmentArgs();
        // Sets the class loader so the Bundle can rebuild the custom EventProps object read
        // further down; without it, unmarshalling that class can fail.
        bundle.setClassLoader(EventModeSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isVacationFlow")) {
            boolean isVacationFlow;
            isVacationFlow = bundle.getBoolean("isVacationFlow");
            __result.arguments.put("isVacationFlow", isVacationFlow);
        } else {
            __result.arguments.put("isVacationFlow", false);
        }
        if (bundle.containsKey("isEditEvent")) {
            boolean isEditEvent;
            isEditEvent = bundle.getBoolean("isEditEvent");
            __result.arguments.put("isEditEvent", isEditEvent);
        } else {
            __result.arguments.put("isEditEvent", false);
        }
        if (bundle.containsKey("scheduleId")) {
            int scheduleId;
            scheduleId = bundle.getInt("scheduleId");
            __result.arguments.put("scheduleId", scheduleId);
        } else {
            // -1 stands for no schedule given, so a Bundle without "scheduleId" yields
            // getScheduleId() == -1; modeID and startDay follow the same rule.
            __result.arguments.put("scheduleId", -1);
        }
        if (bundle.containsKey("modeID")) {
            int modeID;
            modeID = bundle.getInt("modeID");
            __result.arguments.put("modeID", modeID);
        } else {
            __result.arguments.put("modeID", -1);
        }
        if (bundle.containsKey("startDay")) {
            int startDay;
            startDay = bundle.getInt("startDay");
            __result.arguments.put("startDay", startDay);
        } else {
            __result.arguments.put("startDay", -1);
        }
        // "event" has no default, so a missing key throws here; a key that is present but mapped
        // to null passes and stores null.
        if (!bundle.containsKey("event")) {
            throw new IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue");
        }
        // The condition depends only on the EventProps type, so for a given build it takes the
        // same branch on every call; the cast throws ClassCastException if the stored value is
        // some other type.
        if (Parcelable.class.isAssignableFrom(EventProps.class) || Serializable.class.isAssignableFrom(EventProps.class)) {
            EventProps event = (EventProps) bundle.get("event");
            __result.arguments.put("event", event);
        } else {
            throw new UnsupportedOperationException(EventProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return __result;
    }

    public boolean getIsVacationFlow() {
        // Unboxing a missing key would throw NullPointerException, so this relies on the map
        // having been filled by fromBundle.
        return (boolean) arguments.get("isVacationFlow");
    }

    public boolean getIsEditEvent() {
        return (boolean) arguments.get("isEditEvent");
    }

    public int getScheduleId() {
        return (int) arguments.get("scheduleId");
    }

    public int getModeID() {
        return (int) arguments.get("modeID");
    }

    public int getStartDay() {
        return (int) arguments.get("startDay");
    }

    public EventProps getEvent() {
        return (EventProps) arguments.get("event");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EventModeSelectionFragmentArgs that = (EventModeSelectionFragmentArgs) object;
        // For each key, key presence is compared first and then the value, so two instances differ
        // if either the presence or the value differs.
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
        // Compares the events with their own equals, and treats two null events as equal.
        if (getEvent() != null ? !getEvent().equals(that.getEvent()) : that.getEvent() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same six values that equals compares, so equal instances get equal hashes.
        // For vacation true, edit false, scheduleId 2, modeID -1, startDay -1 and event null, the
        // steps give 32, 992, 30754, 953373, 29554562 and then 916191422.
        int result = 1;
        result = 31 * result + (getIsVacationFlow() ? 1 : 0);
        result = 31 * result + (getIsEditEvent() ? 1 : 0);
        result = 31 * result + getScheduleId();
        result = 31 * result + getModeID();
        result = 31 * result + getStartDay();
        result = 31 * result + (getEvent() != null ? getEvent().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The event is appended through string concatenation, so it prints with its own toString,
        // or as "null".
        return "EventModeSelectionFragmentArgs{"
                + "isVacationFlow=" + getIsVacationFlow()
                + ", isEditEvent=" + getIsEditEvent()
                + ", scheduleId=" + getScheduleId()
                + ", modeID=" + getModeID()
                + ", startDay=" + getStartDay()
                + ", event=" + getEvent()
                + "}";
    }
}
