/*
 * Holds a private array of four ThreadLocal slots and a zero constant.
 */
package welderex.hub

object ThreadLocalPool {
    const val DEFAULT_INDEX:Int = 0
    private val pool = Array(4) { ThreadLocal<Any?>() }
}
