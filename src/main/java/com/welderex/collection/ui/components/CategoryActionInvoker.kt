/*
 * A stateless singleton that applies the given action to the given category, with no checks and no
 * return value.
 */
package com.welderex.collection.ui.components

import com.welderex.collection.pojo.FavoriteCategory

/**
 * 分类动作调用类
 * 封装分类动作调用事件处理
 */
object CategoryActionInvoker : (FavoriteCategory, (FavoriteCategory) -> Unit) -> Unit {
    override fun invoke(category: FavoriteCategory, action: (FavoriteCategory) -> Unit) {
        action(category)
    }
}
