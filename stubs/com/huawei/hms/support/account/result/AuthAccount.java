// Stand-in for Huawei HMS account kit (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.support.account.result;

/** A signed-in HUAWEI ID. */
public class AuthAccount {
    private String openId;
    private String uid;
    private String displayName;
    private String avatarUriString;

    public String getOpenId() {
        return openId;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUriString() {
        return avatarUriString;
    }
}
