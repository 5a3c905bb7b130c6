/*
 * Looks up the download service from the application object, returning null if the service is not
 * a DownloadManager.
 */
package welderex.hub

import android.app.DownloadManager
import android.content.Context
import com.welderex.framework.base.AppBaseApplication

object DownloadManagerProvider : () -> DownloadManager? {
    override fun invoke(): DownloadManager? =
        AppBaseApplication.application.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
}
