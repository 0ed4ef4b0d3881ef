/*
 * Holds seven Boolean LiveData visibility flags, all false at first, and sets them from a firmware
 * status string. setState compares the string with FirmwareUpdateStates values and writes a fixed
 * set of flags for each matched group. Several branches write only some flags, so the result can
 * depend on the previous state. A string that matches no branch, FAILED's value included, leaves
 * every flag unchanged. Because each write assigns value, setState must run on the main thread.
 */
package com.welmevik.featuredevicefirmware

import androidx.lifecycle.MutableLiveData

class FirmwareUpdateViewStates {

    @JvmField val titleWarningVisibility = MutableLiveData<Boolean>(false)
    @JvmField val progressVisibility = MutableLiveData<Boolean>(false)
    @JvmField val txvStatusVisibility = MutableLiveData<Boolean>(false)
    @JvmField val warningVisibility = MutableLiveData<Boolean>(false)
    @JvmField val statusVisibility = MutableLiveData<Boolean>(false)
    @JvmField val positiveButtonVisibility = MutableLiveData<Boolean>(false)
    @JvmField val cancelButtonVisibility = MutableLiveData<Boolean>(false)

    /**
     * Matching is exact and case-sensitive; for example "Flashing" matches no branch and changes
     * nothing.
     */
    fun setState(state: String) {
        if (state == FirmwareUpdateStates.STAND_BY.value || state == FirmwareUpdateStates.INITIAL.value) {
            titleWarningVisibility.value = true
            statusVisibility.value = true
            progressVisibility.value = false
            warningVisibility.value = false
            cancelButtonVisibility.value = false
            positiveButtonVisibility.value = true
            txvStatusVisibility.value = false
        } else if (state == FirmwareUpdateStates.CONFIRM_PENDING.value) {
            titleWarningVisibility.value = true
            statusVisibility.value = true
            progressVisibility.value = false
            warningVisibility.value = false
            cancelButtonVisibility.value = false
            positiveButtonVisibility.value = false
            txvStatusVisibility.value = false
        } else if (state == FirmwareUpdateStates.FLASHING.value || state == FirmwareUpdateStates.STARTED.value
            || state == FirmwareUpdateStates.DOWNLOADING.value
        ) {
            titleWarningVisibility.value = false
            progressVisibility.value = true
            txvStatusVisibility.value = true
            warningVisibility.value = true
            statusVisibility.value = false
            cancelButtonVisibility.value = false
            positiveButtonVisibility.value = false
        } else if (state == FirmwareUpdateStates.REBOOTING.value) {
            progressVisibility.value = false
            warningVisibility.value = false
            txvStatusVisibility.value = true
            positiveButtonVisibility.value = false
            titleWarningVisibility.value = false
        } else if (state == FirmwareUpdateStates.STATUS_FAILED.value) {
            progressVisibility.value = false
            txvStatusVisibility.value = false
            warningVisibility.value = false
            statusVisibility.value = true
        } else if (state == FirmwareUpdateStates.UPDATE_FINISHED.value || state == FirmwareUpdateStates.SUCCESS.value) {
            progressVisibility.value = true
            positiveButtonVisibility.value = true
            warningVisibility.value = false
            txvStatusVisibility.value = true
            cancelButtonVisibility.value = false
            statusVisibility.value = false
            titleWarningVisibility.value = false
        } else if (state == FirmwareUpdateStates.NOT_ON_LOCAL_NETWORK.value) {
            // Only progress, status and the positive button are changed; the other four flags keep
            // their earlier values.
            progressVisibility.value = false
            statusVisibility.value = true
            positiveButtonVisibility.value = true
        }
    }
}
