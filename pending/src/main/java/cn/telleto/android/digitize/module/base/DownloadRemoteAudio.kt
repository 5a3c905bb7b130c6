package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.repo.network.RequestApiConstants
import kotlin.jvm.internal.Ref

/**
 * The current path value is the download target; callers store the returned path back.
 */
internal suspend fun downloadRemoteAudio(audioUrl: String, audioFilePath: Ref.ObjectRef<String>): String {
      return RequestApiConstants.downloadFile(audioUrl, audioFilePath.element)

}
