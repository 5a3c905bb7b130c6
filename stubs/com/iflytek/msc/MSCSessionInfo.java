// Stand-in for iFlytek MSC speech SDK (not served; its native engine and cloud are absent): the members this app calls.
package com.iflytek.msc;

/** Out-parameters of an MSC call: its error code. */
public class MSCSessionInfo {
    public int errorcode;
}
