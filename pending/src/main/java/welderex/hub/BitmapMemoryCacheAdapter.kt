package welderex.hub

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** Holds no bitmaps itself; every stored bitmap is handed to [delegate]. */
class BitmapMemoryCacheAdapter(val delegate: BitmapCache) : StrongBitmapCache {
    override fun lookup(key: MemoryCache.Key): MemoryCache.Value? {
        // Always reports a miss; reads never come from this adapter.
        return null
    }

    override fun store(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = LocalStorageHelper.getBitmapSize(bitmap)
        delegate.put(key, bitmap, extras, size)
    }

    override fun onTrim(level: Int) {
    }
}
