package com.welmevik.appsettings

import android.widget.AbsSpinner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAbsSpinner

/**
 * Test helper, set for all tests in robolectric.properties (Robolectric shares its sandbox between
 * test classes): Robolectric's spinner calls the selection listener on every setSelection, also for
 * the position already selected, where a device stays quiet; the address forms select the stored
 * country from the listener, which then never ends. This one is quiet for the same position.
 */
@Implements(AbsSpinner::class)
class QuietSpinnerShadow : ShadowAbsSpinner() {
    private var selected = -1

    @Implementation
    override fun setSelection(position: Int) {
        if (position == selected) return
        selected = position
        super.setSelection(position)
    }
}
