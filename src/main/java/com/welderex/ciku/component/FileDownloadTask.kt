/*
 * Downloads the file at url to path, then reads the saved file into the shared result reference.
 * It then posts an AudioPlaybackTask with that same reference and the offsets and audio name to
 * the view's main handler.
 */
package com.welderex.ciku.component

import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppRequestApi
import welderex.hub.AudioPlaybackTask
import kotlin.jvm.internal.Ref

class FileDownloadTask(
    private val url : String,
    private val path : String,
    private val result : Ref.ObjectRef<ByteArray?>,
    private val view : WordPageSliceView,
    private val startOffset : Int,
    private val endOffset : Int,
    private val audioName : String,
) : () -> Unit {
    /**
     * Invokes the function.
     */
    override fun invoke() {
        WelderexAppRequestApi.downloadFileRequest(url, path)
        // The reference is filled before posting, so the posted task reads the downloaded bytes.
        result.element = WelderexAppFileApi.getFileBuffer(path)
        view.mainHandler.post(
            AudioPlaybackTask(view, result, startOffset, endOffset, audioName)
        )
    }
}
