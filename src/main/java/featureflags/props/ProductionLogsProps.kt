package featureflags.props

import com.welmevik.core.utils.manager.user.ProductionLogsState

/**
 * Feature-flag row for production logs; [selectedValue] is a [ProductionLogsState.value].
 */
data class ProductionLogsProps(
    val values: List<ProductionLogsState>,
    var selectedValue: Int,
    val clickCommand: (Int) -> Unit
)
