/*
 * Downloads audioUrl through RequestApi to the path in a shared reference; the path is read at
 * call time, so later writes to the reference take effect.
 */
package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.repo.network.RequestApi
import kotlin.jvm.internal.Ref

internal class DownloadAudioFile(
    private val audioUrl: String,
    private val audioFilePath: Ref.ObjectRef<String>,
) {
    suspend operator fun invoke() = RequestApi.downloadFile(
        audioUrl,
        audioFilePath.element,
    )
}
