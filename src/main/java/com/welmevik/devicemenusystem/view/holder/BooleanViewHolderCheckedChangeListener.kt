/*
 * Reacts to a user toggle of a boolean menu switch. It asks the access checker for full
 * device-settings access and hands it a callback that may accept the change. It then reverts the
 * switch if the change was not accepted.
 */
package com.welmevik.devicemenusystem.view.holder

import android.widget.CompoundButton
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.devicemenusystem.props.BooleanProps
import kotlin.jvm.internal.Ref

class BooleanViewHolderCheckedChangeListener(
    private val checker: IAccessChecker,
    private val holder: BooleanViewHolder,
    private val props: BooleanProps
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only changes made while the button is pressed are handled, so a state set from code
        // while the button is not pressed is ignored here.
        if (buttonView.isPressed) {
            // Starts false and is shared with the callback, which sets it to true only when the
            // device group is online.
            val hasAccess = Ref.BooleanRef()
            checker.checkFeaturePermission(
                    DemoUserFeatureAccess.DEVICE_SETTINGS,
                    FeatureAccessType.ACCESS_FULL,
                    BooleanViewHolderPermissionCallback(
                            holder,
                            hasAccess,
                            isChecked,
                            props
                    ),
                    null
            )
            // Undo the toggle when the change was not accepted
            if (!hasAccess.element) {
                // The flag is read right after checkFeaturePermission returns, so a callback that
                // has not set it by then leaves the switch flipped back.
                buttonView.isChecked = !isChecked
            }
        }
    }
}
