/*
 * Turns the three arguments passed to the add-mode screen from an Android Bundle into a typed
 * object with value semantics. fromBundle checks the Bundle and fills the shared arguments map.
 * The getters, equals, hashCode and toString all read back through that same map. Because the
 * getters cast and unbox what fromBundle stored, an instance should be built through fromBundle
 * rather than with new.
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

public final class AddModeFragmentArgs {
    /**
     * Keyed by the argument names "isInAddMode", "modeSetting" and "configList". After a
     * successful fromBundle all three keys are present, though "configList" may map to null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static AddModeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddModeFragmentArgs __result = new AddModeFragmentArgs();
        // Setting the app's class loader lets the Bundle unmarshal the app's own Parcelable or
        // Serializable classes when get is called below.
        bundle.setClassLoader(AddModeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isInAddMode")) {
            boolean isInAddMode = bundle.getBoolean("isInAddMode");
            __result.arguments.put("isInAddMode", isInAddMode);
        } else {
            // Each of the three keys is required, so a Bundle lacking any of them fails here
            // without a partly filled result.
            throw new IllegalArgumentException("Required argument \"isInAddMode\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("modeSetting")) {
            // This is a runtime check that the props class can travel in a Bundle at all; if it
            // fails, the whole call throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
                ScheduleModeProps modeSetting = (ScheduleModeProps)bundle.get("modeSetting");
                if (modeSetting == null) {
                    // A present key holding null is rejected for modeSetting, which keeps the
                    // @NonNull getter honest.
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
                ScheduleConfigProps configList = (ScheduleConfigProps)bundle.get("configList");
                // Unlike modeSetting, a null configList is stored as is and later returned by the
                // @Nullable getter.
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
        // Unboxing a missing entry throws NullPointerException, so this is only safe on an
        // instance filled by fromBundle.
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
        AddModeFragmentArgs that = (AddModeFragmentArgs) object;
        // Key presence is compared first, so an entry missing on one side and null on the other
        // counts as unequal.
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
        if (getConfigList() != null ? !getConfigList().equals(that.getConfigList()) : that.getConfigList() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the three fields with multiplier 31. For isInAddMode true and both props null:
        // 31*1+1 = 32, then 31*32+0 = 992, then 31*992+0 = 30752.
        result = 31 * result + (getIsInAddMode() ? 1 : 0);
        result = 31 * result + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
        result = 31 * result + (getConfigList() != null ? getConfigList().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The props values are printed through their own toString, so a null configList appears as
        // "null".
        return "AddModeFragmentArgs{"
                + "isInAddMode=" + getIsInAddMode()
                + ", modeSetting=" + getModeSetting()
                + ", configList=" + getConfigList()
                + "}";
    }
}
