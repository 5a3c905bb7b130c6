/*
 * Provides a function that ignores its argument and always returns null.
 */
package welderex.hub

internal object NullResultLambda2 {
	@JvmField
	val instance = { _: Any? -> null }
}
