// Stand-in for Aliyun one-click phone-number login SDK "gatewayauth" (not served): the members this app calls.
package com.mobile.auth.gatewayauth;

/** The SDK's log switch. */
public class PnsReporter {
    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        this.loggerEnable = enable;
    }
}
