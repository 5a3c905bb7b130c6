/*
 * Returns its string argument unchanged; IDENTITY is one shared instance that can be reused.
 */
package welderex.hub

class IdentityStringFunction : (String) -> String {
  override fun invoke(value: String) = value
  companion object {
    val IDENTITY = IdentityStringFunction()
  }
}
