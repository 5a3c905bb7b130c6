package cn.telleto.android.digitize.repo.download.api

/**
 * Returns DownloadTaskManager's simple class name each time it is invoked.
 */
private object DownloadBuilderTagLambda: () -> String {

    override fun invoke(): String {
        return DownloadTaskManager::class.java.simpleName
    }

}
