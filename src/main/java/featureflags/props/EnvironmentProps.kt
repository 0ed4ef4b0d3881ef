package featureflags.props

import com.welmevik.network.model.EnvironmentType

/**
 * Feature-flag row for the backend environment; [selectedValue] is an [EnvironmentType.index].
 */
internal data class EnvironmentProps(
    val values: List<EnvironmentType>,
    var selectedValue: Int,
    val isEnabled: Boolean = true,
    val clickCommand: (Int) -> Unit = {}
)
