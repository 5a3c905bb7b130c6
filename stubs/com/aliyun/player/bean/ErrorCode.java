// Stand-in for Aliyun ApsaraVideo player SDK (not served): the members this app calls.
package com.aliyun.player.bean;

public enum ErrorCode {
    /** The remote video service (play info, download) cannot be reached. */
    ERROR_SERVICE_UNAVAILABLE
}
