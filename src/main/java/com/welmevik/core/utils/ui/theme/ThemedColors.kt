package com.welmevik.core.utils.ui.theme

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.getThemedColor

/**
 * The colour the context's theme gives the attribute.
 */
fun getThemedColor(attr: Int, context: Context): Int = context.getThemedColor(attr)

/**
 * The current theme's tile background: its tile colours from start to end.
 */
fun getGradientDrawableForCurrentTheme(context: Context): GradientDrawable =
    GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(
            getThemedColor(R.attr.colorTileStart, context),
            getThemedColor(R.attr.colorTileEnd, context)
        )
    )
