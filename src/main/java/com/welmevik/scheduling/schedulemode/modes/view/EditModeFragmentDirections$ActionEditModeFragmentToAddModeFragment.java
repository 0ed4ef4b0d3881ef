package com.welmevik.scheduling.schedulemode.modes.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps;
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action from the mode editing screen to the add mode screen. Unlike the two other
 * actions from this screen, the caller chooses isInAddMode.
 */
public final class EditModeFragmentDirections$ActionEditModeFragmentToAddModeFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Every key is always put, including null props, so getArguments always writes all three
     * bundle entries.
     */
    public EditModeFragmentDirections$ActionEditModeFragmentToAddModeFragment(boolean isInAddMode, ScheduleModeProps modeSetting, ScheduleConfigProps configList) {
        this.arguments.put("isInAddMode", Boolean.valueOf(isInAddMode));
        this.arguments.put("modeSetting", modeSetting);
        this.arguments.put("configList", configList);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_editModeFragment_to_addModeFragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("isInAddMode")) {
            __result.putBoolean("isInAddMode", ((Boolean) this.arguments.get("isInAddMode")).booleanValue());
        }
        if (this.arguments.containsKey("modeSetting")) {
            ScheduleModeProps modeSetting = (ScheduleModeProps) this.arguments.get("modeSetting");
            // The type check uses the declared props class, so all non-null values take one
            // branch. Null always takes the Parcelable branch, since casting null succeeds.
            if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || modeSetting == null) {
                __result.putParcelable("modeSetting", (Parcelable) Parcelable.class.cast(modeSetting));
            } else if (Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
                __result.putSerializable("modeSetting", (Serializable) Serializable.class.cast(modeSetting));
            } else {
                // This is reached only while building the bundle, if the props class implements
                // neither interface.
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
        // The constructor always stores a Boolean here. Unboxing throws only if the public map was
        // altered to remove or null it.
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
        EditModeFragmentDirections$ActionEditModeFragmentToAddModeFragment that = (EditModeFragmentDirections$ActionEditModeFragmentToAddModeFragment) object;
        // Key presence is compared before the values, so a removed entry makes two otherwise equal
        // directions differ.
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
        // The configList comparison decides the result, because it is the last field checked.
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
        // Worked value with isInAddMode true and both props null: (31 + 1) * 31 = 992, then (992 *
        // 31) * 31 = 953312, plus the action id. This stays consistent with equals because equal
        // objects share the same class and action id.
        int result = (((31 * 1) + (getIsInAddMode() ? 1 : 0)) * 31) + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
        return (((result * 31) + (getConfigList() != null ? getConfigList().hashCode() : 0)) * 31) + getActionId();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ActionEditModeFragmentToAddModeFragment(actionId=" + getActionId() + "){isInAddMode=" + getIsInAddMode() + ", modeSetting=" + getModeSetting() + ", configList=" + getConfigList() + "}";
    }
}
