/*
 * Reports whether valueState's current value equals key by ==, so null matches null.
 */
package welderex.hub

class ValueEqualityProvider(
    private val state: BaseLazyGridState<Any?>,
    private val key: Any?
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val value = state.valueState.value
        return key == value
    }
}
