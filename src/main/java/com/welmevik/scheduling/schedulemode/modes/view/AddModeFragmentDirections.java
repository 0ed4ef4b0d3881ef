/*
 * Builds the navigation requests that leave the add-mode screen, one nested class per destination,
 * each keeping its three arguments in its own map. A caller constructs an action with the add-mode
 * flag, the mode being set up and an optional configuration, then hands it to the navigation
 * library, which reads getActionId for the route and getArguments for the Bundle the destination
 * receives. Both nested classes use the same keys, the same Bundle rules and the same equality and
 * hashing. They differ only in the action id they return and in their class, which equals also
 * compares.
 */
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

/** Navigation actions from AddModeFragment (the nested classes the navigation plugin generates). */
public final class AddModeFragmentDirections {
    /**
     * Private, so the outer class is never instantiated; it only groups the nested actions.
     */
    private AddModeFragmentDirections() {
    }

    /**
     * Route to the configuration editor. Values sit in the map from construction on, and
     * getArguments turns them into a new Bundle on every call.
     */
    public static final class ActionAddModeFragmentToEditModeConfigurationFragment
            implements NavDirections {

        /**
         * Raw map from argument name to boxed value, so the getters and getArguments cast entries
         * back by key, hence the unchecked suppressions. It is public and mutable, so keys can
         * still change after construction; the containsKey checks below decide what is written or
         * compared.
         */
        public final HashMap arguments = new HashMap();

        /**
         * All three keys are stored on every construction, configList even when it is null, so an
         * untouched action always yields three Bundle entries.
         */
        public ActionAddModeFragmentToEditModeConfigurationFragment(
                boolean isInAddMode, @NonNull ScheduleModeProps modeSetting,
                @Nullable ScheduleConfigProps configList) {
            // The boolean is autoboxed to Boolean when stored; getIsInAddMode and getArguments
            // unbox it again.
            arguments.put("isInAddMode", isInAddMode);
            arguments.put("modeSetting", modeSetting);
            arguments.put("configList", configList);
        }

        @Override
        public int getActionId() {
            // Id of the navigation action in the module's R class; the navigation library resolves
            // the destination from it, and hashCode and toString include it.
            return R.id.action_addModeFragment_to_editModeConfigurationFragment;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle per call, so editing the returned Bundle changes neither this action
            // nor later calls.
            Bundle __result = new Bundle();
            // A key is written only if the map still holds it; a removed key is left out of the
            // Bundle rather than replaced with a default.
            if (arguments.containsKey("isInAddMode")) {
                boolean isInAddMode = (boolean) arguments.get("isInAddMode");
                __result.putBoolean("isInAddMode", isInAddMode);
            }
            if (arguments.containsKey("modeSetting")) {
                ScheduleModeProps modeSetting = (ScheduleModeProps) arguments.get("modeSetting");
                // The branch depends on the declared type, not on the object: if ScheduleModeProps
                // implements Parcelable the value goes in as a Parcelable. A null value also takes
                // this branch, because Parcelable.class.cast(null) returns null and putParcelable
                // then stores a null entry under the key.
                if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || modeSetting == null) {
                    __result.putParcelable("modeSetting", (Parcelable) Parcelable.class.cast(modeSetting));
                } else if (Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
                    __result.putSerializable("modeSetting", (Serializable) Serializable.class.cast(modeSetting));
                } else {
                    // Reached only for a non-null value whose declared type is neither Parcelable
                    // nor Serializable; the exception is raised when the Bundle is built at
                    // navigation time, not when the action is constructed.
                    throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("configList")) {
                ScheduleConfigProps configList = (ScheduleConfigProps) arguments.get("configList");
                // Same rule for the optional configuration: a null configList is still written, as
                // a null Parcelable, so the key stays present in the Bundle.
                if (Parcelable.class.isAssignableFrom(ScheduleConfigProps.class) || configList == null) {
                    __result.putParcelable("configList", (Parcelable) Parcelable.class.cast(configList));
                } else if (Serializable.class.isAssignableFrom(ScheduleConfigProps.class)) {
                    __result.putSerializable("configList", (Serializable) Serializable.class.cast(configList));
                } else {
                    throw new UnsupportedOperationException(ScheduleConfigProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The Bundle holds one entry per key present in the map, at most three.
            return __result;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsInAddMode() {
            // Casting the Object to boolean unboxes the stored Boolean; if the entry had been
            // removed from the public map, get returns null and the unboxing throws
            // NullPointerException.
            return (boolean) arguments.get("isInAddMode");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ScheduleModeProps getModeSetting() {
            // Returns the stored reference itself, cast back from the raw map.
            return (ScheduleModeProps) arguments.get("modeSetting");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public ScheduleConfigProps getConfigList() {
            return (ScheduleConfigProps) arguments.get("configList");
        }

        @Override
        public boolean equals(Object object) {
            // The same reference is equal at once, skipping the key-by-key checks.
            if (this == object) {
                return true;
            }
            // Exact class comparison, so the settings-screen action below never equals this one,
            // even with identical arguments.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionAddModeFragmentToEditModeConfigurationFragment that = (ActionAddModeFragmentToEditModeConfigurationFragment) object;
            // Presence of each key is compared before its value, so an action lacking a key never
            // equals one that has it.
            if (arguments.containsKey("isInAddMode") != that.arguments.containsKey("isInAddMode")) {
                return false;
            }
            if (getIsInAddMode() != that.getIsInAddMode()) {
                return false;
            }
            if (arguments.containsKey("modeSetting") != that.arguments.containsKey("modeSetting")) {
                return false;
            }
            // Null-safe comparison: two nulls match, one null does not, and otherwise
            // ScheduleModeProps.equals decides, so the result is only as consistent as that type's
            // equals and hashCode.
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
            // Folds the flag, the two objects and the action id into a 31-based polynomial in the
            // order equals checks them. Example: flag true and both objects null gives 1, 32, 992,
            // 30752 and finally 30752 * 31 + actionId = 953312 + actionId; with flag false it is
            // 923521 + actionId.
            result = 31 * result + (getIsInAddMode() ? 1 : 0);
            result = 31 * result + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
            result = 31 * result + (getConfigList() != null ? getConfigList().hashCode() : 0);
            // Adding the action id keeps the two nested classes apart in hash collections for
            // equal arguments, matching equals, which separates them by class.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Yields text such as
            // ActionAddModeFragmentToEditModeConfigurationFragment(actionId=N){isInAddMode=true,
            // modeSetting=..., configList=null}, each value printed with its own toString.
            return "ActionAddModeFragmentToEditModeConfigurationFragment(actionId=" + getActionId() + "){"
                    + "isInAddMode=" + getIsInAddMode()
                    + ", modeSetting=" + getModeSetting()
                    + ", configList=" + getConfigList()
                    + "}";
        }
    }

    /**
     * Route to the schedule mode settings screen; keys, Bundle rules, equality and hashing match
     * the editor route above, with only the action id and the class different.
     */
    public static final class ActionAddModeFragmentToScheduleModeSettingsFragment
            implements NavDirections {

        /**
         * Each instance has its own map; nothing is shared between actions.
         */
        public final HashMap arguments = new HashMap();

        public ActionAddModeFragmentToScheduleModeSettingsFragment(
                boolean isInAddMode, @NonNull ScheduleModeProps modeSetting,
                @Nullable ScheduleConfigProps configList) {
            // As in the editor route, all three keys are stored, configList even when null.
            arguments.put("isInAddMode", isInAddMode);
            arguments.put("modeSetting", modeSetting);
            arguments.put("configList", configList);
        }

        @Override
        public int getActionId() {
            // Differs from the editor route's id, which gives the two actions different hash codes
            // for equal arguments.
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
                // Declared type decides the Bundle method; null takes the Parcelable branch as a
                // null entry.
                if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || modeSetting == null) {
                    __result.putParcelable("modeSetting", (Parcelable) Parcelable.class.cast(modeSetting));
                } else if (Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
                    __result.putSerializable("modeSetting", (Serializable) Serializable.class.cast(modeSetting));
                } else {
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
            // Exact class check, so this action never equals the editor route with the same
            // arguments.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionAddModeFragmentToScheduleModeSettingsFragment that = (ActionAddModeFragmentToScheduleModeSettingsFragment) object;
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
            // Same polynomial as the editor route; only this action id changes the final sum.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints this action's class name, its id and the three values in the order the
            // constructor stores them.
            return "ActionAddModeFragmentToScheduleModeSettingsFragment(actionId=" + getActionId() + "){"
                    + "isInAddMode=" + getIsInAddMode()
                    + ", modeSetting=" + getModeSetting()
                    + ", configList=" + getConfigList()
                    + "}";
        }
    }
}
