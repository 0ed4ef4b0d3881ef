/*
 * Toggles a setting row's NumberPicker open or closed on each tap and records the new expanded
 * state in the appearance manager for language, unit or theme settings. The picker's current
 * visibility decides the direction, so the manager flag follows the view. A settingProps of any
 * other type only toggles visibility and updates no flag.
 */
package com.welmevik.appsettings.view.viewholder

import android.view.View
import com.welmevik.appsettings.appearance.props.LanguageProps
import com.welmevik.appsettings.appearance.props.SystemUnitProps
import com.welmevik.appsettings.appearance.props.ThemeModeProps

class SettingViewHolderClickListener(
    private val holder: SettingViewHolder,
    private val settingProps: Any

) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(holder) {
            //has number picker shown already
            if (binding.picker.visibility == View.VISIBLE) {
                // The manager flag is cleared before the view is hidden; only these three props
                // types have an expanded setter here.
                when (settingProps) {
                    is LanguageProps -> {
                        appearanceManager.setLanguageExpanded(false)
                    }
                    is SystemUnitProps -> {
                        appearanceManager.setUnitsExpanded(false)
                    }
                    is ThemeModeProps -> {
                        appearanceManager.setThemeExpanded(false)
                    }
                }

                binding.picker.visibility = View.GONE
            } else {
                when (settingProps) {
                    is LanguageProps -> {
                        appearanceManager.setLanguageExpanded(true)
                    }
                    is SystemUnitProps -> {
                        appearanceManager.setUnitsExpanded(true)
                    }
                    is ThemeModeProps -> {
                        appearanceManager.setThemeExpanded(true)
                    }
                }

                binding.picker.visibility = View.VISIBLE

            }
        }
    }
}
