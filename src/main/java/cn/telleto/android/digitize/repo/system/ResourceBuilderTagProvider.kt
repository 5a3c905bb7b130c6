/*
 * Supplies a default tag: the simple class name of DictResourceLoader.
 */
package cn.telleto.android.digitize.repo.system

/**
 * 提供了默认 Tag 名称的生成方式（应当提供唯一的全局标识）。
 */
private object ResourceBuilderTagProvider : Function0<String?> {
    override fun invoke(): String {
        return DictResourceLoader::class.java.simpleName
    }
}
