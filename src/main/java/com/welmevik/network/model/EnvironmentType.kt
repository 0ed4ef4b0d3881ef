/*
 * Three deployment environments, each pairing a numeric index with a lowercase name.
 */
package com.welmevik.network.model

internal enum class EnvironmentType(val index: Int, val environmentName: String) {
    PRODUCTION(0, "production"),
    DEVELOPMENT(1, "development"),
    STAGING(2, "staging")
}
