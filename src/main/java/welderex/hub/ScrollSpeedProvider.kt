/*
 * Divides the current source value by the elapsed time in seconds. For example, 600 over 2000 ms
 * gives 300 per second.
 */
package welderex.hub

import androidx.compose.runtime.State

class ScrollSpeedProvider(
    private val speedSource: State<() -> Float>,
    private val elapsedMillis: State<Long>
) : () -> Float {
    override fun invoke(): Float {
        return speedSource.value.invoke() / (elapsedMillis.value / 1000F)
    }
}
