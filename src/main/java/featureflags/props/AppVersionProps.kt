package featureflags.props

import com.welmevik.core.utils.services.appversion.props.AppVersion

/**
 * Feature-flag row for the API version: the picker offers [values], [selectedValue] is the index of
 * the chosen one, and [clickCommand] receives the newly picked index.
 */
data class AppVersionProps(
    val values: List<AppVersion>,
    var selectedValue: Int,
    val isEnabled: Boolean = true,
    val clickCommand: (Int) -> Unit = {}
)
