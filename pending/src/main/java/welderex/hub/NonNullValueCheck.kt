/*
 * Reports, as a Boolean predicate, whether the grid state's value is non-null.
 */
package welderex.hub

class NonNullValueCheck(
    private val state: BaseLazyGridState<Any?>,
) : () -> Boolean {

    override fun invoke(): Boolean {
        return state.valueState.value != null
    }
}
