/*
 * Builds a tinted, clickable audio image view for any context it is given, in a form usable
 * wherever a (Context) -> view function is expected.
 */
package welderex.hub

import android.content.Context

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.welderex.widget.AppAudioImageView

class AudioImageViewFactory(
    private val color: Color,
    private val drawables: IntArray,
    private val clickAction: () -> Unit)
    : (Context) -> AppAudioImageView {
    override fun invoke(context: Context): AppAudioImageView {
        return AppAudioImageView(context).apply {
            setColorFilter(color.toArgb())
            drawableArr = drawables
            // Each click runs the captured clickAction.
            setOnClickListener { clickAction() }
        }
    }
}
