// Stand-in for Huawei HMS in-app purchases (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.iap.entity;

public class StartIapActivityReq {
    public static final int TYPE_SUBSCRIBE_MANAGER_ACTIVITY = 2;
    public static final int TYPE_SUBSCRIBE_EDIT_ACTIVITY = 3;

    private int type;
    private String subscribeProductId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSubscribeProductId() {
        return subscribeProductId;
    }

    public void setSubscribeProductId(String subscribeProductId) {
        this.subscribeProductId = subscribeProductId;
    }
}
