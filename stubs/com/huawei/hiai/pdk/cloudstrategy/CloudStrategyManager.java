// Stand-in for Huawei HiAI speech SDK (not served; the HiAI engine service is absent): the members this app calls.
package com.huawei.hiai.pdk.cloudstrategy;

import com.huawei.hiai.pdk.utils.HiAILog;

/** Looks up service addresses through Huawei's route service, which is not reachable here. */
public class CloudStrategyManager {
    private static final CloudStrategyManager INSTANCE = new CloudStrategyManager();

    public static CloudStrategyManager getInstance() {
        return INSTANCE;
    }

    /** No address is known: answers the empty string, which callers treat as "no service". */
    public String grsSyncProcess(String serviceName, String key) {
        HiAILog.w("CloudStrategyManager", "route service not available for " + serviceName);
        return "";
    }
}
