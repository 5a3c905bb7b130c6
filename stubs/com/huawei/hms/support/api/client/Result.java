// Stand-in for Huawei HMS Core (not served): the members this app calls.
package com.huawei.hms.support.api.client;

/** Base of HMS call results, carrying their status. */
public abstract class Result {
    private Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
