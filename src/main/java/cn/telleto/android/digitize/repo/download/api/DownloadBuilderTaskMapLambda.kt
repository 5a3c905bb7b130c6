/*
 * Produces a new, empty HashMap from String keys to DownloadTask on each invocation.
 */
package cn.telleto.android.digitize.repo.download.api

import welderex.hub.DownloadTask

private object DownloadBuilderTaskMapLambda: () -> HashMap<String, DownloadTask> {

    override fun invoke(): HashMap<String, DownloadTask> {
        return HashMap()
    }

}
