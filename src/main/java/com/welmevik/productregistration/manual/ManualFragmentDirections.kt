/*
 * Describes the move from the manual screen to the create-system screen. It packs the entered
 * RegistrationData into a Bundle under "registrationData" for the target screen to read, and the
 * navigation library reads the action id and the bundle together.
 */
package com.welmevik.productregistration.manual

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welmevik.productregistration.R
import com.welmevik.productregistration.manual.props.RegistrationData
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; it only groups direction types.
 */
class ManualFragmentDirections private constructor() {
    data class ActionProductRegistrationManualFragmentToProductCreateSystemFragment(
        val registrationData: RegistrationData
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionProductRegistrationManualFragmentToProductCreateSystemFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is tried before Serializable, and RegistrationData implements
                // Parcelable, so the putParcelable branch is the one taken.
                if (Parcelable::class.java.isAssignableFrom(RegistrationData::class.java)) {
                    result.putParcelable("registrationData", this.registrationData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RegistrationData::class.java)) {
                    result.putSerializable("registrationData", this.registrationData as Serializable)
                } else {
                    throw UnsupportedOperationException(RegistrationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
