/*
 * Orders Wi-Fi networks by SSID, ignoring case through root-locale lowercasing. compareValues puts
 * null SSIDs first, so "alpha" comes before "Beta".
 */
package com.welmevik.devicediscovery.wifiselection.view

import com.welmevik.network.model.response.local.WifiNetwork
import java.util.Comparator
import java.util.Locale
import kotlin.comparisons.compareValues

internal class SsidComparator : Comparator<WifiNetwork> {
    override fun compare(o1: WifiNetwork, o2: WifiNetwork): Int {
        return compareValues(o1.ssid?.lowercase(Locale.ROOT), o2.ssid?.lowercase(Locale.ROOT))
    }
}
