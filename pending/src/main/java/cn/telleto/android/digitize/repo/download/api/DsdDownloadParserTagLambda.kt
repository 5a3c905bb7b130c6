package cn.telleto.android.digitize.repo.download.api

/**
 * Returns DsdDownloadParser's simple class name each time it is invoked.
 */
private object DsdDownloadParserTagLambda: () -> String {

    override fun invoke(): String {
        return DsdDownloadParser::class.java.simpleName
    }

}
