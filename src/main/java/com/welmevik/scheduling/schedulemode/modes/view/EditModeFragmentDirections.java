/*
 * Builds the navigation requests that leave the mode editing screen: back to the add-mode screen,
 * to the configuration editor and to the schedule mode settings screen. Each nested action keeps
 * the add-mode flag, the mode and its configuration in its own map; the navigation library reads
 * getActionId for the route and getArguments for the Bundle. Only the route to the add-mode screen
 * takes the flag from its caller, while the other two store false, so those destinations always
 * see a mode being edited. All three share keys, Bundle rules, equality and hashing, differing by
 * class and action id.
 */
package com.welmevik.scheduling.schedulemode.modes.view;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;
import com.welmevik.scheduling.R;
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps;
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps;
import java.io.Serializable;
import java.util.HashMap;

/** Navigation actions from EditModeFragment (the nested classes the navigation plugin generates). */
public final class EditModeFragmentDirections {
    /**
     * Private: the outer class only groups the nested actions and is never instantiated.
     */
    private EditModeFragmentDirections() {
    }

    /**
     * Route to the add-mode screen; the caller chooses the flag.
     */
    public static final class ActionEditModeFragmentToAddModeFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Stores all three keys, configList even when null, so an untouched action always yields
         * three Bundle entries.
         */
        public ActionEditModeFragmentToAddModeFragment(boolean isInAddMode, ScheduleModeProps modeSetting, ScheduleConfigProps configList) {
            this.arguments.put("isInAddMode", Boolean.valueOf(isInAddMode));
            this.arguments.put("modeSetting", modeSetting);
            this.arguments.put("configList", configList);
        }

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            // Action id resolved by the navigation library and included in hashCode and toString.
            return R.id.action_editModeFragment_to_addModeFragment;
        }

        @Override // androidx.navigation.NavDirections
        public final Bundle getArguments() {
            // A new Bundle per call, independent of the map and of earlier calls.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("isInAddMode")) {
                // Written only while the key is present; booleanValue throws NullPointerException
                // if the entry holds null.
                __result.putBoolean("isInAddMode", ((Boolean) this.arguments.get("isInAddMode")).booleanValue());
            }
            if (this.arguments.containsKey("modeSetting")) {
                ScheduleModeProps modeSetting = (ScheduleModeProps) this.arguments.get("modeSetting");
                // The declared type picks the Bundle method; a null mode takes the Parcelable
                // branch and is stored as a null entry.
                if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || modeSetting == null) {
                    __result.putParcelable("modeSetting", (Parcelable) Parcelable.class.cast(modeSetting));
                } else if (Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
                    __result.putSerializable("modeSetting", (Serializable) Serializable.class.cast(modeSetting));
                } else {
                    // Thrown only for a non-null value whose type is neither Parcelable nor
                    // Serializable, and only once the Bundle is being built.
                    throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("configList")) {
                ScheduleConfigProps configList = (ScheduleConfigProps) this.arguments.get("configList");
                if (Parcelable.class.isAssignableFrom(ScheduleConfigProps.class) || configList == null) {
                    // Same rule for the configuration, so a null configList still leaves its key
                    // in the Bundle.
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
            // Unboxes the stored Boolean; a removed entry makes this throw NullPointerException.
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
            // Exact class comparison, so none of the three nested actions ever equals another,
            // even with identical arguments.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEditModeFragmentToAddModeFragment that = (ActionEditModeFragmentToAddModeFragment) object;
            // Presence of the flag key, the flag value and presence of the mode key are tested
            // together, and any difference ends with false.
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
            // When this side has a configuration, its equals decides; otherwise both sides must be
            // null to match.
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
            // A 31-based polynomial over flag, mode, configuration and action id, in the order
            // equals compares them. Example: flag true and both objects null gives 32, then 992,
            // then 30752, and finally 953312 plus the action id.
            int result = (((31 * 1) + (getIsInAddMode() ? 1 : 0)) * 31) + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
            return (((result * 31) + (getConfigList() != null ? getConfigList().hashCode() : 0)) * 31) + getActionId();
        }

        @Override // java.lang.Object
        public final String toString() {
            // Prints the class name, the action id and the three values in constructor order.
            return "ActionEditModeFragmentToAddModeFragment(actionId=" + getActionId() + "){isInAddMode=" + getIsInAddMode() + ", modeSetting=" + getModeSetting() + ", configList=" + getConfigList() + "}";
        }
    }

    /**
     * Route to the configuration editor for a mode that already exists.
     */
    public static final class ActionEditModeFragmentToEditModeConfigurationFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * No flag parameter: the constructor itself supplies the value, so callers cannot choose
         * it.
         */
        public ActionEditModeFragmentToEditModeConfigurationFragment(ScheduleModeProps modeSetting, ScheduleConfigProps configList) {
            // False is still stored under the key, so the Bundle and getIsInAddMode see the same
            // three keys as on the add-mode route.
            this.arguments.put("isInAddMode", Boolean.valueOf(false));
            this.arguments.put("modeSetting", modeSetting);
            this.arguments.put("configList", configList);
        }

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            // Different from the other two routes' ids, which separates their hash codes for equal
            // arguments.
            return R.id.action_editModeFragment_to_editModeConfigurationFragment;
        }

        @Override // androidx.navigation.NavDirections
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // After construction the key is present, so the Bundle always gets false here unless
            // the public map is changed.
            if (this.arguments.containsKey("isInAddMode")) {
                __result.putBoolean("isInAddMode", ((Boolean) this.arguments.get("isInAddMode")).booleanValue());
            }
            if (this.arguments.containsKey("modeSetting")) {
                ScheduleModeProps modeSetting = (ScheduleModeProps) this.arguments.get("modeSetting");
                // Same Parcelable-or-Serializable choice by declared type as the add-mode route.
                if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || modeSetting == null) {
                    __result.putParcelable("modeSetting", (Parcelable) Parcelable.class.cast(modeSetting));
                } else if (Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
                    __result.putSerializable("modeSetting", (Serializable) Serializable.class.cast(modeSetting));
                } else {
                    throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("configList")) {
                ScheduleConfigProps configList = (ScheduleConfigProps) this.arguments.get("configList");
                // A null configuration is stored as a null Parcelable entry.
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
            // Returns false for an untouched instance, since only the constructor writes this
            // entry.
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
            // Exact class check keeps this action apart from the other routes.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEditModeFragmentToEditModeConfigurationFragment that = (ActionEditModeFragmentToEditModeConfigurationFragment) object;
            // For two untouched instances both flags are false, so in practice the mode and
            // configuration decide equality.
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
            // The flag contributes 0 here; for both objects null the steps are 31, 961, 29791,
            // giving 923521 plus the action id.
            int result = (((31 * 1) + (getIsInAddMode() ? 1 : 0)) * 31) + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
            return (((result * 31) + (getConfigList() != null ? getConfigList().hashCode() : 0)) * 31) + getActionId();
        }

        @Override // java.lang.Object
        public final String toString() {
            // Shows isInAddMode=false for an untouched instance, followed by the mode and
            // configuration.
            return "ActionEditModeFragmentToEditModeConfigurationFragment(actionId=" + getActionId() + "){isInAddMode=" + getIsInAddMode() + ", modeSetting=" + getModeSetting() + ", configList=" + getConfigList() + "}";
        }
    }

    /**
     * Route to the schedule mode settings screen while editing an existing mode.
     */
    public static final class ActionEditModeFragmentToScheduleModeSettingsFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Like the configuration editor route, the flag is not a parameter.
         */
        public ActionEditModeFragmentToScheduleModeSettingsFragment(ScheduleModeProps modeSetting, ScheduleConfigProps configList) {
            // Stores false so the destination's Bundle carries the same three keys as every other
            // route in this file.
            this.arguments.put("isInAddMode", Boolean.valueOf(false));
            this.arguments.put("modeSetting", modeSetting);
            this.arguments.put("configList", configList);
        }

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            // Separate id from the configuration editor route, giving the two different hash codes
            // for equal arguments.
            return R.id.action_editModeFragment_to_scheduleModeSettingsFragment;
        }

        @Override // androidx.navigation.NavDirections
        public final Bundle getArguments() {
            // A new Bundle per call; each key still present in the map becomes one entry.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("isInAddMode")) {
                __result.putBoolean("isInAddMode", ((Boolean) this.arguments.get("isInAddMode")).booleanValue());
            }
            if (this.arguments.containsKey("modeSetting")) {
                ScheduleModeProps modeSetting = (ScheduleModeProps) this.arguments.get("modeSetting");
                // A null mode or a Parcelable type goes in through putParcelable, a Serializable
                // type through putSerializable.
                if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || modeSetting == null) {
                    __result.putParcelable("modeSetting", (Parcelable) Parcelable.class.cast(modeSetting));
                } else if (Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
                    __result.putSerializable("modeSetting", (Serializable) Serializable.class.cast(modeSetting));
                } else {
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
            // Unboxes the stored false; a removed entry would make this throw
            // NullPointerException.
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
            // Exact class check; this action never equals the configuration editor route with the
            // same arguments.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEditModeFragmentToScheduleModeSettingsFragment that = (ActionEditModeFragmentToScheduleModeSettingsFragment) object;
            // The flags of two untouched instances are both false, so this test only fails when a
            // key is missing on one side or a map was changed.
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
            // Configuration equality gives the final answer when this side's configuration is
            // non-null.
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
            // Same polynomial as the other routes; only the action id added at the end differs.
            int result = (((31 * 1) + (getIsInAddMode() ? 1 : 0)) * 31) + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
            return (((result * 31) + (getConfigList() != null ? getConfigList().hashCode() : 0)) * 31) + getActionId();
        }

        @Override // java.lang.Object
        public final String toString() {
            // Prints the class name, the action id and the three stored values.
            return "ActionEditModeFragmentToScheduleModeSettingsFragment(actionId=" + getActionId() + "){isInAddMode=" + getIsInAddMode() + ", modeSetting=" + getModeSetting() + ", configList=" + getConfigList() + "}";
        }
    }
}
