/*
 * Fetches the dynamic configuration for a pay request on whichever thread runs it and merges the
 * response into the shared store. It then saves the whole store as encrypted JSON and logs the
 * fetch with the cache flag and the scene.
 */
package welderex.hub;

import android.content.Context;

import org.json.JSONObject;

public final class DynamicConfigTask implements Runnable {
    public final DynamicConfigStore store;
    public final PayRequestInfo request;
    public final Context context;
    public final boolean fromCache;
    public final int scene;

    public DynamicConfigTask(DynamicConfigStore dynamicConfigStore, PayRequestInfo payRequestInfo, Context context, boolean fromCache, int scene) {
        this.store = dynamicConfigStore;
        this.request = payRequestInfo;
        this.context = context;
        this.fromCache = fromCache;
        this.scene = scene;
    }

    @Override
    public final void run() {
        DynamicConfigStore dynamicConfigStore = this.store;
        PayRequestInfo payRequestInfo = this.request;
        try {
            ConfigResponse response = new ConfigFetcher(1).fetch(payRequestInfo, this.context, "");
            // A null response leaves the store, the saved copy and the log untouched.
            if (response != null) {
                DynamicConfigStore.update(dynamicConfigStore, payRequestInfo, response.data);
                // A failed save is reported, but the log line is still written; any other failure,
                // including one from the fetch, is reported and never leaves run.
                try {
                    JSONObject object = dynamicConfigStore.toJson();
                    EncryptedPreferences.writeEncrypted(AppContextHolder.getInstance().context, null, "alipay_cashier_dynamic_config", object.toString());
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                EventReporter.log(payRequestInfo, "offcfg|" + this.fromCache + "|" + this.scene);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
