package com.welmevik.network.model.common

// No code reads a wifi state yet, so no constants are known; any wire value deserializes to null.
enum class WifiState
