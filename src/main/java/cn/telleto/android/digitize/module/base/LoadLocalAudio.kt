/*
 * Copies the bytes stored under a name in the audio lexicon dictionary into the file at the ref's
 * path, and returns what the save call returns.
 */
package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.repo.io.FileStorageApiConstants
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import welderex.hub.AppInstance
import kotlin.jvm.internal.Ref

/**
 * 从本地资源中加载音频文件
 */
internal suspend fun loadLocalAudio(name: String, audioFilePath: Ref.ObjectRef<String>): String {
    AppInstance.getInstance()
    val sdict = DictResourceLoader.getLexiconDict(".audio")
    // Stays null when the audio dictionary is unavailable.
    val b = sdict?.findBytesByKey(name)

   return FileStorageApiConstants.saveBytesToFile(audioFilePath.element, b)
}
