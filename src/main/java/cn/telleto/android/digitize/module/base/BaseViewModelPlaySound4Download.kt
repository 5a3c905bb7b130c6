package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.repo.network.RequestApi
import kotlin.jvm.internal.Ref

/**
 * Downloads into the current path; callers store the result back into audioFilePath (the
 * unchanged path when the download fails).
 */
internal suspend fun  BaseViewModel.playSound4Download(audioUrl:String, audioFilePath:Ref.ObjectRef<String>) : String {
    return RequestApi.downloadFile(audioUrl, audioFilePath.element) ?: audioFilePath.element
}
