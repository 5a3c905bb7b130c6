/*
 * Saves bookSortMap as JSON to app storage, only when the map exists and has a "zi" entry.
 */
package welderex.hub

import cn.telleto.android.digitize.widgets.dialog.DialogBookSort

fun DialogBookSort.saveBookSortCoroutine() {
    bookSortMap?.let {
        if (it["zi"] != null)
            AppStorage.putString("wys_lwddgjyycd_8027", "word_detail_book_list_sort_data", gsonLazy.value.toJson(bookSortMap) ?: "")
    }
}
