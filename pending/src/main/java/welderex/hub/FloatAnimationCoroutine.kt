/*
 * Runs a per-frame loop in which a FrameTimeCallback updates a shared float holder, and sends each
 * new value to the animator's channel.
 */
package welderex.hub

import androidx.compose.runtime.withFrameMillis
import kotlin.jvm.internal.Ref

internal class FloatAnimationCoroutine(
    private val initialValue : Float,
    private val animation: FrameAnimator<Any>
) {
    suspend fun animate() {
        var velocityLeft = Ref.FloatRef().apply { element = initialValue }
        val startTime = Ref.LongRef()
        // The loop ends only when a frame sets the value to exactly 0f, or when the animator's job
        // is missing or inactive.
        while(velocityLeft.element != 0f) {
            // Exit this loop if there is no job or it is no longer active
            val currentContext = animation.job
            if (currentContext == null || !currentContext.isActive) {
                break
            }


            withFrameMillis(FrameTimeCallback(startTime, velocityLeft, animation))
            animation.channel.trySend(velocityLeft.element)
        }
    }
}
