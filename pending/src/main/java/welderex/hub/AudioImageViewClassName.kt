/*
 * Supplies, on each call, the simple name of the wrapped view's runtime class.
 */
package welderex.hub

import com.welderex.lib.lesson.repo.widgets.AudioImageView

class AudioImageViewClassName(private val audioImageView: AudioImageView) : () -> String {
    override fun invoke(): String {
        return audioImageView::class.java.simpleName
    }
}
