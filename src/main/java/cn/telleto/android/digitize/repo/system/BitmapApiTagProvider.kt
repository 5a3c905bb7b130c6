/*
 * Supplies a default tag: the simple class name of BitmapApiConstants.
 */
package cn.telleto.android.digitize.repo.system

/**
 * 提供默认的 TAG 名称。
 */
private object BitmapApiTagProvider : Function0<String?> {
    override fun invoke(): String {
        return BitmapApiConstants::class.java.simpleName
    }
}
