package com.welmevik.core.utils

/** The same one-shot event wrapper, imported here by a few files under this name. */
typealias Event<T> = com.welmevik.core.utils.ui.Event<T>
