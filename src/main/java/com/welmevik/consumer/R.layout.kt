package com.welmevik.consumer

public fun isProcessCanceledException(e: Throwable): Boolean {
    // Walks the class hierarchy, matching by name since the IntelliJ class may not be on the classpath
    var c: Class<*>? = e.javaClass
    while (c != null) {
        if (c.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
            return true
        }
        // Ends after Object; interfaces are never checked, and a null canonicalName simply fails
        // the match.
        c = c.superclass
    }
    return false
}
