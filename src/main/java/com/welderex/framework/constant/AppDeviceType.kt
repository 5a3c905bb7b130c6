package com.welderex.framework.constant

/**
 * The layout kind the app adapts to; [type] is the text kept in the settings (key "0065").
 */
enum class AppDeviceType(val type: String) {
    DEVICE_TYPE_PHONE("phone"),
    DEVICE_TYPE_TABLET("tablet"),
    DEVICE_TYPE_WEAR("wear"),
}
