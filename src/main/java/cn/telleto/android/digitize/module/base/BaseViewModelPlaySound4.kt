/*
 * Resolves and plays a sound in the same way as playSound2, with one extra first step. On free
 * educational-device builds, a missing file is first filled from bundled data through
 * playSound4Local. After that come the existing-file check, the download when online or the
 * lexicon when offline, and a final existence check. If the file is still missing, a toast is
 * shown. Unlike playSound2, the last step has no try/catch, so exceptions from logging or setting
 * the source reach the caller. Here the event is logged before the source is set.
 */
package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.repo.io.FileStorageApiConstants
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.dao.player.AudioPlayer
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.io.api.EventLogger
import welderex.hub.AudioSourceHelper
import welderex.hub.AudioListener
import welderex.hub.ResourceUrlsHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun BaseViewModel.playSound4(audioFilePath: Ref.ObjectRef<String>, listener: AudioListener, name: String, lang: String?): Unit = coroutineScope {
    // Free educational-device builds try the bundled audio data first
    if (WelderexAppEnvApi.isEducationalDevicesFreeApp() && !FileStorageApiConstants.tag.isFileExists(audioFilePath.element)) {
        audioFilePath.element = async(Dispatchers.IO) {
            playSound4Local(name, audioFilePath)
        }.await()
    }
    // This check covers both a file that already existed and one that the local step just wrote.
    if (FileStorageApiConstants.tag.isFileExists(audioFilePath.element)) {
        AudioSourceHelper.setSource(audioPlayer, audioFilePath.element)
        (audioPlayer as AudioPlayer).setListener(listener)
        return@coroutineScope
    }
    if (WelderexAppRequestApi.isNetworkAvailable(BaseApplication.getContext())) {
        // A name with the fixed audio URL prefix is used as the URL directly. Any other name is
        // built into a URL from lang and name.
        var audioUrl: String = if (name.startsWith("https://audio.soundhost.example/audio/")) { name } else { ResourceUrlsHolder.instance.audioUrl(lang, name) }
        audioFilePath.element = async(Dispatchers.IO) {
            playSound4Download(audioUrl, audioFilePath)
        }.await()
    } else {
        // When offline with no lexicon installed, the path stays unchanged, so the check below
        // shows the toast.
        if (WelderexAppLexiconApi.isLexiconHasInstall("wys_lwddgjyycd.audio")) {
            audioFilePath.element = async(Dispatchers.IO) {
                playSound4Lexicon(name, audioFilePath)
            }.await()
        }
    }
    if (FileStorageApiConstants.tag.isFileExists(audioFilePath.element)) {
        EventLogger.getInstance().log(lang ?: "", "app_23_")
        AudioSourceHelper.setSource(audioPlayer, audioFilePath.element)
        (audioPlayer as AudioPlayer).setListener(listener)
    } else {
        WelderexAppUiApi.showToast(R.string.sound_requesting_fail)
    }
}
