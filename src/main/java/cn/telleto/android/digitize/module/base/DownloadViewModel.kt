// The app's DownloadViewModel: passes resource-package download broadcasts to a listener.
package cn.telleto.android.digitize.module.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Holds the receiver a download dialog registers for "cn.dict.android.pro.download_ciku"
 * broadcasts (data "package:<name>") and hands each one to [listener].
 */
class DownloadViewModel : BaseViewModel() {

    /** Gets the progress and outcome of the downloads. */
    interface DownloadListener {
        fun onDownloadProgress(progress: Int, name: String?)
        fun onDownloadCancelled(name: String?)
        fun onDownloadFinished(name: String?)
        fun onDownloadFailed(name: String?, message: String)
    }

    var listener: DownloadListener? = null

    /** The registered receiver, null while none is registered. */
    var downloadReceiver: BroadcastReceiver? = null

    /**
     * Reads the package name from the data URI and the state from the extras: "extra_state"
     * (0 progress, 1 finished, 2 failed, 3 cancelled), "extra_progress" and "extra_message".
     */
    inner class DownloadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            val name = intent.data?.schemeSpecificPart
            val target = listener ?: return
            when (intent.getIntExtra(EXTRA_STATE, STATE_PROGRESS)) {
                STATE_FINISHED -> target.onDownloadFinished(name)
                STATE_FAILED -> target.onDownloadFailed(name, intent.getStringExtra(EXTRA_MESSAGE).orEmpty())
                STATE_CANCELLED -> target.onDownloadCancelled(name)
                else -> target.onDownloadProgress(intent.getIntExtra(EXTRA_PROGRESS, 0), name)
            }
        }
    }

    override fun onCleared() {
        listener = null
        super.onCleared()
    }

    companion object {
        @JvmField
        val TAG: String = "DownloadViewModel"

        const val EXTRA_STATE = "extra_state"
        const val EXTRA_PROGRESS = "extra_progress"
        const val EXTRA_MESSAGE = "extra_message"
        const val STATE_PROGRESS = 0
        const val STATE_FINISHED = 1
        const val STATE_FAILED = 2
        const val STATE_CANCELLED = 3
    }
}
