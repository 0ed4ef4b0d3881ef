/*
 * Builds the single navigation request that leaves the mode configuration editor for the schedule
 * mode settings screen. The action stores the add-mode flag, the mode and its configuration in a
 * map when constructed; the navigation library then reads getActionId for the route and
 * getArguments for the Bundle. The flag comes from the caller, so the settings screen can be
 * reached both while adding and while editing a mode. Keys, Bundle rules, equality and hashing
 * follow the actions that leave the add-mode screen, written with explicit boxing and nested
 * conditions.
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

/** Navigation actions from EditModeConfigurationFragment (the nested classes the navigation plugin generates). */
public final class EditModeConfigurationFragmentDirections {
    /**
     * Private, so only the nested action is ever created.
     */
    private EditModeConfigurationFragmentDirections() {
    }

    /**
     * Carries the editor's add-mode flag onward instead of fixing it to a constant.
     */
    public static final class ActionEditModeConfigurationFragmentToScheduleModeSettingsFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionEditModeConfigurationFragmentToScheduleModeSettingsFragment(boolean isInAddMode, ScheduleModeProps modeSetting, ScheduleConfigProps configList) {
            // Boxed explicitly with Boolean.valueOf; getIsInAddMode and getArguments unbox it with
            // booleanValue.
            this.arguments.put("isInAddMode", Boolean.valueOf(isInAddMode));
            this.arguments.put("modeSetting", modeSetting);
            this.arguments.put("configList", configList);
        }

        @Override
        public final int getActionId() {
            // Action id the navigation library resolves; hashCode and toString include it too.
            return R.id.action_editModeConfigurationFragment_to_scheduleModeSettingsFragment;
        }

        @Override
        public final Bundle getArguments() {
            // New Bundle per call; keys no longer in the public map are skipped.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("isInAddMode")) {
                bundle.putBoolean("isInAddMode", ((Boolean) this.arguments.get("isInAddMode")).booleanValue());
            }
            if (this.arguments.containsKey("modeSetting")) {
                ScheduleModeProps modeSetting = (ScheduleModeProps) this.arguments.get("modeSetting");
                // Declared type decides: a Parcelable type or a null value goes in through
                // putParcelable, otherwise Serializable, otherwise UnsupportedOperationException
                // when the Bundle is built.
                if (Parcelable.class.isAssignableFrom(ScheduleModeProps.class) || modeSetting == null) {
                    bundle.putParcelable("modeSetting", (Parcelable) Parcelable.class.cast(modeSetting));
                } else if (Serializable.class.isAssignableFrom(ScheduleModeProps.class)) {
                    bundle.putSerializable("modeSetting", (Serializable) Serializable.class.cast(modeSetting));
                } else {
                    throw new UnsupportedOperationException(ScheduleModeProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("configList")) {
                ScheduleConfigProps configList = (ScheduleConfigProps) this.arguments.get("configList");
                // Same rule for the configuration; null is stored as a null Parcelable, keeping
                // the key present.
                if (Parcelable.class.isAssignableFrom(ScheduleConfigProps.class) || configList == null) {
                    bundle.putParcelable("configList", (Parcelable) Parcelable.class.cast(configList));
                } else if (Serializable.class.isAssignableFrom(ScheduleConfigProps.class)) {
                    bundle.putSerializable("configList", (Serializable) Serializable.class.cast(configList));
                } else {
                    throw new UnsupportedOperationException(ScheduleConfigProps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public final boolean getIsInAddMode() {
            // If the entry had been removed from the map, get returns null and booleanValue throws
            // NullPointerException.
            return ((Boolean) this.arguments.get("isInAddMode")).booleanValue();
        }

        public final ScheduleModeProps getModeSetting() {
            return (ScheduleModeProps) this.arguments.get("modeSetting");
        }

        public final ScheduleConfigProps getConfigList() {
            return (ScheduleConfigProps) this.arguments.get("configList");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Exact class comparison; actions of any other class never match.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEditModeConfigurationFragmentToScheduleModeSettingsFragment that = (ActionEditModeConfigurationFragmentToScheduleModeSettingsFragment) object;
            // One combined test: differing presence of the flag key, differing flag values or
            // differing presence of the mode key each end the comparison with false.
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
            // When this side has a configuration, its equals gives the final answer; otherwise
            // both sides must be null to match.
            if (getConfigList() != null) {
                return getConfigList().equals(that.getConfigList());
            }
            if (that.getConfigList() != null) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The same 31-based polynomial as a step-by-step loop starting at 1, written inline.
            // Example: flag false and both objects null gives 31, 961, 29791 and then 923521 plus
            // the action id.
            int result = (((31 * 1) + (getIsInAddMode() ? 1 : 0)) * 31) + (getModeSetting() != null ? getModeSetting().hashCode() : 0);
            return (((result * 31) + (getConfigList() != null ? getConfigList().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public final String toString() {
            // Lists the action id and then the three values in constructor order.
            return "ActionEditModeConfigurationFragmentToScheduleModeSettingsFragment(actionId=" + getActionId() + "){isInAddMode=" + getIsInAddMode() + ", modeSetting=" + getModeSetting() + ", configList=" + getConfigList() + "}";
        }
    }
}
