/*
 * Swaps the painter inside a painter state. Loading takes the placeholder, a Failure caused by
 * HubRuntimeException takes the error painter, and any other Failure takes the fallback. A null
 * replacement, or any other state, returns the input unchanged.
 */
package welderex.hub

import androidx.compose.ui.graphics.painter.Painter

class PainterFallbackMapper(
    private val placeholder: Painter?,
    private val error: Painter?,
    private val fallback: Painter?
) : (RemoteImagePainter.PainterState) -> RemoteImagePainter.PainterState {

    override fun invoke(state: RemoteImagePainter.PainterState): RemoteImagePainter.PainterState = when (state) {
        is RemoteImagePainter.PainterState.Loading -> placeholder?.let { RemoteImagePainter.PainterState.Loading(it) } ?: state
        is RemoteImagePainter.PainterState.Failure -> {
            if (state.result.throwable is HubRuntimeException) {
                error?.let { RemoteImagePainter.PainterState.Failure(it, state.result) } ?: state
            } else {
                fallback?.let { RemoteImagePainter.PainterState.Failure(it, state.result) } ?: state
            }
        }
        else -> state
    }
}
