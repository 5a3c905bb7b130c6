/*
 * Gives DictRepository's simple class name, which DictRepository uses as its lazy log tag.
 */
package welderex.hub

internal object ClassNameSupplier : () -> String {
    override fun invoke(): String {
        return DictRepository::class.java.simpleName
    }
}
