/*
 * A shared predicate that is true only for a null value.
 */
package welderex.hub

class NullCheckFunction : Function1<Any?, Boolean> {

  override fun invoke(value: Any?) = value == null

  companion object {
    @JvmField
    val instance = NullCheckFunction()
  }
}
