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
 * test classes): Robolectric's spinner calls the selection listener on every setSelection, also for
 * the position already selected, where a device stays quiet; the address forms select the stored
 * country from the listener, which then never ends. This one is quiet for the position the spinner
 * shows; for another it runs the spinner's own setSelection (this replaces it) before the listener.
 */
@Implements(AbsSpinner::class)
class QuietSpinnerShadow : ShadowAbsSpinner() {
    @RealObject
    private lateinit var spinner: AbsSpinner

    @Implementation
    override fun setSelection(position: Int) {
        if (position == spinner.selectedItemPosition) return
        reflector(Real::class.java, spinner).setSelection(position)
        super.setSelection(position)
    }

    @ForType(AbsSpinner::class)
    private interface Real {
        @Direct
        fun setSelection(position: Int)
    }
}
