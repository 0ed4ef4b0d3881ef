package com.welmevik.appsettings

import android.widget.AbsSpinner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAbsSpinner
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Test helper, set for all tests in robolectric.properties (Robolectric shares its sandbox between
 * test classes): Robolectric's spinner calls the selection listener at once on every setSelection,
 * also for the position already selected, where a device selects the position and tells the
 * listener at its next layout, once it changed; the address forms select the stored country from
 * the listener, which then never ends. This one selects as a device does.
 */
@Implements(AbsSpinner::class)
class QuietSpinnerShadow : ShadowAbsSpinner() {
    @RealObject
    private lateinit var spinner: AbsSpinner

    @Implementation
    override fun setSelection(position: Int) = reflector(Selection::class.java, spinner).setSelection(position)

    @ForType(AbsSpinner::class)
    private interface Selection {
        @Direct
        fun setSelection(position: Int)
    }
}
