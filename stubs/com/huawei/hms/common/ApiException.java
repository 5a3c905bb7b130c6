// Stand-in for Huawei HMS Core (not served): the members this app calls.
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

/** Failure of an HMS call, with its status. */
public class ApiException extends Exception {
    protected final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }

    public Status getStatus() {
        return status;
    }
}
