package cn.telleto.android.digitize.module.compose

import cn.telleto.android.digitize.module.base.AppWordListType

private class TabItemContentType(
    private val items: List<AppWordListType>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Only checks the index; all tabs share the same content type
        items[index]
        // A null content type puts every tab into one reuse pool.
        return null
    }
}
