/*
 * Reports true when the grid state's current value is non-null.
 */
package welderex.hub

class HasValueCheck(private val state: GridState<Any?>) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return state.currentValue() != null
    }
}
