/*
 * Holds a lazily computed log tag, the object's simple class name.
 */
package welderex.hub

object TagHolder {
    val tag by lazy { TagHolder::class.java.simpleName }
}
