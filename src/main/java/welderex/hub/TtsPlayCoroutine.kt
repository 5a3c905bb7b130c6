/*
 * Fetches and plays sentence TTS audio for the word-search pad. It shows a loading view, then
 * finds the audio path on the IO dispatcher, either from cached translation history or from the
 * TTS request API. It then restores the play icon and either plays the audio or shows a toast.
 * View updates run outside withContext, on the caller's dispatcher.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.dict.ui.WordSearchPadFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.network.pojo.AppTtsInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun playTtsCoroutine(fragment: WordSearchPadFragment, query: String) {
    val binding = fragment.mDatabind
    binding.contentTtsLoading.setVisible(true)
    binding.ivSentenceTts.setVisible(false)
    val result: AppTtsInfo = withContext(Dispatchers.IO) {
        // A non-empty cached path for this history id skips the network request.
        val localTts = TranslationHistoryDb.DbAccessor.getTextTts(fragment.translationFragment.tpdId)
        if (localTts.isNullOrEmpty()) { // 1.请求接口
            val info = WelderexAppRequestApi.ttsInfo(query)
            val audioUrl = info.audioTtsPath
            if (!audioUrl.isNullOrEmpty()) {
                // Only a non-empty path is stored, so later calls can reuse it.
                TranslationHistoryDb.DbAccessor.updateHistory(
                    fragment.translationFragment.tpdId,
                    audioTtsPath = info.audioTtsPath
                )
            }
            info
        } else { // 2.本地缓存
            AppTtsInfo().apply {
                audioTtsPath = localTts
                state = 1
            }
        }
    }
    binding.apply {
        contentTtsLoading.setVisible(false)
        ivSentenceTts.setVisible(true)
        val url = result.audioTtsPath
        if (result.isSuccess && !url.isNullOrEmpty()) {
            TtsViewModel.playTtsSound2(
                fragment.activity as BaseActivity?,
                ivSentenceTts,
                result.audioTtsPath
            )
        } else {
            // Falls back to the network error string when the result has no msg.
            val msg = result.msg ?: fragment.getString(R.string.net_requesting_error)
            WelderexAppUiApi.showToast(msg)
        }
    }
}
