/*
 * Supplies AppInitializer's simple class name, for use as a lazily computed tag string.
 */
package cn.telleto.android.digitize.repo.init

internal class InitApiTagLazy : () -> String? {
    override fun invoke(): String? {
        return AppInitializer::class.simpleName
    }
}
