/*
 * Builds the platform sound-icon view for AndroidView. It tints the view with the given color,
 * hands it the drawable array to cycle through, and routes its clicks to onSoundClick.
 */
package cn.telleto.android.digitize.module.listen.components

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.welderex.widget.AppAudioImageView

class AudioImageViewFactory(
    private val color: Color,
    private val soundRes: IntArray,
    private val onSoundClick: () -> Unit,
) : (Context) -> AppAudioImageView {
    override fun invoke(context: Context): AppAudioImageView {
        return AppAudioImageView(context).apply {
            setColorFilter(color.toArgb())
            setDrawableArr(soundRes)
            setOnClickListener {
                onSoundClick()
            }
        }
    }
}
