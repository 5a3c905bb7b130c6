/*
 * Builds a b23.a load result for an m22 URL model, paired with a vc2 that gets the URL and a
 * timeout read from the request options. Factory d gives every loader it creates the factory's one
 * z13 cache, so those loaders share it. b swaps an incoming model for the cached instance when one
 * is found, and otherwise stores it. a accepts every model.
 */
package welderex.hub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.ArrayDeque;

public final class HttpUrlLoader implements b23 {
    /**
     * This option holds 2500 under a key string; b reads it as the int passed to vc2.
     */
    public static final oc3<Integer> TIMEOUT = oc3.a(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    @Nullable
    public final z13<m22, m22> modelCache;

    public static final class Factory implements c23<m22, InputStream> {
        public final z13<m22, m22> modelCache = new z13<>();

        @Override
        @NonNull
        public final b23<m22, InputStream> d(i53 i53Var) {
            return new HttpUrlLoader(this.modelCache);
        }

        @Override
        public final void c() {
        }
    }

    /**
     * With a null cache, b skips the lookup and uses the model as given.
     */
    public HttpUrlLoader(@Nullable z13<m22, m22> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final b23.a b(@NonNull Object model, int width, int height, @NonNull tc3 options) {
        m22 url = (m22) model;
        z13<m22, m22> modelCache = this.modelCache;
        if (modelCache != null) {
            // Reuse an equal cached URL instance, or remember this one.
            z13.a key = ((z13.a) null).a(url);
            dv2 cache = modelCache.a;
            Object cached = cache.a(key);
            ArrayDeque keyQueue = ((z13.a) null).d;
            synchronized (keyQueue) {
                keyQueue.offer(key);
            }
            m22 cachedUrl = (m22) cached;
            if (cachedUrl == null) {
                cache.d(((z13.a) null).a(url), url);
            } else {
                url = cachedUrl;
            }
        }
        int timeout = options.c(TIMEOUT).intValue();
        return new b23.a<>(url, new vc2(url, timeout));
    }

    @Override
    public final boolean a(@NonNull Object model) {
        return true;
    }
}
