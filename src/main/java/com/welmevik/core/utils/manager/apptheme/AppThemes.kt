/*
 * Lists the app themes, each pairing a numeric id (0 to 21, in declaration order) with a name
 * string.
 */
package com.welmevik.core.utils.manager.apptheme

enum class AppThemes(val themeId: Int, val themeName: String) {
    AUTOMATIC(0, "automatic"),
    NIBE(1, "nibe"),
    ENERTECH(2, "enertech"),
    WELMEVIK(3, "welmevik"),
    CLIMATEMASTER(4, "climatemaster"),
    /**
     * The name is not unique: NIBE and NIBE_UNIVERSAL both use "nibe", so only themeId tells them
     * apart.
     */
    NIBE_UNIVERSAL(5, "nibe"),
    CTC(6, "ctc"),
    CONTURA(7, "contura"),
    CTA(8, "cta"),
    HOIAX(9, "hoiax"),
    AIT(10, "Alpha Innotech"),
    METROTHERM(11, "metrotherm"),
    NOVELAN(12, "novelan"),
    NIBEF(13, "nibef"),
    CETETHERM(14, "cetetherm"),
    JAMA(15, "jama"),
    JASPI(16, "jaspi"),
    NIBE_AIRSITE(17, "nibe_airsite"),
    BIAWAR(18, "biawar"),
    MHI(19, "mhi"),
    DZD(20,"dzd"),
    IEC(21,"iec")
}
