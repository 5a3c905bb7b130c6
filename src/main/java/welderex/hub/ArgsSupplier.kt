/*
 * Each call returns the values passed through ErrorLogger.wrap.
 */
package welderex.hub

class ArgsSupplier(@JvmField val values: Array<Any?>) : () -> Any?{
    override fun invoke(): Any? = ErrorLogger.wrap(values)
}
