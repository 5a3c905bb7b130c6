package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.network.pojo.AppTtsInfo
import com.welderex.widget.AppAudioPlayView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Speaks the search input of [activity]: the audio path cached on the translation history row is
 * used when present, otherwise it is requested and stored on that row (as [playTtsCoroutine] does
 * for the pad screen). The loading view replaces the speaker until the path is known.
 */
class PlayTtsCoroutine(
    private val activity: WordSearchActivity,
    private val query: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loading = activity.findViewById<View>(R.id.content_tts_loading)
        val ttsView = activity.findViewById<AppAudioPlayView>(R.id.iv_sentence_tts)
        loading.setVisible(true)
        ttsView.setVisible(false)
        val tpdId = activity.translationFragment?.tpdId
        val result: AppTtsInfo = withContext(Dispatchers.IO) {
            val localTts = if (tpdId != null) TranslationHistoryDb.DbAccessor.getTextTts(tpdId) else null
            if (localTts.isNullOrEmpty()) {
                val info = WelderexAppRequestApi.ttsInfo(query)
                if (tpdId != null && !info.audioTtsPath.isNullOrEmpty()) {
                    TranslationHistoryDb.DbAccessor.updateHistory(tpdId, audioTtsPath = info.audioTtsPath)
                }
                info
            } else {
                AppTtsInfo().apply {
                    audioTtsPath = localTts
                    state = 1
                }
            }
        }
        loading.setVisible(false)
        ttsView.setVisible(true)
        val url = result.audioTtsPath
        if (result.isSuccess && !url.isNullOrEmpty()) {
            TtsViewModel.playTtsSound2(activity, ttsView, url)
        } else {
            WelderexAppUiApi.showToast(result.msg ?: activity.getString(R.string.net_requesting_error))
        }
    }
}
