/*
 * Reads a settings screen's three arguments out of an Android Bundle into a string-keyed map and
 * exposes them through typed getters. fromBundle is the entry point. It checks isInAddMode, then
 * modeSetting, then configList, storing each as it goes and throwing at the first one that is
 * missing or unusable. equals, hashCode and toString all read through the same getters, so they
 * see exactly what the map holds. An instance made with the no-arg constructor starts empty, and
 * all three keys must be put before those methods are called.
 */
package com.welmevik.scheduling.schedulemode.modes.view;

import android.os.Bundle;
import android.os.Parcelable;

import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps;
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps;

import java.io.Serializable;
import java.util.HashMap;

public final class ScheduleModeSettingsFragmentArgs {
    /**
     * Raw, publicly mutable map keyed by argument name. The getters cast on read, so a value put
     * under a key with the wrong type fails with ClassCastException only when its getter runs.
     */
    public final HashMap arguments;

    public ScheduleModeSettingsFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static ScheduleModeSettingsFragmentArgs fromBundle(Bundle bundle) {
        ScheduleModeSettingsFragmentArgs scheduleModeSettingsFragmentArgs = new ScheduleModeSettingsFragmentArgs();
        // Set before any get so that Parcelable or Serializable values in the bundle are
        // unmarshalled with the class loader that loaded this class.
        bundle.setClassLoader(ScheduleModeSettingsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isInAddMode")) {
            scheduleModeSettingsFragmentArgs.arguments.put("isInAddMode", Boolean.valueOf(bundle.getBoolean("isInAddMode")));
            if (bundle.containsKey("modeSetting")) {
                // Tests the declared class, not the stored object; if ScheduleModeProps implements
                // neither interface, the method throws before reading the value.
                if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
                    ScheduleModeProps scheduleModeProps = (ScheduleModeProps) bundle.get("modeSetting");
                    if (scheduleModeProps != null) {
                        scheduleModeSettingsFragmentArgs.arguments.put("modeSetting", scheduleModeProps);
                        if (bundle.containsKey("configList")) {
                            if (Parcelable.class.isAssignableFrom(ScheduleConfigProps.class) || Serializable.class.isAssignableFrom(ScheduleConfigProps.class)) {
                                // Unlike modeSetting, a null configList passes and is stored as
                                // null; getConfigList then returns null, and equals and hashCode
                                // handle it as null.
                                scheduleModeSettingsFragmentArgs.arguments.put("configList", (ScheduleConfigProps) bundle.get("configList"));
                            } else {
                                throw new UnsupportedOperationException(ScheduleConfigProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                            }
                        } else {
                            throw new IllegalArgumentException("Required argument \"configList\" is missing and does not have an android:defaultValue");
                        }
                    } else {
                        throw new IllegalArgumentException("Argument \"modeSetting\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"modeSetting\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"isInAddMode\" is missing and does not have an android:defaultValue");
        }
        return scheduleModeSettingsFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ScheduleModeSettingsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ScheduleModeSettingsFragmentArgs scheduleModeSettingsFragmentArgs = (ScheduleModeSettingsFragmentArgs) obj;
        // Key presence is compared before values, so a key held on only one side returns false
        // before unboxing. If neither instance holds isInAddMode, getIsInAddMode unboxes null and
        // throws NullPointerException.
        if (this.arguments.containsKey("isInAddMode") != scheduleModeSettingsFragmentArgs.arguments.containsKey("isInAddMode") || getIsInAddMode() != scheduleModeSettingsFragmentArgs.getIsInAddMode() || this.arguments.containsKey("modeSetting") != scheduleModeSettingsFragmentArgs.arguments.containsKey("modeSetting")) {
            return false;
        }
        if (getModeSetting() == null ? scheduleModeSettingsFragmentArgs.getModeSetting() != null : !getModeSetting().equals(scheduleModeSettingsFragmentArgs.getModeSetting())) {
            return false;
        }
        if (this.arguments.containsKey("configList") != scheduleModeSettingsFragmentArgs.arguments.containsKey("configList")) {
            return false;
        }
        // Null-safe comparison, so two null configLists count as equal.
        if (getConfigList() == null ? scheduleModeSettingsFragmentArgs.getConfigList() == null : getConfigList().equals(scheduleModeSettingsFragmentArgs.getConfigList())) {
            return true;
        }
        return false;
    }

    public ScheduleConfigProps getConfigList() {
        return (ScheduleConfigProps) this.arguments.get("configList");
    }

    public boolean getIsInAddMode() {
        // Unboxes the stored Boolean, so it throws NullPointerException when the key was never
        // put, as on a fresh no-arg instance.
        return ((Boolean) this.arguments.get("isInAddMode")).booleanValue();
    }

    public ScheduleModeProps getModeSetting() {
        return (ScheduleModeProps) this.arguments.get("modeSetting");
    }

    @Override
    public int hashCode() {
        // Combines the three fields with multiplier 31, in step with equals. For example,
        // isInAddMode true with both objects null gives ((1 + 31) * 31 + 0) * 31 + 0 = 30752.
        return (((((getIsInAddMode() ? 1 : 0) + 31) * 31) + (getModeSetting() != null ? getModeSetting().hashCode() : 0)) * 31) + (getConfigList() != null ? getConfigList().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ScheduleModeSettingsFragmentArgs{isInAddMode=");
        sb.append(getIsInAddMode());
        sb.append(", modeSetting=");
        sb.append(getModeSetting());
        sb.append(", configList=");
        sb.append(getConfigList());
        sb.append("}");
        return sb.toString();
    }
}
