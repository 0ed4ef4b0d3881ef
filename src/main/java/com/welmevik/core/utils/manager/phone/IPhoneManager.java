package com.welmevik.core.utils.manager.phone;

/**
 * Callers read the name both as getPhoneName() and as the property phoneName.
 */
public interface IPhoneManager {
    String fetchUniquePhoneId();

    String getPhoneName();
}
