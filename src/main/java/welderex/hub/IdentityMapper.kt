/*
 * One shared instance; null input is returned as null.
 */
package welderex.hub

/**
 * 恒等映射，原样返回输入值。
 */
object IdentityMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}
