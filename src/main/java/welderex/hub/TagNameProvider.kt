package welderex.hub

/**
 * 提供 [DictResourceCache] 日志 tag 的 lambda，返回类的简单名
 *
 * [DictResourceCache.Companion.tagLazy]
 */
object TagNameProvider : () -> String {
    override fun invoke(): String {
        // Returns the simple name "DictResourceCache", which is used as the log tag.
        return DictResourceCache::class.java.simpleName
    }
}
