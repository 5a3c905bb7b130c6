package com.huawei.hiai.pdk.unifiedaccess;

import com.huawei.hiai.pdk.utils.HiAILog;

/**
 * Unified Auth Info
 *
 */
public class UnifiedAuthInfo {
    private static final String TAG = UnifiedAuthInfo.class.getSimpleName();

    /**
     * Absolute wall-clock expiry in milliseconds. It stays 0 until set, so a new instance counts
     * as expired.
     */
    private long mExpiredTime;

    private String mToken;

    /**
     * get token expired time
     *
     * @return token expired time
     */
    public long getExpiredTime() {
        return mExpiredTime;
    }

    /**
     * get access token
     *
     * @return access token
     */
    public String getToken() {
        return mToken;
    }

    /**
     * check if token expired
     *
     * @return is token expired
     */
    public boolean isTokenExpired() {
        // Strict comparison, so the token is still valid at the exact expiry millisecond.
        long curTime = System.currentTimeMillis();
        HiAILog.d(TAG, "check current time: " + curTime + ", expired time is: " + mExpiredTime);
        return curTime > mExpiredTime;
    }

    /**
     * set token expired time
     *
     * @param expiredTime token lifetime added to the current time
     */
    public void setExpiredTime(long expiredTime) {
        this.mExpiredTime = System.currentTimeMillis() + expiredTime;
    }

    /**
     * set token
     *
     * @param token access token
     */
    public void setToken(String token) {
        this.mToken = token;
    }
}
