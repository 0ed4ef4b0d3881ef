/*
 * Names the firmware update phases and the status strings they carry;
 * FirmwareUpdateViewStates.setState compares incoming strings against these values.
 */
package com.welmevik.featuredevicefirmware

enum class FirmwareUpdateStates(val value: String) {
    STAND_BY("standBy"),
    DOWNLOADING("downloading"),
    FLASHING("flashing"),
    INITIAL("initial"),
    STARTED("started"),
    REBOOTING("rebooting"),
    SUCCESS("success"),
    FAILED("failed"),
    STATUS_FAILED("status failed"),
    UPDATE_FINISHED(""),
    NOT_ON_LOCAL_NETWORK("not on local network"),
    CONFIRM_PENDING("confirmPending")
}
