/*
 * Runs the package request on Dispatchers.IO inside the given scope, waits for its result, and
 * shows a toast with the returned msg whenever the state is not 1.
 */
package cn.telleto.android.digitize.widgets.dialog

import com.welderex.framework.api.WelderexAppUiApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class DownloadResourceCoroutine(private val download: DialogResourceDownload) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = scope.async(Dispatchers.IO) { DownloadRequestCoroutine(download).invoke(this) }
        val bean = result.await()
        if (bean.state != 1) WelderexAppUiApi.showToast(bean.msg)
    }
}
