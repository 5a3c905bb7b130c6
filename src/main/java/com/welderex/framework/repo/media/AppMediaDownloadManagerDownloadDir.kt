/*
 * Resolves the download subdirectory through the file API and passes on its result, which may be
 * null.
 */
package com.welderex.framework.repo.media

import com.welderex.framework.api.WelderexAppFileApi

object AppMediaDownloadManagerDownloadDir : () -> String? {
    override fun invoke(): String? {
        return WelderexAppFileApi.getFileStoragePath("download/")
    }


}
