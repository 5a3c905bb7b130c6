/*
 * A two-argument listener that does nothing; NOOP is a shared instance for callers that need a
 * listener.
 */
package welderex.hub

import com.welderex.widget.AppAudioImageView
import kotlin.jvm.internal.Lambda

class NoOpStringViewListener : Lambda<kotlin.Unit>(2), (String, AppAudioImageView) -> kotlin.Unit {
    override fun invoke(text: String, view: AppAudioImageView) { }

    companion object {
        val NOOP = NoOpStringViewListener()
    }
}
