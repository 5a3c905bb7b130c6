/*
 * Produces a new, empty ArrayList of strings on every invocation.
 */
package cn.telleto.android.digitize.repo.download.api

private object DownloadBuilderDownLoadQueueLambda: () -> ArrayList<String> {

    override fun invoke(): ArrayList<String> {
        return ArrayList()
    }

}
