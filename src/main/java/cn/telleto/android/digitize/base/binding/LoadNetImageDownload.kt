/*
 * When invoked, downloads url into imagePath. If a file then exists at that path, it posts a
 * LoadNetImageDownloadDisplay task to the UI thread, so the ImageView is only touched there.
 */
package cn.telleto.android.digitize.base.binding

import android.widget.ImageView
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.api.WelderexAppFileApi

internal class LoadNetImageDownload(
    private val url: String,
    private val imagePath: String,
    private val imageView: ImageView,
) : () -> Unit {
    override fun invoke() {
        WelderexAppRequestApi.downloadFileRequest(url, imagePath)
        // If no file exists at imagePath, the view is left unchanged.
        if (WelderexAppFileApi.isFileExist(imagePath)) {
            WelderexAppThreadApi.executeUiTask(
                LoadNetImageDownloadDisplay(
                    imagePath = imagePath,
                    imageView = imageView,
                )
            )
        }
    }
}
