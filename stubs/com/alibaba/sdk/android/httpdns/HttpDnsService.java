// Stand-in for Aliyun HTTPDNS SDK (not served): the members this app calls, resolving through the system resolver.
package com.alibaba.sdk.android.httpdns;

public interface HttpDnsService {
    /** Resolves host now, on the calling thread. */
    HTTPDNSResult getHttpDnsResultForHostSync(String host, RequestIpType type);

    void setAuthCurrentTime(long seconds);
}
