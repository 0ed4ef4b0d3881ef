/*
 * Commits a NumberPicker value change that arrives while the shared isScrolling flag is false,
 * updating the matching props field and calling the settings callback. The three branches follow
 * SettingViewHolderScrollListener, but the index comes from newVal instead of picker.value.
 */
package com.welmevik.appsettings.view.viewholder

import android.widget.NumberPicker
import com.welmevik.appsettings.appearance.props.LanguageProps
import com.welmevik.appsettings.appearance.props.SystemUnitProps
import com.welmevik.appsettings.appearance.props.ThemeModeProps
import kotlin.jvm.internal.Ref

class SettingViewHolderValueChangeListener(
    private var isScrolling: Ref.BooleanRef,
    private val holder: SettingViewHolder,
    private val settingProps: Any
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // While the flag is set, changes are skipped and the scroll listener commits the resting
        // value on idle.
        if (!isScrolling.element) { //only trigger change when not scrolling
            holder.mSelectedIndex = newVal
            when (settingProps) {
                is LanguageProps -> {
                    settingProps.defaultValue = holder.mListString[holder.mSelectedIndex]
                    holder.callback.updateLocale(
                        settingProps.valueList.find { it.languageName == holder.mListString[holder.mSelectedIndex] }!!.code
                    )
                }
                is SystemUnitProps -> {
                    settingProps.currentUnitSystem = holder.mListString[holder.mSelectedIndex]
                    holder.callback.updateSystemUnit(
                        settingProps.availableUnitSystem.find { it == holder.mListString[holder.mSelectedIndex] }!!
                    )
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
