/*
 * Holds the seven navigation arguments for the cloud firmware update screen and rebuilds them from
 * a Bundle. fromBundle checks each key in turn and throws IllegalArgumentException on the first
 * problem it finds. A required key can fail by being absent or, for string keys, by holding null.
 * Only slaveDeviceId is optional.
 */
package com.welmevik.featuredevicefirmware

import android.os.Bundle

data class CloudFirmwareUpdateFragmentArgs(
    val systemName: String,
    val version: String,
    val serialNumber: String,
    val localIp: String,
    val port: Int,
    val deviceType: String,
    val slaveDeviceId: Int
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CloudFirmwareUpdateFragmentArgs {
            // The class loader is set before any value is read, so the bundle unpacks its contents
            // with this class's loader.
            bundle.classLoader = CloudFirmwareUpdateFragmentArgs::class.java.classLoader
            val __systemName: String?
            if (bundle.containsKey("systemName")) {
                __systemName = bundle.getString("systemName")
                // A key that is present but holds null gets its own error message, separate from
                // the missing-key error below.
                if (__systemName == null) {
                    throw IllegalArgumentException("Argument \"systemName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"systemName\" is missing and does not have an android:defaultValue")
            }
            val __version: String?
            if (bundle.containsKey("version")) {
                __version = bundle.getString("version")
                if (__version == null) {
                    throw IllegalArgumentException("Argument \"version\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"version\" is missing and does not have an android:defaultValue")
            }
            val __serialNumber: String?
            if (bundle.containsKey("serialNumber")) {
                __serialNumber = bundle.getString("serialNumber")
                if (__serialNumber == null) {
                    throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            // This is the only optional argument: a bundle without "slaveDeviceId" yields 0
            // instead of throwing.
            val slaveDeviceId: Int = if (bundle.containsKey("slaveDeviceId")) {
                bundle.getInt("slaveDeviceId")
            } else {
                0
            }
            val localIp: String?
            if (bundle.containsKey("localIp")) {
                localIp = bundle.getString("localIp")
                if (localIp == null) {
                    throw IllegalArgumentException("Argument \"localIp\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"localIp\" is missing and does not have an android:defaultValue")
            }
            val port: Int
            // The explicit containsKey check is needed because getInt returns 0 for an absent key,
            // which could not be told apart from a real port of 0. No null check follows because
            // the Int is primitive.
            if (bundle.containsKey("port")) {
                port = bundle.getInt("port")
            } else {
                throw IllegalArgumentException("Required argument \"port\" is missing and does not have an android:defaultValue")
            }
            val deviceType: String?
            if (bundle.containsKey("deviceType")) {
                deviceType = bundle.getString("deviceType")
                if (deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            // The read order differs from the constructor order, so slaveDeviceId is read fourth
            // but passed last.
            return CloudFirmwareUpdateFragmentArgs(
                __systemName, __version, __serialNumber, localIp, port, deviceType, slaveDeviceId
            )
        }
    }
}
