/*
 * Supplies AppMediaPlayer's simple class name as a non-null string.
 */
package com.welderex.framework.repo.media

object AppMediaPlayerTag : () -> String {
    override fun invoke(): String {
       return AppMediaPlayer::class.java.simpleName
    }

}
