/*
 * Rewrites any text it is given so each hyphen-separated part is capitalized, turning "MON-tue"
 * into "Mon-Tue", then passes it and the buffer type to the base setText.
 */
package com.welmevik.scheduling.schedulemode.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

class CapitalizedTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {

    // Capitalizes each hyphen-separated part: first letter upper case, the rest lower case.
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(
            if (text.isNullOrEmpty())
                ""
            else {
                val weekdayList = when {
                    text.contains("-") -> text.split("-")
                    else -> listOf(text as String)
                }
                buildString {
                    weekdayList.forEachIndexed { index, weekday ->
                        append(weekday.substring(0,1).uppercase(Locale.ROOT))
                        append(weekday.substring(1).lowercase(Locale.ROOT))

                        // Hyphens are re-added only between parts, so none trails the last.
                        if (index != weekdayList.lastIndex) {
                            append("-")
                        }
                    }
                }

            },
            type
        )
    }
}
