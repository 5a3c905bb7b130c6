/*
 * Gets a playable audio file for a sound name and gives it to the view model's audioPlayer with
 * the caller's listener. The Ref's current path is the target file. If a file already exists there
 * it is played at once. Otherwise the file is downloaded when the network is available, or taken
 * from the installed audio lexicon when offline, and the Ref is updated with the new path. If no
 * file exists after that, a failure toast is shown.
 */
package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.repo.io.FileStorageApiConstants
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.dao.player.AudioPlayer
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.io.api.EventLogger
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AudioSourceHelper
import welderex.hub.AudioListener
import welderex.hub.ResourceUrlsHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun BaseViewModel.playSound2(audioFilePath: Ref.ObjectRef<String>, listener: AudioListener, name: String, lang: String?): Unit = coroutineScope {
    // An existing file returns early, so no network check is made and no event is logged.
    if (FileStorageApiConstants.tag.isFileExists(audioFilePath.element)) {
        AudioSourceHelper.setSource(audioPlayer, audioFilePath.element)
        (audioPlayer as AudioPlayer).setListener(listener)
        return@coroutineScope
    }
    if (WelderexAppRequestApi.isNetworkAvailable(BaseApplication.getContext())) {
        // A name that already starts with the fixed audio URL prefix is used as the URL as it is.
        // Any other name is built into a URL from lang and name.
        var audioUrl: String = if (name.startsWith("https://audio.soundhost.example/audio/")) { name } else { ResourceUrlsHolder.instance.audioUrl(lang, name) }
        // The fetch runs on the IO dispatcher while this coroutine waits. Writing the result back
        // into the Ref lets both the caller and the check below see the new path.
        audioFilePath.element = async(Dispatchers.IO) {
            playSound4Download(audioUrl, audioFilePath)
        }.await()
    } else {
        if (WelderexAppLexiconApi.isLexiconHasInstall("wys_lwddgjyycd.audio")) {
            audioFilePath.element = async(Dispatchers.IO) {
                playSound4Lexicon(name, audioFilePath)
            }.await()
        }
    }
    try {
        // A download that fails returns the old path, so the file must be checked again here.
        if (FileStorageApiConstants.tag.isFileExists(audioFilePath.element)) {
            AudioSourceHelper.setSource(audioPlayer, audioFilePath.element)
            (audioPlayer as AudioPlayer).setListener(listener)
            EventLogger.getInstance().log(lang ?: "", "app_23_")
        } else {
            WelderexAppUiApi.showToast(R.string.sound_requesting_fail)
        }
    } catch (e: Exception) {
        // Exceptions from setting the source or from logging are only logged under
        // BaseViewModel.TAG and are not passed to the caller.
        WelderexLogApi.error(BaseViewModel.TAG, e.message)
    }
}
