// Stand-in for Aliyun HTTPDNS SDK (not served): the members this app calls, resolving through the system resolver.
package com.alibaba.sdk.android.httpdns;

import com.alibaba.sdk.android.httpdns.log.HttpDnsLog;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry to the service of an account. The HTTPDNS servers cannot be reached, so hosts are
 * resolved with the system resolver (InetAddress); an unknown host gives empty address lists.
 */
public final class HttpDns {
    private static final Map<String, HttpDnsService> SERVICES = new HashMap<>();

    private HttpDns() {
    }

    public static synchronized HttpDnsService getService(String accountId) {
        HttpDnsService service = SERVICES.get(accountId);
        if (service == null) {
            service = new SystemResolverService(accountId);
            SERVICES.put(accountId, service);
        }
        return service;
    }

    private static final class SystemResolverService implements HttpDnsService {
        private final String accountId;
        private volatile long authCurrentTime;

        SystemResolverService(String accountId) {
            this.accountId = accountId;
        }

        @Override
        public HTTPDNSResult getHttpDnsResultForHostSync(String host, RequestIpType type) {
            List<String> ips = new ArrayList<>();
            List<String> ipv6s = new ArrayList<>();
            try {
                for (InetAddress address : InetAddress.getAllByName(host)) {
                    if (address instanceof Inet4Address && type != RequestIpType.v6) {
                        ips.add(address.getHostAddress());
                    } else if (address instanceof Inet6Address && type != RequestIpType.v4) {
                        ipv6s.add(address.getHostAddress());
                    }
                }
            } catch (UnknownHostException | SecurityException e) {
                HttpDnsLog.log("resolve " + host + " failed: " + e.getMessage());
            }
            HttpDnsLog.log("resolve " + host + " type=" + type + " ips=" + ips + " ipv6s=" + ipv6s);
            return new HTTPDNSResult(host, ips.toArray(new String[0]), ipv6s.toArray(new String[0]));
        }

        @Override
        public void setAuthCurrentTime(long seconds) {
            authCurrentTime = seconds;
        }
    }
}
