// The app's audio player type: the interface the app's AudioPlayer declares, and the optional hook that plays a dictionary pronunciation with retry.
package welderex.hub

import com.welderex.framework.base.AppBaseActivity
import com.welderex.widget.AppAudioPlayView

interface AudioPlayerApi {

    /** Plays a pronunciation of dictionary [dictCode] in [view], retrying the sources it has. */
    fun interface PlayerWithRetry {
        fun play(
            activity: AppBaseActivity,
            view: AppAudioPlayView,
            dictCode: String?,
            name: String?,
            lang: String?,
            onComplete: Any?,
            listener: Any?
        )
    }

    companion object {
        /** Registered by the module that can play pronunciations; null plays nothing. */
        var PlayerWithRetryAction: PlayerWithRetry? = null
    }
}
