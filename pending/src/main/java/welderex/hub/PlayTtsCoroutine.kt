package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.github.ybq.android.spinkit.SpinKitView
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.network.pojo.AppTtsInfo
import com.welderex.widget.AppAudioPlayView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the sentence TTS (stored path first, otherwise requested and stored) and plays it
suspend fun WordSearchActivity.playSentenceTts(searchWord: String)
{
    // Spinner shows and play button hides until the lookup finishes.
    val vContentTtsLoading = findCachedViewById(R.id.content_tts_loading) as SpinKitView
    vContentTtsLoading.setVisible(true)
    val vSentenceTts = findCachedViewById(R.id.iv_sentence_tts) as AppAudioPlayView
    vSentenceTts.setVisible(false)

    // Database and network work runs on IO; views are touched only before and after.
    val appTtsBean = withContext(Dispatchers.IO) {
        // tpdId is null when translationFragment is null.
        val ttsUrl = TranslationHistoryDb.dbAccessor.getTextTts(translationFragment?.tpdId)
        if (ttsUrl.isNullOrEmpty())
        {
            val appTtsBean = WelderexAppRequestApi.ttsInfo(searchWord)
            // Only a non-empty path is stored, so a failed request is retried next time.
            if (!appTtsBean.audioTtsPath.isNullOrEmpty())
                TranslationHistoryDb.dbAccessor.updateHistory(
                    translationFragment?.tpdId,
                    null,
                    appTtsBean.audioTtsPath,
                    null,
                    10)
            appTtsBean
        }
        else
            AppTtsInfo().let {
                it.audioTtsPath = ttsUrl
                // A stored path is wrapped with state = 1 instead of requesting again.
                it.state = 1
                it
            }
    }

    (findCachedViewById(R.id.content_tts_loading) as SpinKitView).setVisible(false)
    (findCachedViewById(R.id.iv_sentence_tts) as AppAudioPlayView).setVisible(true)

    val audioPath = appTtsBean.audioTtsPath
    // Needs both success and a non-empty path; otherwise the server message or a generic error is
    // shown.
    if (appTtsBean.isSuccess && !audioPath.isNullOrEmpty())
    {
        viewModel.playTtsSound(this@playSentenceTts, findCachedViewById(R.id.iv_sentence_tts) as AppAudioPlayView, appTtsBean.audioTtsPath, false)
    }
    else
    {
        WelderexAppUiApi.showToast(appTtsBean.msg ?: getString(R.string.net_requesting_error))
    }
}
