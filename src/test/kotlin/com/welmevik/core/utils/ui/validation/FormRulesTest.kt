/*
 * Checks the Validator field rules through their result pairs, the password watcher from
 * FormValidationUtil that shows or hides a rule TextView, and the agreement check over five flags.
 * Each validate call returns a message and a verdict. The two extension helpers pass only when
 * both parts agree, so every assertion also checks that the two parts match.
 */
package com.welmevik.core.utils.ui.validation

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import torlarix.utils.validator.TorlaRixValidator

/** The form rules the sign-in, sign-up, profile and password forms rest on, branch by branch. */
@RunWith(RobolectricTestRunner::class)
class FormRulesTest {

    private val validator = Validator(RuntimeEnvironment.getApplication())

    /**
     * Refused needs a false verdict with a message. Accepted needs a true verdict and no message.
     * A mixed pair fails both.
     */
    private fun Pair<String?, Boolean>.refused() = !second && first != null
    private fun Pair<String?, Boolean>.accepted() = second && first == null

    @Test
    fun fieldRules() {
        // A string of only a space counts as empty.
        assertTrue(validator.validateMandatoryField(" ").refused())
        assertTrue(validator.validateMandatoryField("Lund").accepted())

        assertTrue(validator.validateEmail(null).refused())
        assertTrue(validator.validateEmail("anna.berg@").refused())
        assertTrue(validator.validateEmail("anna.berg@example.com").accepted())

        assertTrue(validator.validatePassword("").refused())
        // The seven-character "Short-1" is refused, while "Heat-Pump-2024" passes.
        assertTrue(validator.validatePassword("Short-1").refused())
        assertTrue(validator.validatePassword("Heat-Pump-2024").accepted())

        // The confirmation is refused both when empty and when it differs from the password.
        assertTrue(validator.validateConfirmationPassword("", "Heat-Pump-2024").refused())
        assertTrue(validator.validateConfirmationPassword("Heat-Pump-2025", "Heat-Pump-2024").refused())
        assertTrue(validator.validateConfirmationPassword("Heat-Pump-2024", "Heat-Pump-2024").accepted())
    }

    @Test
    fun passwordRuleHintFollowsTheTyping() {
        val rule = TextView(RuntimeEnvironment.getApplication())
        // The watcher is tied to the rule view. Calling afterTextChanged directly acts as typing.
        val watcher = FormValidationUtil(validator).validatePassword(rule)
        watcher.afterTextChanged(android.text.SpannableStringBuilder("Short-1"))
        assertEquals(View.VISIBLE, rule.visibility)
        assertNotNull(rule.text)
        watcher.afterTextChanged(android.text.SpannableStringBuilder("Heat-Pump-2024"))
        assertEquals(View.GONE, rule.visibility)
    }

    @Test
    fun agreementRules() {
        // The cases show that the first flag set without the second fails, and that the fourth set
        // without the fifth fails.
        val rules = TorlaRixValidator()
        // profile rows shown: both boxes needed
        assertFalse(rules.validateAgreements(true, false, true, false, false))
        assertTrue(rules.validateAgreements(true, true, true, false, false))
        // partner row shown: its box needed
        assertFalse(rules.validateAgreements(true, true, true, true, false))
        assertTrue(rules.validateAgreements(false, false, false, true, true))
        // nothing shown: nothing to tick
        assertTrue(rules.validateAgreements(false, false, false, false, false))
    }
}
