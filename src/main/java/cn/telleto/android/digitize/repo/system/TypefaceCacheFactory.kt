/*
 * Supplies an empty String-to-Typeface map for a DictResourceLoader font cache.
 */
package cn.telleto.android.digitize.repo.system

import android.graphics.Typeface
import java.util.HashMap

/**
 * 创建 [DictResourceLoader] 字体缓存所用的 [HashMap] 对象。
 */
private object TypefaceCacheFactory : () -> HashMap<String, Typeface> {
    override fun invoke(): HashMap<String, Typeface> {
        // Each call yields a separate map.
        return HashMap()
    }
}
