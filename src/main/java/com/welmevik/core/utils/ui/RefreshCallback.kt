/*
 * A pull-to-refresh hook: the implementer starts the reload and returns its coroutine Job.
 */
package com.welmevik.core.utils.ui

import kotlinx.coroutines.Job

interface RefreshCallback {
    fun onPullToRefresh(): Job
}
