package cn.telleto.android.digitize.module.home.component

/**
 * items() 默认的 contentType，对任何列表项都返回 null
 */
object ShelfItemsNullContentType : (Any?) -> Nothing? {
    /**
     * Every item gets the same null type, so all share one reuse pool.
     */
    override fun invoke(item: Any?): Nothing? = null
}
