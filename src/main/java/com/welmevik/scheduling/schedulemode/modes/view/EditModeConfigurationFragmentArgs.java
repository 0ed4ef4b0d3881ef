/*
 * Carries the arguments for the edit-configuration screen, using the same three keys, checks and
 * types as the add-mode arguments. A Bundle prepared for one screen therefore reads the same way
 * for the other. fromBundle validates the Bundle and fills the map. The getters and the equality,
 * hashing and printing members then all read from that map. Building an instance by any route
 * other than fromBundle leaves the map empty, and the getters then fail on unboxing or return
 * null.
 */
package com.welmevik.scheduling.schedulemode.modes.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps;
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps;

import java.io.Serializable;
import java.util.HashMap;

public final class EditModeConfigurationFragmentArgs {
    /**
     * Holds at most the three known keys. "modeSetting" is never null after fromBundle, while
     * "configList" may be.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static EditModeConfigurationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditModeConfigurationFragmentArgs __result = new EditModeConfigurationFragmentArgs();
        // Without this class loader the Bundle could not rebuild the app's ScheduleModeProps or
        // ScheduleConfigProps objects in get.
        bundle.setClassLoader(EditModeConfigurationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isInAddMode")) {
            boolean isInAddMode = bundle.getBoolean("isInAddMode");
            __result.arguments.put("isInAddMode", isInAddMode);
        } else {
            // A missing key has no fallback value, so construction stops here with
            // IllegalArgumentException.
            throw new IllegalArgumentException("Required argument \"isInAddMode\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("modeSetting")) {
            // Checks through reflection that ScheduleModeProps implements Parcelable or
            // Serializable. Otherwise it throws UnsupportedOperationException before reading the
            // value.
            if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
                ScheduleModeProps modeSetting = (ScheduleModeProps)bundle.get("modeSetting");
                // A key that is present but holds null fails here, the same way a missing key
                // does.
                if (modeSetting == null) {
                    throw new IllegalArgumentException("Argument \"modeSetting\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("modeSetting", modeSetting);
            } else {
                throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"modeSetting\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("configList")) {
            if (Parcelable.class.isAssignableFrom(ScheduleConfigProps.class) || Serializable.class.isAssignableFrom(ScheduleConfigProps.class)) {
                // No null check here, so configList may legitimately be absent in content while
                // its key is present.
                ScheduleConfigProps configList = (ScheduleConfigProps)bundle.get("configList");
                __result.arguments.put("configList", configList);
            } else {
                throw new UnsupportedOperationException(ScheduleConfigProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"configList\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsInAddMode() {
        // Casting to boolean unboxes the stored Boolean; a map without this key makes this throw
        // NullPointerException.
        return (boolean) arguments.get("isInAddMode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScheduleModeProps getModeSetting() {
        return (ScheduleModeProps) arguments.get("modeSetting");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ScheduleConfigProps getConfigList() {
        return (ScheduleConfigProps) arguments.get("configList");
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
        EditModeConfigurationFragmentArgs that = (EditModeConfigurationFragmentArgs) object;
        // Presence and value are checked in turn for each key. The first mismatch returns false.
        if (arguments.containsKey("isInAddMode") != that.arguments.containsKey("isInAddMode")) {
            return false;
        }
        if (getIsInAddMode() != that.getIsInAddMode()) {
            return false;
        }
        if (arguments.containsKey("modeSetting") != that.arguments.containsKey("modeSetting")) {
            return false;
        }
        if (getModeSetting() != null ? !getModeSetting().equals(that.getModeSetting()) : that.getModeSetting() != null) {
            return false;
        }
        if (arguments.containsKey("configList") != that.arguments.containsKey("configList")) {
            return false;
        }
        // Two null configList values compare equal; a null on one side only does not.
        if (getConfigList() != null ? !getConfigList().equals(that.getConfigList()) : that.getConfigList() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the same fields as equals, so equal instances hash alike. For example, false with
        // null props gives 31*1+0 = 31, then 961, then 29791.
        result = 31 * result + (getIsInAddMode() ? 1 : 0);
        result = 31 * result + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
        result = 31 * result + (getConfigList() != null ? getConfigList().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Calls the getters, so it shares their need for a filled map.
        return "EditModeConfigurationFragmentArgs{"
                + "isInAddMode=" + getIsInAddMode()
                + ", modeSetting=" + getModeSetting()
                + ", configList=" + getConfigList()
                + "}";
    }
}
