/*
 * Holds a lazily computed private tag equal to the class's simple name.
 */
package welderex.hub

class TagHolder2 {
    companion object Marker {
        private val tag by lazy { TagHolder2::class.java.simpleName }
    }
}
