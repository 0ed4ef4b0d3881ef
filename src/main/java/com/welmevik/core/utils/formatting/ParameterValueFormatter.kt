package com.welmevik.core.utils.formatting

class ParameterValueFormatter : IParameterValueFormatter {

    /**
     * Formats parameter value based on input currentValue and defaultValue
     * If currentValue is null or empty, default value is used
     * If currentValue is less than -32760, "-" sign is put instead of the value
     */
    override fun formatParameterValue(currentValue: String?, defaultValue: String?): String =
        if (currentValue.isNullOrEmpty()) {
            if (defaultValue.isNullOrEmpty()) {
                CHARACTER_D
            } else {
                try {
                    if (defaultValue.toDouble() < MIN_POSITIVE_VALUE) CHARACTER_D else defaultValue
                } catch (exception: NumberFormatException) {
                    // Non-numeric text is shown unchanged.
                    defaultValue
                }
            }
        } else {
            try {
                if (currentValue.toDouble() < MIN_POSITIVE_VALUE) CHARACTER_D else currentValue
            } catch (exception: NumberFormatException) {
                currentValue
            }
        }

    /**
     * Formats parameter value based on input currentValue by dividing it by divisor
     * If result of dividing is less than -32760 / divisor, "-" sign is put instead of the value
     */
    override fun formatInfoParameterValue(currentValue: Double, divisor: Int): String =
        try {
            val result = currentValue / divisor
            // The threshold uses Double division: with divisor 10 it is -3276.0, so -32765.0 / 10 =
            // -3276.5 gives the dash. A zero divisor gives the dash as well.
            if (divisor == 0 || result < (MIN_POSITIVE_VALUE.toDouble() / divisor)) {
                CHARACTER_D
            } else {
                // Double.toString keeps one decimal at least, e.g. 215.0 / 10 gives "21.5" and
                // 200.0 / 10 gives "20.0".
                result.toString()
            }
        } catch (exception: ArithmeticException) {
            CHARACTER_D
        }

    companion object {
        /**
         * Strictly below: "-32760" is kept, "-32761" becomes the dash.
         */
        private const val MIN_POSITIVE_VALUE = -32760
        /**
         * An en dash (U+2013), not an ASCII hyphen.
         */
        private const val CHARACTER_D = "\u2013"
    }
}
