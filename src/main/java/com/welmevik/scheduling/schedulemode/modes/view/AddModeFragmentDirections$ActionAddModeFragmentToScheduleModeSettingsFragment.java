package com.welmevik.scheduling.schedulemode.modes.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.welmevik.scheduling.R;
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps;
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Action from the add mode screen to the schedule mode settings screen. It carries the same three
 * arguments as the edit configuration action and differs only in action id.
 */
public final class AddModeFragmentDirections$ActionAddModeFragmentToScheduleModeSettingsFragment
        implements NavDirections {

    public final HashMap arguments = new HashMap();

    public AddModeFragmentDirections$ActionAddModeFragmentToScheduleModeSettingsFragment(
            boolean isInAddMode, @NonNull ScheduleModeProps modeSetting,
            @Nullable ScheduleConfigProps configList) {
        // Every key is put even when configList is null, so getArguments always writes all three
        // keys.
        arguments.put("isInAddMode", isInAddMode);
        arguments.put("modeSetting", modeSetting);
        arguments.put("configList", configList);
    }

    @Override
    public int getActionId() {
        return R.id.action_addModeFragment_to_scheduleModeSettingsFragment;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("isInAddMode")) {
            boolean isInAddMode = (boolean) arguments.get("isInAddMode");
            __result.putBoolean("isInAddMode", isInAddMode);
        }
        if (arguments.containsKey("modeSetting")) {
            ScheduleModeProps modeSetting = (ScheduleModeProps) arguments.get("modeSetting");
            // A null value is written through putParcelable because casting null succeeds for any
            // type, so the key stays present in the bundle.
            if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || modeSetting == null) {
                __result.putParcelable("modeSetting", (Parcelable) Parcelable.class.cast(modeSetting));
            } else if (Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
                __result.putSerializable("modeSetting", (Serializable) Serializable.class.cast(modeSetting));
            } else {
                // Thrown from getArguments when the props type implements neither interface, not
                // from the constructor.
                throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("configList")) {
            ScheduleConfigProps configList = (ScheduleConfigProps) arguments.get("configList");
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

    @SuppressWarnings("unchecked")
    public boolean getIsInAddMode() {
        // Never null here, because the constructor always puts a boolean under this key.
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

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // Because of the getClass check above, equal arguments in a different action class never
        // compare equal.
        AddModeFragmentDirections$ActionAddModeFragmentToScheduleModeSettingsFragment that = (AddModeFragmentDirections$ActionAddModeFragmentToScheduleModeSettingsFragment) object;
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
        result = 31 * result + (getIsInAddMode() ? 1 : 0);
        result = 31 * result + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
        result = 31 * result + (getConfigList() != null ? getConfigList().hashCode() : 0);
        // Example: true, a mode hash of 5 and a null configList give 30907, then 30907 * 31 + id =
        // 958117 + id.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionAddModeFragmentToScheduleModeSettingsFragment(actionId=" + getActionId() + "){"
                + "isInAddMode=" + getIsInAddMode()
                + ", modeSetting=" + getModeSetting()
                + ", configList=" + getConfigList()
                + "}";
    }
}
