package com.welmevik.network.model.request.local

// Marker for the bodies WifiOpen, WifiPsk and WifiIEEECert.
interface WiFiConfigurationRequest
