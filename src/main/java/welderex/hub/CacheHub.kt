// The app's in-memory cache registry: refresh() drops the cached dictionary assets so they are read again.
package welderex.hub

import cn.telleto.android.digitize.repo.system.DictResourceLoader

class CacheHub private constructor() {
    fun refresh() {
        if (DictResourceLoader.builderLazy.isInitialized()) {
            DictResourceLoader.builderLazy.value.assetBytesCache.clear()
        }
    }

    companion object {
        private val caches = CacheHub()

        @JvmStatic
        fun getCaches(): CacheHub = caches
    }
}
