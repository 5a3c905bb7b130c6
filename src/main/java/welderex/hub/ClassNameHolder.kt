/*
 * Lazily computes and then keeps the simple name of the holder object.
 */
package welderex.hub

object ClassNameHolder {

    /**
     * 类名静态持有者
     */
    @JvmField
    val classNameLazy = lazy {
        ClassNameHolder::class.java.simpleName
    }
}
