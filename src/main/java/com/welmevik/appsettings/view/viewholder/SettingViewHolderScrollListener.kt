/*
 * Commits a NumberPicker selection once a scroll or fling comes to rest, writing the chosen string
 * into the matching props object and passing it to the settings callback. It shares isScrolling
 * with SettingViewHolderValueChangeListener, which ignores value changes while the flag is true,
 * so a drag applies only its final value.
 */
package com.welmevik.appsettings.view.viewholder

import android.widget.NumberPicker
import com.welmevik.appsettings.appearance.props.LanguageProps
import com.welmevik.appsettings.appearance.props.SystemUnitProps
import com.welmevik.appsettings.appearance.props.ThemeModeProps
import kotlin.jvm.internal.Ref

class SettingViewHolderScrollListener(
    private var isScrolling: Ref.BooleanRef,
    private val holder: SettingViewHolder,
    private val settingProps: Any

) : NumberPicker.OnScrollListener {
    override fun onScrollStateChange(picker: NumberPicker, scrollState: Int) {
        // Any non-idle state, touch scroll or fling, marks scrolling; reaching idle clears it.
        isScrolling.element = scrollState != NumberPicker.OnScrollListener.SCROLL_STATE_IDLE //scrolling

        if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) { //notify of scroll to idle (finished scrolling)
            holder.mSelectedIndex = picker.value

            when (settingProps) {
                is LanguageProps -> {
                    // Example: picker value 2 reads mListString[2]; the valueList entry with that
                    // languageName supplies the code, and !! throws if none matches.
                    settingProps.defaultValue = holder.mListString[holder.mSelectedIndex]
                    holder.callback.updateLocale(
                        settingProps.valueList.find { it.languageName == holder.mListString[holder.mSelectedIndex] }!!.code //language code
                    )
                }
                is SystemUnitProps -> {
                    settingProps.currentUnitSystem = holder.mListString[holder.mSelectedIndex]
                    holder.callback.updateSystemUnit(
                        settingProps.availableUnitSystem.find { it == holder.mListString[holder.mSelectedIndex] }!!
                    )
                    // Rebinds every row after a unit change; the language and theme cases do not
                    // refresh the adapter.
                    holder.adapter.notifyDataSetChanged()
                }
                is ThemeModeProps -> {
                    settingProps.currentMode = holder.mListString[holder.mSelectedIndex]
                    holder.callback.updateThemeMode(
                        settingProps.availableModes.find { it == holder.mListString[holder.mSelectedIndex] }!!
                    )
                }
            }
        }
    }
}
