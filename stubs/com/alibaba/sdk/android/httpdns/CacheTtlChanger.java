// Stand-in for Aliyun HTTPDNS SDK (not served): the members this app calls, resolving through the system resolver.
package com.alibaba.sdk.android.httpdns;

/** Lets the app replace the time-to-live (seconds) of a resolved host. */
public interface CacheTtlChanger {
    int changeCacheTtl(String host, RequestIpType type, int ttl);
}
