/*
 * Adds duration, velocity and infinity helpers to VectorizedDurationBasedAnimationSpec, where the
 * duration depends only on the delay and the length.
 */
package welderex.hub

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec

// VectorizedDurationBasedAnimationSpec 的默认实现
internal fun VectorizedDurationBasedAnimationSpec<*>.durationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long = (delayMillis + durationMillis) * 1_000_000L
/**
 * The vector arguments are ignored. Example: a delay of 100 ms plus a duration of 300 ms gives
 * 400_000_000 ns, the same value durationNanos returns.
 */
internal fun VectorizedDurationBasedAnimationSpec<*>.totalDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long = durationNanos(initialValue, targetValue, initialVelocity)
internal fun VectorizedDurationBasedAnimationSpec<*>.getVelocityVector(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector = computeVelocityVector(initialValue, targetValue, initialVelocity)
internal fun VectorizedDurationBasedAnimationSpec<*>.isInfinite(): Boolean = checkInfinite()
