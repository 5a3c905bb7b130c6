/*
 * A shared no-argument action that does nothing, exposed as one singleton instance.
 */
package welderex.hub

class EmptyAction3 private constructor() : () -> Unit {
    override fun invoke() {
        /*no-op*/
    }

    companion object {
        val instance = EmptyAction3()
    }
}
