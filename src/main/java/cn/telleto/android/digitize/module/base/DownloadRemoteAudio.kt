package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.repo.network.RequestApi
import kotlin.jvm.internal.Ref

/**
 * The current path value is the download target; callers store the returned path back (the
 * unchanged path when the download fails, so their file check finds nothing).
 */
internal suspend fun downloadRemoteAudio(audioUrl: String, audioFilePath: Ref.ObjectRef<String>): String {
      return RequestApi.downloadFile(audioUrl, audioFilePath.element) ?: audioFilePath.element

}
