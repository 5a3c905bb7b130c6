/*
 * Loads dictionary entries for a list of word ids on the IO dispatcher, then sizes the recycler
 * view and hands the entries to the adapter. The entries are fetched in a coroutine on the owner's
 * scope and awaited before any view is touched.
 */
package welderex.hub

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class WordListLoader(
    private val owner: AdapterHost,
    private val words: List<String>,
    private val model: BaseViewModel
) {
    suspend fun load() {
        // If the owner has no coroutine scope, dataList stays null, and the height falls back to
        // wrap content.
        val dataList = owner.coroutineScope?.async(Dispatchers.IO) {
            val sList = arrayListOf<DictWord>()
            words.forEach feach@{ w ->
                val word = model.getDictWordByUwid(w)
                // Keeps only entries that were found and whose parent id is not itself in the
                // input list, so a child never appears beside its parent.
                if (!words.contains(word?.parentUwid) && word != null) {
                    sList.add(word)
                }
            }
            sList
        }?.await()
        val layoutParams = owner.findViewCached<RecyclerView>(R.id.recycle_view).layoutParams
        // Three or more entries get a fixed 300 dp height, and two or fewer wrap their content.
        if (dataList != null && dataList.size > 2) {
            layoutParams.height = ScreenUtilsHolder.ScreenUtils.dpToPx(owner.context!!, 300f)
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        owner.adapter?.setNewData(dataList)
    }
}
