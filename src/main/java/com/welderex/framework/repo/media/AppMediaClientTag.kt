/*
 * Supplies AppMediaClient's simple class name as a string that is never null.
 */
package com.welderex.framework.repo.media

object AppMediaClientTag : () -> String? {
    override fun invoke(): String {
        return AppMediaClient::class.java.simpleName
    }

}
