/*
 * A callback that takes the download address for a page URL and returns at once, saving the bytes
 * on an IO coroutine in the fragment's scope.
 */
package cn.telleto.android.digitize.module.dict.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DownloadUrlHandler(
    private val fragment: WordPageFragment,
    private val url: String
) : (String) -> Unit {
    override fun invoke(downloadUrl: String) {
        val saver = DownloadUrlSaver(url, downloadUrl)
        fragment.launch(Dispatchers.IO) { saver.run() }
    }
}
