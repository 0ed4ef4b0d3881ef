package com.welmevik.core.utils.permissions

import android.content.Context
import android.content.ContextWrapper

/**
 * Wraps the context that carries the language chosen in BaseActivity.attachBaseContext.
 */
class LanguageContextWrapper(base: Context) : ContextWrapper(base)
