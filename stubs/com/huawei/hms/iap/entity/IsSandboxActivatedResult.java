// Stand-in for Huawei HMS in-app purchases (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Result;

public class IsSandboxActivatedResult extends Result {
    private int returnCode;
    private String errMsg;
    private boolean isSandboxApk;
    private boolean isSandboxUser;

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean getIsSandboxApk() {
        return isSandboxApk;
    }

    public boolean getIsSandboxUser() {
        return isSandboxUser;
    }
}
