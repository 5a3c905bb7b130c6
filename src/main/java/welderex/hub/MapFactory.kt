/*
 * Returns a new empty HashMap on each call, for use as a lazy initializer.
 */
package welderex.hub

/**
 * 创建空 HashMap 的工厂函数类
 */
object MapFactory : () -> kotlin.collections.HashMap<kotlin.Any, kotlin.Any> {
    override fun invoke(): kotlin.collections.HashMap<kotlin.Any, kotlin.Any> = HashMap()
}
