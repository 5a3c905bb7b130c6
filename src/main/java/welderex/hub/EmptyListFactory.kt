/*
 * Supplies a new empty ArrayList on every call.
 */
package welderex.hub

object EmptyListFactory : Function0<ArrayList<Any>> {
  override fun invoke(): ArrayList<Any> = ArrayList()
}
