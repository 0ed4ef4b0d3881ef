/*
 * Pairs each country's integer code with the two-letter code used for its locale.
 * UserManager.updateUserCountryCode searches these entries by value, so values must stay distinct,
 * which they are. Several entries share "SE", so the locale code alone cannot identify an entry.
 */
package com.welmevik.core.utils.manager.user

enum class CountryCode(val value: Int, val localeCountryCode: String) {
    ALAND_ISLANDS(248, "SE"),
    ALBANIA(8, "AL"),
    AUSTRALIA(36, "AU"),
    AUSTRIA(40, "AT"),
    BELARUS(112, "BY"),
    BELGIUM(56, "BE"),
    BOSNIA_AND_HERZEGOVINA(70, "BA"),
    BULGARIA(100, "BG"),
    CROATIA(191, "HR"),
    CYPRUS(196, "CY"),
    CZECH_REPUBLIC(203, "CZ"),
    DENMARK(208, "DK"),
    ESTONIA(233, "EE"),
    FINLAND(246, "FI"),
    FRANCE(250, "FR"),
    GERMANY(276, "DE"),
    GREECE(300, "GR"),
    HUNGARY(348, "HU"),
    ICELAND(352, "IS"),
    IRELAND(372, "IE"),
    ITALY(380, "IT"),
    LATVIA(428, "LV"),
    LITHUANIA(440, "LT"),
    LUXEMBOURG(442, "LU"),
    MACEDONIA(807, "MK"),
    MALTA(470, "MT"),
    MONTENEGRO(499, "ME"),
    NEW_ZEALAND(554, "NZ"),
    NETHERLANDS(528, "NL"),
    NORWAY(578, "NO"),
    POLAND(616, "PL"),
    PORTUGAL(620, "PT"),
    ROMANIA(642, "RO"),
    RUSSIA(643, "RU"),
    SERBIA(688, "RS"),
    SLOVAKIA(703, "SK"),
    SLOVENIA(705, "SI"),
    SPAIN(724, "ES"),
    SWEDEN(752, "SE"),
    SWITZERLAND(756, "CH"),
    TURKEY(792, "TR"),
    UKRAINE(804, "UA"),
    UNITED_KINGDOM(826, "GB"),
    /**
     * Value 0 matches UserManager's default country code; updating with 0 stores "SE" as the
     * locale code.
     */
    UNKNOWN(0, "SE")
}
