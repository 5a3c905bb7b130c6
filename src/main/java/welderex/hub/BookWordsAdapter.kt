/*
 * Binds word ids to word cards. Each id is resolved to a DictWord through the view model's cache,
 * with a lookup that fills the cache on a miss. The card then gets the word's familiarity,
 * pronunciations, collection state, click handlers and definition text, at a detail level read
 * from a preference.
 */
package welderex.hub

import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutBookWordsItemBinding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.adapter.PronounceAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.welderex.collection.api.DBCollectionApi

class BookWordsAdapter(val activity: BaseActivity, val viewModel: UnitSelectViewModel
) :
    BaseBindingAdapter3<String, LayoutBookWordsItemBinding>(
        activity,
        R.layout.layout_book_words_item
    ) {
    var briefLevel = 1

    init {
        // The delegate is read once here, so a later change to the preference does not reach this
        // adapter.
        val brief: Int by PreferenceDelegate("072", 1)
        briefLevel = brief
    }

    override fun bindData(
        binding: LayoutBookWordsItemBinding,
        item: String,
        holder: RecyclerView.ViewHolder
    ) {
        val wdCache = viewModel.wdCache
        var word: DictWord? = null
        if (wdCache.containsKey(item)) {
            word = wdCache[item]
        } else {
            word = viewModel.getCikuDataByUwid(
                DictWord::class.java,
                item, ".dict"
            )
            // A null lookup is not cached, so an unknown id is looked up again on every bind.
            if (word != null) {
                wdCache[item] = word
            }
            word = wdCache[item]
        }
        if (word != null) {
            // The familiarity is written onto the cached object, so other readers of the cache see
            // it too.
            word.familiar = DBCollectionApi.findWordFamiliar(item)
        }
        binding.data = word
        // A new pronunciation adapter and chips layout manager are built on every bind.
        val adapter = PronounceAdapter(viewModel)
        binding.adapter = adapter
        adapter.setNewData(word?.dictPronList)
        adapter.clickListener = ChipClickListener(this, item)
        val builder = ChipsLayoutManager.newBuilder(context)
        builder.setScrollingEnabled(false)
        builder.setOrientation(ChipsLayoutManager.HORIZONTAL)
        val manager = builder.build()
        binding.wordPronounceRv.layoutManager = manager
        binding.collect = DBCollectionApi.isWordInCollection(item)
        binding.ivWordCollect.setOnClickListener(CollectionItemClickListener(this, item, 1, holder))
        binding.mcvWordRoot.setOnClickListener(CommentDataListener(word, item, this))
        binding.pos = holder.getAdapterPosition()
        binding.count = getItemCount()
        var defText: CharSequence? = viewModel.getWordDefWithoutPos(word, briefLevel)
        // nceChn wins whenever it is set. Otherwise the view model's definition is used, and a
        // null definition becomes an empty string.
        defText = if (word != null && word.nceChn != null) {
            word.nceChn
        } else if (defText == null) {
            ""
        } else {
            defText
        }
        binding.defText = defText
    }
}
