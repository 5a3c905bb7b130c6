package welderex.hub

import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.DownloadViewModel
import cn.telleto.android.digitize.pojo.OffLineCiku
import cn.telleto.android.digitize.pojo.PackageInfo
import cn.telleto.android.digitize.repo.download.api.DownloadTaskManager
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi

/**
 * Passes an offline-package download's status on as the local "cn.dict.android.pro.download_ciku"
 * broadcast (data "package:<name>") that the download dialog's receiver reads.
 *
 * DownloadTask's codes: 2 progress, 1 finished, 9 course package stored (1 or 10 follows), 3 check
 * or rename failed, 4 no connection, 5 not enough space, 6 transfer failed, 10 unpacking failed.
 */
class DownloadNotifier private constructor() {

    fun report(
        code: Int,
        progress: Int,
        threadId: Int,
        filePath: String?,
        packageInfo: PackageInfo?,
        offlineInfo: OffLineCiku?,
        task: DownloadTask
    ) {
        val name = offlineInfo?.package_name ?: packageInfo?.package_name ?: return
        WelderexLogApi.info(TAG, "report() code=$code progress=$progress thread=$threadId name=$name path=$filePath")
        if (code == 9) return
        val state = when (code) {
            2 -> DownloadViewModel.STATE_PROGRESS
            1 -> DownloadViewModel.STATE_FINISHED
            else -> DownloadViewModel.STATE_FAILED
        }
        if (state != DownloadViewModel.STATE_PROGRESS) {
            // A finished or failed task leaves the manager, so a later request starts afresh.
            val manager = DownloadTaskManager.getInstance()
            synchronized(manager) {
                if (manager.taskMap[name] === task) {
                    manager.taskMap.remove(name)
                    manager.downLoadQueue.remove(name)
                }
            }
        }
        val context = BaseApplication.getContext()
        val intent = Intent(ACTION)
        intent.data = Uri.fromParts("package", name, null)
        intent.putExtra(DownloadViewModel.EXTRA_STATE, state)
        intent.putExtra(DownloadViewModel.EXTRA_PROGRESS, progress)
        if (state == DownloadViewModel.STATE_FAILED) {
            intent.putExtra(DownloadViewModel.EXTRA_MESSAGE, context.getString(R.string.prompt_download_failed))
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    companion object {
        private const val TAG = "DownloadNotifier"
        const val ACTION = "cn.dict.android.pro.download_ciku"

        @JvmStatic
        val instance by lazy { DownloadNotifier() }
    }
}
