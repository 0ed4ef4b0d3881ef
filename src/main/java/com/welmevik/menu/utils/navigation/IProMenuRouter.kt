/*
 * Pro-side menu navigation targets added to ICommonMenuRouter, none of them taking arguments.
 */
package com.welmevik.menu.utils.navigation

interface IProMenuRouter : ICommonMenuRouter {
    fun navigateToSecurityCommon()
    fun navigateToFirmwareListingCommon()
    fun navigateToGroupingCommon()
    fun navigateToServicePartnerListCommon()
    fun navigateToProfileOptionsCommon()
}
