// Stand-in for iFlytek MSC speech SDK (not served; its native engine and cloud are absent): the members this app calls.
package com.iflytek.msc;

/**
 * Calls into the MSC native engine and cloud, neither of which is present: each call fails with
 * {@link #ERROR_UNAVAILABLE}, the code this app itself gives a missing native engine.
 */
public final class MSC {
    public static final int ERROR_UNAVAILABLE = 20021;

    private MSC() {
    }

    public static int QMSPLogin(byte[] user, byte[] password, byte[] params) {
        return ERROR_UNAVAILABLE;
    }

    public static byte[] QMSPDownloadData(byte[] params, MSCSessionInfo info) {
        info.errorcode = ERROR_UNAVAILABLE;
        return null;
    }

    public static byte[] QMSPUploadData(byte[] name, byte[] data, int length, byte[] params, MSCSessionInfo info) {
        info.errorcode = ERROR_UNAVAILABLE;
        return null;
    }
}
