package com.welmevik.core.utils.ui

import android.content.Context

/**
 * The id of the app's drawable with that name, 0 when there is none.
 */
fun Context.getDrawableId(name: String): Int =
    resources.getIdentifier(name, "drawable", packageName)

@JvmName("getDrawableIdOf")
fun getDrawableId(context: Context, name: String): Int = context.getDrawableId(name)
