/*
 * Builds an AppAudioImageView from a Context, tints it with the given color, gives it the drawable
 * array, and sends clicks back to the callback along with the view itself.
 */
package com.welderex.collection.ui.components

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.welderex.widget.AppAudioImageView

private class AudioImageViewFactory(
    private val color: Color,
    private val soundRes: IntArray,
    private val onSoundClick: (AppAudioImageView) -> Unit
) : (Context) -> AppAudioImageView {
    override fun invoke(context: Context) = AppAudioImageView(context).apply {
        // The Compose Color is converted to an ARGB int for the platform color filter.
        setColorFilter(color.toArgb())
        setDrawableArr(soundRes)
        // Inside apply, this is the new view, so the callback gets the exact instance that was
        // clicked.
        setOnClickListener { onSoundClick(this) }
    }
}
