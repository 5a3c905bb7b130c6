/*
 * Keeps cached bitmap entries in least-recently-used order, weighs each by its stored size, and
 * reports every removed entry to the owning cache's listener.
 */
package welderex.hub

import androidx.collection.LruCache

import coil.memory.MemoryCache

class BitmapLruCache(maxSize: Int, val memoryCache: BitmapMemoryCache): LruCache<MemoryCache.Key, BitmapMemoryCache.CacheValue>(maxSize) {
    public override fun entryRemoved(
        evicted: Boolean, key: MemoryCache.Key,
        oldValue: BitmapMemoryCache.CacheValue,
        newValue: BitmapMemoryCache.CacheValue?
    ) {
        // The evicted flag and newValue are ignored, so capacity evictions, explicit removals and
        // replacements all reach the listener.
        memoryCache.listener.evict(key, oldValue.bitmap, oldValue.extras, oldValue.size)
    }

    public override fun sizeOf(key: MemoryCache.Key, value: BitmapMemoryCache.CacheValue) = value.size
}
