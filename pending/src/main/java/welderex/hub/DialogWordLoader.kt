/*
 * Fills the word dialog from a list of word ids. Lookups run on the IO dispatcher, and ids with no
 * word are dropped. withContext then resumes on the caller's context, where the extra key goes to
 * the query listener, the adapter gets the list and a BqWidget task is posted to the recycler
 * view.
 */
package welderex.hub

import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.widgets.dialog.DialogWordClickForEng
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DialogWordLoader(
    private val dialog: DialogWordClickForEng,
    private val dbuidList: ArrayList<String>?
) {
    suspend fun load() {
        val list = withContext(Dispatchers.IO) {
            val list = ArrayList<DictWord>()
            // A null id list yields an empty list, which still goes to the adapter.
            dbuidList?.forEach {
                val word = dialog.viewModel.value.getDictWordByUwid(it)
                if (word != null) {
                    list.add(word)
                }
            }
            list
        }
        val extraKey = dialog.extraKey
        if (extraKey != null) {
            dialog.queryListener?.onQuery(extraKey)
        }
        dialog.wordAdapter?.setNewData(list)
        if (dialog.context != null) {
            val recycleView = dialog.findViewById(R.id.recycle_view) as RecyclerView?
            recycleView?.post(BqWidget(dialog, 3))
        }
    }
}
