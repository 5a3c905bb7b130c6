/*
 * Plays a word's pronunciation from a file, and fills that file first when it is missing. On free
 * educational devices the offline source is tried first. If there is still no file, it comes from
 * the installed audio lexicon when offline or from a download when online. Each fetch runs awaited
 * on the IO dispatcher and writes its returned path back into the shared ref.
 */
package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.repo.io.FileStorageApiConstants
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.io.api.EventLogger
import welderex.hub.AudioListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun BaseViewModel.playCachedOrFetchedSound(
    coroutineScope: CoroutineScope,
    audioFilePath: Ref.ObjectRef<String>,
    audioPlayListener: AudioListener,
    name: String,
    audioUrl: String
) {
    // 首先尝试从离线资源中获取，只有免费教育机型可以先从离线场景中获取词条发音
    if (WelderexAppEnvApi.isEducationalDevicesFreeApp()) {
        if (!FileStorageApiConstants.isFileExists(audioFilePath.element)) {
            // The result replaces the path, so the check below decides whether playback can start
            // at once.
            audioFilePath.element = coroutineScope.async(Dispatchers.IO) { playSound4Local(name,audioFilePath) }.await()
        }
    }

    // A file that already exists skips all fetching and is played and logged straight away.
    if (FileStorageApiConstants.isFileExists(audioFilePath.element)) {
            audioPlayer.setListener(audioPlayListener)
            audioPlayer.playAudio2(audioFilePath.element)

            // 记录发音事件
            EventLogger.logEvent("app_23_", "")
        } else {
            // If the device is offline and no audio lexicon is installed, nothing is fetched, and
            // the unchanged path falls through to the toast.
            if (!WelderexAppRequestApi.isNetworkAvailable(BaseApplication.getAppContext())) {
                // 没有网络的情况下，尝试从本地词库加载音频
                if (WelderexAppLexiconApi.isLexiconHasInstall("wys_lwddgjyycd.audio")) {
                    audioFilePath.element = coroutineScope.async(Dispatchers.IO) {
                        loadLocalAudio(name,audioFilePath)
                    }.await()
                }
                }else{
                    // 网络可用，尝试远程下载音频
                    audioFilePath.element =
                        coroutineScope.async(Dispatchers.IO) {
                            downloadRemoteAudio(audioUrl,audioFilePath)
                        }.await()

                }

        // A failed download returns the old path, so this check fails and the toast is shown.
        if (FileStorageApiConstants.isFileExists(audioFilePath.element)) {
                audioPlayer.setListener(audioPlayListener)
                audioPlayer.playAudio2(audioFilePath.element)
                EventLogger.logEvent("app_23_", "")
            } else {
                WelderexAppUiApi.showToast(R.string.sound_requesting_fail)

            }
    }
}
