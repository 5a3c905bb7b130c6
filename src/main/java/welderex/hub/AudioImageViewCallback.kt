/*
 * Adapts a two-argument callback to a view-only one by always passing "b" first.
 */
package welderex.hub

import com.welderex.widget.AppAudioImageView

class AudioImageViewCallback(
    private val callback: (String, AppAudioImageView) -> Unit
) : (AppAudioImageView) -> Unit {
    override fun invoke(view: AppAudioImageView) {
        callback.invoke("b", view)
    }
}
