package com.welmevik.core.utils.ui

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * The colour a theme attribute (e.g. R.attr.colorTitle) resolves to in this context's theme; the
 * theme's primary text colour where the theme does not set the attribute.
 */
fun Context.getThemedColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) theme.resolveAttribute(android.R.attr.textColorPrimary, value, true)
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}

/** The resource a theme attribute points to in this context's theme (0 if it points to none). */
fun Context.getThemedResourceId(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.resourceId
}
