package com.welmevik.menu.utils.navigation

import com.welmevik.core.utils.SystemType

interface IConsumerMenuRouter : ICommonMenuRouter {
    fun navigateToProductRegistration()
    fun navigateToDeviceMenuSystemCommon(systemId: String)
    fun navigateToSystemProfileCommon()
    fun navigateToNotificationsCommon(systemId: String?, systemType: SystemType)
    /**
     * History needs only the system type, while notifications also need an id.
     */
    fun navigateToHistoryCommon(systemType: SystemType)
}
