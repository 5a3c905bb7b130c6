/*
 * Builds the image disk cache once, in image_cache under the app cache directory, and keeps it in
 * SharedStateHolder2 so later calls get the same instance.
 */
package welderex.hub

class ImageCacheProvider(
    private val config: ImageLoaderApi.Builder,
) : () -> DiskCacheWrapper {
    override fun invoke(): DiskCacheWrapper {
        val context = config.context
        // The lock stops two first calls from each building a cache.
        synchronized(SharedStateHolder2) {
            return SharedStateHolder2.cachedResult ?: run {
                val cacheDir = context.cacheDir.apply { mkdirs() }
                val dir = FilePathResolver.resolveChild(cacheDir, "image_cache")
                val result = DiskCache.Builder().run {
                    directory = FilePath.fromFile(dir)
                    build()
                }

                SharedStateHolder2.cachedResult = result
                result
            }
        }
    }
}
