/*
 * One-off actions the device-list view model emits for its screen.
 */
package com.welmevik.devicelist.viewmodel

enum class DeviceListViewModelEvent() {
    ACTION_WARN_SOMETHING_WENT_WRONG,
    SHOW_NO_CONNECTION_DIALOG,
}
