/*
 * Forwards media loader status callbacks to the owning plugin's event sink as string maps keyed by
 * "method" and "url". Each callback builds a fresh map and sends it through success, so errors
 * reach the listener as ordinary events, not as sink errors.
 */
package welderex.hub;

import com.aliyun.loader.MediaLoader;

import java.util.HashMap;

public final class MediaLoadStatusListener implements MediaLoader.OnLoadStatusListener {
    public final MediaLoaderPlugin owner;

    public MediaLoadStatusListener(MediaLoaderPlugin owner) {
        this.owner = owner;
    }

    @Override
    public void onCanceled(String str) {
        HashMap<String, String> outMap = MapUtils.of("method", "onCanceled", "url", str);
        this.owner.eventSink.success(outMap);
    }

    @Override
    public void onCompleted(String str) {
        HashMap<String, String> outMap = MapUtils.of("method", "onCompleted", "url", str);
        this.owner.eventSink.success(outMap);
    }

    @Override
    public void onError(String str, int i, String str2) {
        HashMap<String, String> outMap = MapUtils.of("method", "onError", "url", str);
        // The error code is stored as text because the map holds only strings, e.g. 404 becomes
        // "404".
        outMap.put("code", String.valueOf(i));
        outMap.put("msg", str2);
        this.owner.eventSink.success(outMap);
    }
}
