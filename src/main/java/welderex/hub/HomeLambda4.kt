/*
 * Holds a composable lambda that emits nothing, shared through one static field.
 */
package welderex.hub

import androidx.compose.runtime.Composable

internal object HomeLambda4 {
	@JvmField
	val instance = @Composable {}
}
