/*
 * Holds bitmaps for Coil-style lookups in a size-bounded LRU, and every entry dropped from it
 * flows back out through listener. Memory-trim signals either empty the cache or halve it.
 */
package welderex.hub

import android.content.ComponentCallbacks2
import android.graphics.Bitmap

import coil.memory.MemoryCache

class BitmapMemoryCache(maxSize: Int, val listener: BitmapCache): StrongBitmapCache {
    val lruCache = BitmapLruCache(maxSize, this)

    override fun trimMemory(level: Int) {
        when {
            level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND ->
                lruCache.evictAll()
            // Levels from UI_HIDDEN up to just below BACKGROUND match neither branch and leave the
            // cache untouched.
            level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN ->
                lruCache.trimToSize(lruCache.size() / 2)
        }
    }

    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        return lruCache.get(key)?.let { value -> MemoryCache.Value(value.bitmap, value.extras) }
    }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = bitmap.size()
        // A bitmap bigger than the whole capacity is never stored. Putting it would push out every
        // other entry.
        if (size <= lruCache.maxSize()) {
            lruCache.put(key, CacheValue(bitmap, extras, size))
        } else {
            // Evict the value from the cache.
            lruCache.remove(key)
            // remove reports any stale entry for this key; this call reports the new bitmap, which
            // was never cached.
            listener.evict(key, bitmap, extras, size)
        }
    }

    class CacheValue(val bitmap: Bitmap, val extras: Map<String, Any>, val size: Int)
}
