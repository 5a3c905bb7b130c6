package cn.telleto.android.digitize.repo.download.api

/**
 * Returns DsdBuilder's simple class name each time it is invoked.
 */
private object DsdDownloadParserTagLambda: () -> String {

    override fun invoke(): String {
        return DsdBuilder::class.java.simpleName
    }

}
