/*
 * Converts any Number to Int with toInt, so 3.9 becomes 3.
 */
package welderex.hub

object ToIntMapper : Function1<Number, Int> {
    override fun invoke(value: Number): Int {
        return value.toInt()
    }
}
