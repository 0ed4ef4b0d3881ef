package com.welmevik.devicepersistence;

/**
 * Exposes only the device DAO, so callers need not depend on the Room database class.
 */
public interface IDeviceDatabaseProvider {

    IDeviceDao getDeviceDao();
}
