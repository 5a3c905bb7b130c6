/*
 * Opens the word detail screen for a tapped index entry. It first stores the uwids of every listed
 * entry as the word queue, along with where the tapped word sits in it.
 */
package welderex.hub

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5ListFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.pojo.WordIndexV5Info
import com.welderex.framework.api.WelderexAppResApi

// 单词索引列表的点击监听
class WordIndexItemClickListener(
    val fragment: WordIndexV5ListFragment
) : BaseBindingAdapter2.ItemClickListener {
    override fun onItemClick(position: Int, view: View) {
        if (position < 0) return
        val wordList = ArrayList<String>()
        // A null item ends the click without opening anything.
        val item = (fragment.adapter.getItem(position) as WordIndexV5Info?) ?: return
        fragment.adapter.items?.forEach { wordIndexV5Info ->
            (wordIndexV5Info as WordIndexV5Info?)?.uwid?.let { wordList.add(it) }
        }
        // The index is into the uwid list, not the adapter. If item 0 has no uwid, tapping
        // position 2 gives 1. If the tapped item has no uwid, the index is −1.
        val clickIndex = wordList.indexOf(item.uwid)
        // The queue is stored before the activity starts.
        WelderexAppResApi.setUwidQueue(wordList)
        val extraInfo = WordExtraInfo(item.uwid)
        extraInfo.uwidIndex = clickIndex
        extraInfo.indexTitle = item.dictWord?.word
        val intent = Intent(fragment.requireContext(), WordSearchV5Activity::class.java)
        intent.putExtra("extra_data", extraInfo)
        intent.putExtra("detail_type", "detail_type_index")
        fragment.startActivity(intent)
    }
}
