package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.repo.network.RequestApiConstants
import kotlin.jvm.internal.Ref

/**
 * Downloads into the current path; callers store the result back into audioFilePath.
 */
internal suspend fun  BaseViewModel.playSound4Download(audioUrl:String, audioFilePath:Ref.ObjectRef<String>) : String {
    val requestInstance = RequestApiConstants.requestInstance
    return requestInstance.downloadFile(audioUrl, audioFilePath.element)
}
