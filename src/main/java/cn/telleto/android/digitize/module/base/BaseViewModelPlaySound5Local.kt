/*
 * Loads audio bytes from the prebuilt educational-device dictionary and saves them to the Ref's
 * current path. This is like the dictionary branch of playSound4Local, but with no hdb check. It
 * also accepts a null name, which leaves the lookup key null.
 */
package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.repo.io.FileStorageApiConstants
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.repo.io.api.FontRepository
import kotlin.jvm.internal.Ref

internal suspend fun  BaseViewModel.playSound5Local(name:String?, audioFilePath:Ref.ObjectRef<String>) : String? {
    val file = WelderexAppFileApi.getEducationalDevicesPreBuildInDataPath("wys_lwddgjyycd.audio")
    val f = FontRepository.openLocalDict("wys_lwddgjyycd.audio", file)
    var word: String? = null
    if(name != null)
    {
        // The lexicon key is the file name without directory and ".mp3"
        val index = name.lastIndexOf("/")
        // For example, "x/dog.mp3" becomes "dog".
        word = name.substring(index + 1).replace(".mp3", "")
    }
    // If the dictionary failed to open, the lookup is skipped and null bytes go to saveBytes.
    val bytes = f?.findBytesByKey(word)
    return FileStorageApiConstants.tag.saveBytes(audioFilePath.element, bytes)
}
