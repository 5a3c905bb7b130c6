/*
 * Looks up the name in the ".audio" lexicon dictionary and saves the bytes to the Ref's current
 * path. It returns the result of saveBytes, and bytes are null when no dictionary loads.
 */
package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.repo.io.FileStorageApiConstants
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import kotlin.jvm.internal.Ref

internal suspend fun  BaseViewModel.playSound4Lexicon(name:String, audioFilePath:Ref.ObjectRef<String>) : String {
    val d = DictResourceLoader.getLexiconDict(".audio")
    val bytes = d?.findBytesByKey(name)
    return FileStorageApiConstants.tag.saveBytes(audioFilePath.element, bytes)
}
