/*
 * Supplies a default tag via Kotlin reflection's simpleName, which is nullable, hence String?.
 */
package cn.telleto.android.digitize.repo.system

/**
 * 提供了默认 Tag 名称的生成方式（应当提供唯一的全局标识）。
 */
private object VersionApiTagProvider : Function0<String?> {
    override fun invoke(): String? {
        return VersionApiConstants::class.simpleName
    }
}
