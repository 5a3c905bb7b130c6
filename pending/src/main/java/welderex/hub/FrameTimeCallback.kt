/*
 * Frame callback for FloatAnimationCoroutine that writes interpolate(elapsed millis,
 * durationMillis) into the shared value holder.
 */
package welderex.hub

import kotlin.jvm.internal.Ref

internal class FrameTimeCallback (
    private val startHolder : Ref.LongRef,
    private val value: Ref.FloatRef,
    private val animation: FrameAnimator<Any>
) : (Long) -> Unit {
    override fun invoke(frameTime: Long) {
        val startTime = startHolder
        when (startTime.element) {
            // A start of 0L means unset, so the first frame only records its time and leaves the
            // value unchanged.
            0L -> startTime.element = frameTime
            else -> {
                value.element = animation.interpolate(
                    frameTime - startTime.element,
                    animation.durationMillis
                )
            }
        }
    }
}
