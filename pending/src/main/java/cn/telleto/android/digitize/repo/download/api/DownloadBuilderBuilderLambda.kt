package cn.telleto.android.digitize.repo.download.api

/**
 * Each call builds a new DownloadBuilder, so no instance is shared.
 */
private object DownloadBuilderBuilderLambda: () -> DownloadBuilder {

    override fun invoke(): DownloadBuilder {
        return DownloadBuilder()
    }

}
