/*
 * For each gesture, waits for the first press, consumed or not. When detectLongPressTimeout
 * returns non-null, it sends StartDrag with that pointer's id; trySend does not suspend, and a
 * refused send is dropped.
 */
package welderex.hub

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PointerGestureCollector(
    private val sendChannel: ChannelHolder<StartDrag>
) {
    suspend fun PointerInputScope.collect() {
        forEachGesture {
            val down = awaitPointerEventScope { awaitFirstDown(false) }
            detectLongPressTimeout(this, down)?.let {
                sendChannel.channel.trySend(StartDrag(down.id))
            }
        }
    }
}
