// Stand-in for Huawei HMS ads identifier (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/** Reads the OAID from HMS Core; without it there is no identifier service. */
public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("HMS Core advertising identifier service is not available");
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
