/*
 * Supplies AppMediaNotificationBuilder's simple class name as a non-null string.
 */
package com.welderex.framework.repo.media

object AppMediaNotificationBuilderTag : () -> String {
    override fun invoke(): String {
        return AppMediaNotificationBuilder::class.java.simpleName
    }

}
