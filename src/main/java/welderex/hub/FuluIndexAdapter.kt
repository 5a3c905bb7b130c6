/*
 * Binds FuluIndexInfo rows to a header layout and an item layout, treating rows whose viewType is
 * 0 as section headers. The first bind of an item looks up its BianxiWordInfo through the view
 * model and stores it on the row. Later steps then rewrite that object's word, pinyin and chn in
 * place. Because the rewrites mutate shared row objects, the reverted flag and the tag check keep
 * repeated binds from applying them twice. Row access depends on the free flag and on authorized,
 * which refreshAuth derives from the view model's dtype.
 */
package welderex.hub

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.ItemFuluIndexBinding
import cn.telleto.android.digitize.databinding.LayoutIndexFuluHeaderBinding
import cn.telleto.android.digitize.pojo.BianxiWordInfo
import cn.telleto.android.digitize.pojo.FuluIndexInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class FuluIndexAdapter(context: Context?, private val viewModel: FuluCacheViewModel) :
    ListAdapterHelper(context!!, R.layout.layout_index_fulu_header, R.layout.item_fulu_index) {

    var chineseMode: Boolean = false
    var authorized: Boolean = false

    private var selectedName: String? = null

    /**
     * Sets authorized before the first bind, so gated rows start out correct.
     */
    init {
        refreshAuth()
    }

    override fun onBindItem(binding: ViewDataBinding?, item: Any?, holder: RecyclerView.ViewHolder) {
        binding as ItemFuluIndexBinding
        item as FuluIndexInfo
        if (item.isFree) {
            binding.setAuth(true)
        } else {
            binding.setAuth(authorized)
        }

        // Look the word up in each data source in turn until one has it
        var data: BianxiWordInfo?
        if (item.bianxiWord == null) {
            // The sources are tried in a fixed order (.bianxi, .fulu, .example, .dict), and the
            // first non-null result wins.
            data = viewModel.getCikuDataByUwid(BianxiWordInfo::class.java, item.uwid.toString(), ".bianxi")
            if (data == null) {
                data = viewModel.getCikuDataByUwid(BianxiWordInfo::class.java, item.uwid.toString(), ".fulu")
                if (data == null) {
                    data = viewModel.getCikuDataByUwid(BianxiWordInfo::class.java, item.uwid.toString(), ".example")
                    if (data == null) {
                        data = viewModel.getCikuDataByUwid(BianxiWordInfo::class.java, item.uwid.toString(), ".dict")
                    }
                }
                // A null result is stored too, which leaves bianxiWord null, so the next bind
                // repeats the lookups.
                item.bianxiWord = data
            } else {
                item.bianxiWord = data
            }

        }

        val uwid = item.uwid
        val dtype = viewModel.introInfo?.dtype
        // level is 1 only when the view model's dtype contains this row's uwid, and 0 otherwise,
        // including when either is null.
        item.bianxiWord?.level = if (uwid != null && dtype != null && dtype.contains(uwid)) 1 else 0

        item.bianxiWord?.let {
            if (!it.laiyuan.isNullOrEmpty()) {
                val parent = it.parentWord
                val word = it.word ?: ""
                val tagged = "<font color='#71B588'>$parent</font>"
                // For example, word "abc" with parent "b" becomes "a<font
                // color='#71B588'>b</font>c". The contains check stops a rebind from wrapping the
                // parent twice.
                it.word = if (!parent.isNullOrEmpty() && !word.contains(tagged))
                    word.replace(parent, tagged)
                else word
            }
        }

        // While the view model is not enabled, the Chinese text is dropped.
        if (!viewModel.enabled) {
            item.bianxiWord?.chn = null
        }

        item.bianxiWord?.let {
            // headInfo overrides pinyin and word only until the row has been swapped into Chinese
            // mode.
            it.headInfo?.takeIf { !item.reverted }?.let { head ->
                item.bianxiWord?.pinyin = head.pinyin
                item.bianxiWord?.word = head.word.toString()
            }
        }

        // The swap runs once per row: the original word goes to chnBackup and the Chinese text
        // takes its place.
        if (chineseMode && !item.reverted) {
            val word = item.bianxiWord?.word
            val chinese = item.bianxiWord?.chn
            item.bianxiWord?.chnBackup = word
            item.bianxiWord?.word = chinese
            item.reverted = true
        }

        item.bianxiWord?.let {
            if (chineseMode) {
                // In Chinese mode, chn shows the original word only to authorized users or on free
                // rows, and is null otherwise.
                it.chn = if (authorized || item.isFree) it.chnBackup ?: it.chn else null
            }
        }

        binding.setFulu(item)
        if (chineseMode) binding.includeItemLayout.tvDefine.setSingleLine(false)
    }

    override fun onBindHeader(binding: ViewDataBinding?, item: Any?, holder: RecyclerView.ViewHolder) {
        binding as LayoutIndexFuluHeaderBinding
        item as FuluIndexInfo

        binding.setInfo(item)

        // The header whose name matches selectedName is drawn in main_red, and all others use the
        // main font color.
        binding.tvHotWordHeader.setTextColor(ContextCompat.getColor(context,
                if (selectedName == item.name) R.color.main_red else R.color.font_color_main))
    }

    override fun getItemViewType(position: Int): Int {
        // Rows that are null default to viewType 1.
        val info = items?.get(position) as FuluIndexInfo?
        return info?.viewType ?: 1
    }

    /** The row at [position], or null past the list. */
    fun getItem(position: Int): Any? = items?.getOrNull(position)

    /** Position of the header row (viewType 0) of the section holding [position]; 0 when none is above it. */
    fun getSectionPosition(position: Int): Int {
        // The search starts at the last index when position is past the end. On an empty list it
        // starts at -1, and the method returns 0. With headers at 0 and 5, position 8 gives 5 and
        // position 3 gives 0.
        var i = minOf(position, (items?.size ?: 0) - 1)
        while (i > 0) {
            if ((items?.get(i) as? FuluIndexInfo)?.viewType == 0) return i
            i--
        }
        return 0
    }

    fun setSelectedName(selectedName: String?) {
        this.selectedName = selectedName
        // Only header rows are refreshed, because only they show the selection colour.
        items?.forEachIndexed { i, o ->
            if ((o as FuluIndexInfo).viewType == 0) {
                notifyItemChanged(i)
            }
        }
    }

    /**
     * After authorization is recomputed, every row is rebound so the access flags and chn values
     * update.
     */
    fun refreshAuth() {
        val dtype = viewModel.introInfo?.dtype
        StudyColumnHelper.helper.run {
            authorized = isAuthorized(dtype)
            notifyDataSetChanged()
        }
    }

}
