/*
 * Maps theme ids and names onto AppThemes values and style resources. fetchThemeReference tests
 * the id against known AppThemes entries in turn and returns the matching style. For an id none of
 * them match, it reads the theme set on the application in the manifest, or returns 0 if the
 * package lookup fails. The two lookup methods scan AppThemes.values() and fall back to WELMEVIK.
 */
package com.welmevik.consumer.utils.manager

import android.content.Context
import android.content.pm.PackageManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.apptheme.IAppThemeManager

class AppThemeManager(private val context: Context) : IAppThemeManager {

    override fun fetchThemeReference( themeId: Int): Int {
        val themeResource: Int
        // The first matching branch wins: an id equal to AppThemes.CTC.themeId skips the earlier
        // checks and yields R.style.CTC, and if two entries shared an id, the earlier branch's
        // style would be returned.
        themeResource = if (themeId == AppThemes.NIBE.themeId) {
            R.style.NibeDefault
        } else if (themeId == AppThemes.ENERTECH.themeId) {
            R.style.Enertech
        } else if (themeId == AppThemes.WELMEVIK.themeId) {
            R.style.welmeVik
        } else if (themeId == AppThemes.CLIMATEMASTER.themeId) {
            R.style.ClimateMaster
        } else if (themeId == AppThemes.NIBE_UNIVERSAL.themeId) {
            R.style.Nibe
        } else if (themeId == AppThemes.CTC.themeId) {
            R.style.CTC
        } else if (themeId == AppThemes.CONTURA.themeId) {
            R.style.Contura
        } else if (themeId == AppThemes.HOIAX.themeId) {
            R.style.Hoiax
        } else if (themeId == AppThemes.CTA.themeId) {
            R.style.CTA
        } else if (themeId == AppThemes.AIT.themeId) {
            R.style.AlpaInnotec
        } else if (themeId == AppThemes.METROTHERM.themeId) {
            R.style.Metrotherm
        } else if (themeId == AppThemes.NOVELAN.themeId) {
            R.style.Novelan
        } else if (themeId == AppThemes.NIBEF.themeId) {
            R.style.NibeF
        } else if (themeId == AppThemes.CETETHERM.themeId) {
            R.style.Cetetherm
        } else if (themeId == AppThemes.JAMA.themeId) {
            R.style.Jama
        } else if (themeId == AppThemes.JASPI.themeId) {
            R.style.Jaspi
        } else if (themeId == AppThemes.NIBE_AIRSITE.themeId) {
            R.style.NibeAirSite
        } else if (themeId == AppThemes.BIAWAR.themeId) {
            R.style.Biawar
        } else if (themeId == AppThemes.MHI.themeId) {
            R.style.MHI
        } else if (themeId == AppThemes.DZD.themeId) {
            R.style.DZD
        } else if (themeId == AppThemes.IEC.themeId) {
            R.style.IEC
        } else try {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA).applicationInfo!!.theme
        } catch (x: PackageManager.NameNotFoundException) {
            0
        }

        return themeResource
    }

    /**
     * An unknown id gives WELMEVIK, unlike fetchThemeReference, which falls back to the manifest
     * theme.
     */
    override fun getThemeById(themeId: Int): AppThemes {
        // With duplicate ids, the first constant in declaration order is returned.
        return AppThemes.values().firstOrNull { it.themeId == themeId } ?: AppThemes.WELMEVIK
    }

    /**
     * Matches the enum constant name exactly, case included. An unknown name gives WELMEVIK.
     */
    override fun getThemeByName(themeName: String): AppThemes {
        return AppThemes.values().firstOrNull { it.name == themeName } ?: AppThemes.WELMEVIK
    }


}
