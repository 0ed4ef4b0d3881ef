package featureflags.props

import com.welmevik.core.utils.manager.feature.LocalIpScanState

/**
 * Feature-flag row for local IP scanning; [selectedValue] is a [LocalIpScanState.value].
 */
data class LocalIpScanProps(
    val values: List<LocalIpScanState>,
    var selectedValue: Int,
    val clickCommand: (Int) -> Unit
)
