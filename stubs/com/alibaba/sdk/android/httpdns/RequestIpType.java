// Stand-in for Aliyun HTTPDNS SDK (not served): the members this app calls, resolving through the system resolver.
package com.alibaba.sdk.android.httpdns;

public enum RequestIpType {
    v4,
    v6,
    both
}
