// Stand-in for Aliyun ApsaraVideo player SDK (not served): the members this app calls.
package com.aliyun.player.bean;

public enum ErrorCode {
    /** The remote video service (play info, download) cannot be reached. */
    ERROR_SERVICE_UNAVAILABLE(0x20010000);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    /** The error code the player reports. */
    public int getValue() {
        return value;
    }
}
