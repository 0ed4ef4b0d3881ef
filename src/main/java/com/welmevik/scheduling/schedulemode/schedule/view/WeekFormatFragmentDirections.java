/*
 * Holds the single navigation action from the week format screen to its confirmation. Its only
 * argument is an optional schedule id that reads as -1 when unset. Equality, hash and text derive
 * from that id and the fixed action id.
 */
package com.welmevik.scheduling.schedulemode.schedule.view;

import android.os.Bundle;
import androidx.navigation.NavDirections;
import java.util.HashMap;

/** Navigation actions from WeekFormatFragment (the nested classes the navigation plugin generates). */
public final class WeekFormatFragmentDirections {
    /**
     * Private, so the class is not instantiated and only holds the nested action.
     */
    private WeekFormatFragmentDirections() {
    }

    public static final class ActionWeekFormatToWeekFormatConfirmation implements NavDirections {
        /**
         * Callers add scheduleId by putting an Integer under that key. Without it, the action
         * still carries -1.
         */
        public final HashMap arguments = new HashMap();

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("scheduleId")) {
                bundle.putInt("scheduleId", ((Integer) this.arguments.get("scheduleId")).intValue());
            } else {
                bundle.putInt("scheduleId", -1);
            }
            return bundle;
        }

        // Resource id of the navigation action.
        public final int getActionId() {
            return 2131361973;
        }

        public final int getScheduleId() {
            return this.arguments.containsKey("scheduleId") ? ((Integer) this.arguments.get("scheduleId")).intValue() : -1;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj != null && ActionWeekFormatToWeekFormatConfirmation.class == obj.getClass()) {
                    ActionWeekFormatToWeekFormatConfirmation actionWeekFormatToWeekFormatConfirmation = (ActionWeekFormatToWeekFormatConfirmation) obj;
                    // Two actions are equal when both set or both leave scheduleId unset and their
                    // ids match.
                    if (this.arguments.containsKey("scheduleId") != actionWeekFormatToWeekFormatConfirmation.arguments.containsKey("scheduleId") || getScheduleId() != actionWeekFormatToWeekFormatConfirmation.getScheduleId()) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // When unset, the id -1 gives (-1+31)*31 = 930, and the action id is then added.
            return ((getScheduleId() + 31) * 31) + 2131361973;
        }

        public final String toString() {
            return new StringBuilder("ActionWeekFormatToWeekFormatConfirmation(actionId=").append(2131361973).append("){scheduleId=").append(getScheduleId()).append("}").toString();
        }
    }
}
