// Stand-in for Aliyun HTTPDNS SDK (not served): the members this app calls, resolving through the system resolver.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Settings of the service of one account, registered with Builder.buildFor(accountId). */
public class InitConfig {
    private static final Map<String, InitConfig> CONFIGS = new HashMap<>();

    final Context context;
    final boolean preResolveAfterNetworkChanged;
    final boolean enableHttps;
    final boolean enableCacheIp;
    final boolean enableExpiredIp;
    final String secretKey;
    final int timeoutMs;
    final CacheTtlChanger cacheTtlChanger;
    final List<String> hostsWithFixedIp;

    private InitConfig(Builder builder) {
        context = builder.context;
        preResolveAfterNetworkChanged = builder.preResolveAfterNetworkChanged;
        enableHttps = builder.enableHttps;
        enableCacheIp = builder.enableCacheIp;
        enableExpiredIp = builder.enableExpiredIp;
        secretKey = builder.secretKey;
        timeoutMs = builder.timeoutMs;
        cacheTtlChanger = builder.cacheTtlChanger;
        hostsWithFixedIp = new ArrayList<>(builder.hostsWithFixedIp);
    }

    /**
     * Settings are only stored and looked up here: the system-resolver service in HttpDns reads
     * none of them, so the timeout, HTTPS, IP-cache, fixed-IP host and secret-key settings have no
     * effect in this stub, whereas the real SDK applies them to its resolving.
     */
    static synchronized InitConfig forAccount(String accountId) {
        return CONFIGS.get(accountId);
    }

    public static class Builder {
        private Context context;
        private boolean preResolveAfterNetworkChanged;
        private boolean enableHttps;
        private boolean enableCacheIp;
        private boolean enableExpiredIp;
        private String secretKey;
        private int timeoutMs = 2000;
        private CacheTtlChanger cacheTtlChanger;
        private final List<String> hostsWithFixedIp = new ArrayList<>();

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setPreResolveAfterNetworkChanged(boolean enable) {
            this.preResolveAfterNetworkChanged = enable;
            return this;
        }

        public Builder setEnableHttps(boolean enable) {
            this.enableHttps = enable;
            return this;
        }

        public Builder setEnableCacheIp(boolean enable) {
            this.enableCacheIp = enable;
            return this;
        }

        public Builder setEnableExpiredIp(boolean enable) {
            this.enableExpiredIp = enable;
            return this;
        }

        public Builder setSecretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        public Builder setTimeout(int timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Builder configCacheTtlChanger(CacheTtlChanger changer) {
            this.cacheTtlChanger = changer;
            return this;
        }

        public Builder configHostWithFixedIp(List<String> hosts) {
            hostsWithFixedIp.clear();
            if (hosts != null) {
                hostsWithFixedIp.addAll(hosts);
            }
            return this;
        }

        /** Registers these settings for the service of accountId. */
        public InitConfig buildFor(String accountId) {
            InitConfig config = new InitConfig(this);
            synchronized (InitConfig.class) {
                CONFIGS.put(accountId, config);
            }
            return config;
        }
    }
}
