package welderex.hub

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

/**
 * Key under which a [MotionDurationScale] is stored in a coroutine context.
 */
val MotionDurationScale.Key: CoroutineContext.Key<*>
    get() = MotionDurationScale
