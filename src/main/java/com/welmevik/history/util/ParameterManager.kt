package com.welmevik.history.util

import com.welmevik.history.props.HistoryProps

/**
 * The history parameters the app has listed, shared by the charts to name a charted parameter.
 */
class ParameterManager {
    companion object {
        val parameterList = ArrayList<HistoryProps>()
    }
}
