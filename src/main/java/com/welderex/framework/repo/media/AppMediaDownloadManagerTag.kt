/*
 * Returns the simple name of the manager's runtime class, so a subclass yields its own name.
 */
package com.welderex.framework.repo.media

class AppMediaDownloadManagerTag(
    private val manager: AppMediaDownloadManager
) : () -> String? {
    override fun invoke(): String {
        return manager::class.java.simpleName
    }

}
