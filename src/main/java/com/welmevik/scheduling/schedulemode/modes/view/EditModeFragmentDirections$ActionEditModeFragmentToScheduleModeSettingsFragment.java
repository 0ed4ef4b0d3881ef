package com.welmevik.scheduling.schedulemode.modes.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps;
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action from the mode editing screen straight to the mode settings screen, always in
 * edit mode.
 */
public final class EditModeFragmentDirections$ActionEditModeFragmentToScheduleModeSettingsFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public EditModeFragmentDirections$ActionEditModeFragmentToScheduleModeSettingsFragment(ScheduleModeProps modeSetting, ScheduleConfigProps configList) {
        // Edit mode is hard-wired: isInAddMode is always false unless the public map is changed
        // afterwards.
        this.arguments.put("isInAddMode", Boolean.valueOf(false));
        this.arguments.put("modeSetting", modeSetting);
        this.arguments.put("configList", configList);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_editModeFragment_to_scheduleModeSettingsFragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("isInAddMode")) {
            __result.putBoolean("isInAddMode", ((Boolean) this.arguments.get("isInAddMode")).booleanValue());
        }
        if (this.arguments.containsKey("modeSetting")) {
            ScheduleModeProps modeSetting = (ScheduleModeProps) this.arguments.get("modeSetting");
            // The declared props class, not the instance, selects the branch, so only a null value
            // can change the path. Null always goes to putParcelable, since casting null succeeds.
            if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || modeSetting == null) {
                __result.putParcelable("modeSetting", (Parcelable) Parcelable.class.cast(modeSetting));
            } else if (Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
                __result.putSerializable("modeSetting", (Serializable) Serializable.class.cast(modeSetting));
            } else {
                // This is raised when the bundle is requested, if the props class is neither
                // Parcelable nor Serializable.
                throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("configList")) {
            ScheduleConfigProps configList = (ScheduleConfigProps) this.arguments.get("configList");
            if (Parcelable.class.isAssignableFrom(ScheduleConfigProps.class) || configList == null) {
                __result.putParcelable("configList", (Parcelable) Parcelable.class.cast(configList));
            } else if (Serializable.class.isAssignableFrom(ScheduleConfigProps.class)) {
                __result.putSerializable("configList", (Serializable) Serializable.class.cast(configList));
            } else {
                throw new UnsupportedOperationException(ScheduleConfigProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public final boolean getIsInAddMode() {
        // Unboxing throws only if the entry has been removed or set to null through the public
        // map.
        return ((Boolean) this.arguments.get("isInAddMode")).booleanValue();
    }

    public final ScheduleModeProps getModeSetting() {
        return (ScheduleModeProps) this.arguments.get("modeSetting");
    }

    public final ScheduleConfigProps getConfigList() {
        return (ScheduleConfigProps) this.arguments.get("configList");
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditModeFragmentDirections$ActionEditModeFragmentToScheduleModeSettingsFragment that = (EditModeFragmentDirections$ActionEditModeFragmentToScheduleModeSettingsFragment) object;
        // Equality requires matching key presence as well as matching values. The action id is not
        // compared because it is constant per class.
        if (this.arguments.containsKey("isInAddMode") != that.arguments.containsKey("isInAddMode") || getIsInAddMode() != that.getIsInAddMode() || this.arguments.containsKey("modeSetting") != that.arguments.containsKey("modeSetting")) {
            return false;
        }
        if (getModeSetting() != null) {
            if (!getModeSetting().equals(that.getModeSetting())) {
                return false;
            }
        } else if (that.getModeSetting() != null) {
            return false;
        }
        if (this.arguments.containsKey("configList") != that.arguments.containsKey("configList")) {
            return false;
        }
        // The configList comparison is last, so its result is returned directly.
        if (getConfigList() != null) {
            return getConfigList().equals(that.getConfigList());
        }
        if (that.getConfigList() != null) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example with false and both props null: 961, then (961 * 31) * 31 = 923521, plus the
        // action id. This keeps it consistent with equals.
        int result = (((31 * 1) + (getIsInAddMode() ? 1 : 0)) * 31) + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
        return (((result * 31) + (getConfigList() != null ? getConfigList().hashCode() : 0)) * 31) + getActionId();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ActionEditModeFragmentToScheduleModeSettingsFragment(actionId=" + getActionId() + "){isInAddMode=" + getIsInAddMode() + ", modeSetting=" + getModeSetting() + ", configList=" + getConfigList() + "}";
    }
}
