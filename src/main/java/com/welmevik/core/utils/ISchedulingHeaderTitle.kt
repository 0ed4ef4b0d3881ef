package com.welmevik.core.utils

/**
 * A scheduling screen that gives the toolbar its title; MainActivity reads it as title when the
 * screen is shown.
 */
interface ISchedulingHeaderTitle {
    val title: String
}
