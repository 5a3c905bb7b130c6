package cn.telleto.android.digitize.repo.download.api

/**
 * Each call builds a new DownloadTaskManager, so no instance is shared.
 */
private object DownloadBuilderBuilderLambda: () -> DownloadTaskManager {

    override fun invoke(): DownloadTaskManager {
        return DownloadTaskManager()
    }

}
