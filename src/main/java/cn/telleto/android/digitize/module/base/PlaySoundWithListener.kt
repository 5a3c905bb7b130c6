/*
 * Plays audio for a word, and fetches it first when the file at the ref's path is missing. An
 * online device downloads the audio, and an offline one with the audio lexicon installed copies it
 * from there. The awaited IO result becomes the new path. A second existence check then chooses
 * between playing with the listener and showing a failure toast.
 */
package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.repo.io.FileStorageApiConstants
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AudioListener
import welderex.hub.ResourceUrls
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun BaseViewModel.playSoundWithListener(
    coroutineScope: CoroutineScope,
    audioFilePath: Ref.ObjectRef<String>,
    listener: AudioListener,
    customUrl: String?,
    name: String,
    lang: String
) {
    // Any exception other than cancellation from loading or playback is logged and swallowed, so the caller gets no
    // failure signal and no toast.
    try {
        if (FileStorageApiConstants.isFileExists(audioFilePath.element)) {
            audioPlayer.playAudio2(audioFilePath.element)
            audioPlayer.setListener(listener)
        } else {
            if (WelderexAppRequestApi.isNetworkAvailable(BaseApplication.getAppContext())) {
                // customUrl wins when it is non-null. Otherwise a name that already begins with
                // the fixed audio URL prefix is used as the URL, and any other name, such as
                // "apple", is turned into a URL from lang and name.
                val targetUrl = customUrl ?: if (name.startsWith("https://audio.dictionary.example/audio/")) name else ResourceUrls.audioUrl(lang, name)
                // 下载远程音频文件
                audioFilePath.element = coroutineScope.async(Dispatchers.IO) { downloadRemoteAudio(targetUrl,audioFilePath) }.await()
            } else if (WelderexAppLexiconApi.isLexiconHasInstall("wys_lwddgjyycd.audio")) {
                // 从本地词库加载音频
                audioFilePath.element =coroutineScope.async(Dispatchers.IO) { loadLocalAudio(name,audioFilePath) }.await()
            }

            if (FileStorageApiConstants.isFileExists(audioFilePath.element)) {
                audioPlayer.playAudio2(audioFilePath.element)
                audioPlayer.setListener(listener)
            } else {
                // 没有资源，提示
                WelderexAppUiApi.showToast(R.string.sound_requesting_fail)
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates instead of being logged as an
        // error.
        throw e
    } catch (e: Exception) {
        WelderexLogApi.exception(BaseViewModel.TAG, e)
    }
}
