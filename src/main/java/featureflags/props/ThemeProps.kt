package featureflags.props

import com.welmevik.core.utils.manager.apptheme.AppThemes

/**
 * Feature-flag row for the app theme; [selectedValue] is an [AppThemes.themeId].
 */
data class ThemeProps(
    val values: List<AppThemes>,
    var selectedValue: Int,
    val clickCommand: (Int) -> Unit
)
