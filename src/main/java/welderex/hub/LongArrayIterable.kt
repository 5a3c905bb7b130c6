/*
 * Exposes a LongArray as Iterable<Long>, with a new LongArrayIterator for each call.
 */
package welderex.hub

class LongArrayIterable(
  private val values: LongArray
): Iterable<Long> {
  override fun iterator(): Iterator<Long> =
    LongArrayIterator(values)
}
