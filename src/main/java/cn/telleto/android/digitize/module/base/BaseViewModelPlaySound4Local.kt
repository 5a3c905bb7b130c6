/*
 * Fetches audio bytes for a name from bundled data and saves them to the Ref's current path,
 * returning the result of saveBytes. When DaoAppHdb reports that it is loaded, the full name is
 * the key. Otherwise the prebuilt dictionary is opened from the educational-device data path and
 * looked up by the bare word.
 */
package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.repo.io.FileStorageApiConstants
import com.welderex.ciku.DaoAppHdb
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.repo.io.api.FontRepository
import kotlin.jvm.internal.Ref

internal suspend fun  BaseViewModel.playSound4Local(name:String, audioFilePath:Ref.ObjectRef<String>) : String {
    val d = DaoAppHdb.isHdbLoaded()
    if (d) {
        val bytes = DaoAppHdb.getAudioData(name)
        return FileStorageApiConstants.tag.saveBytes(audioFilePath.element, bytes)
    }
    else {
        val file = WelderexAppFileApi.getEducationalDevicesPreBuildInDataPath("wys_lwddgjyycd.audio")
        val f = FontRepository.openLocalDict("wys_lwddgjyycd.audio", file)
        // The lexicon key is the file name without directory and ".mp3"
        val index = name.lastIndexOf("/")
        // For example, "a/b/cat.mp3" gives index 3 and then "cat". A name with no slash gives
        // index -1, so substring(0) keeps the whole name. Every ".mp3" in the name is removed, not
        // just the ending.
        val word = name.substring(index + 1).replace(".mp3", "")
        val bytes = f?.findBytesByKey(word)
        return FileStorageApiConstants.tag.saveBytes(audioFilePath.element, bytes)
    }
}
