/*
 * Supplies a default tag equal to the simple class name of NotificationApiConstants.
 */
package cn.telleto.android.digitize.repo.notify

/**
 * 提供了默认 Tag 名称的生成方式（应当提供唯一的全局标识）。
 */
private object NotificationApiTagProvider : Function0<String?> {
    override fun invoke(): String {
        return NotificationApiConstants::class.java.simpleName
    }
}
