/*
 * Shows a dialog that lists dictionary entries for the uwid strings passed in the "extra_uwids"
 * argument. onCreate reads the ids before the base class runs, initViews builds the RecyclerView
 * with a WordAdapter, and initData switches the empty-state views and hands the ids to that
 * adapter. Each row is bound in convert, which looks the uwid up through viewModel and records the
 * row's headword in wordsByPosition. A row whose word equals the row above it then hides its
 * headword. The dialog closes from the close button, from a touch outside it, or whenever the
 * fragment is paused.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.ItemLayoutWordShowMultiChnBinding
import cn.telleto.android.digitize.databinding.LayoutDialogWordShowChnBinding
import cn.telleto.android.digitize.module.base.BaseViewBindingAdapter
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbDialogFragment
import cn.telleto.android.digitize.module.base.VBBaseViewHolder
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.ClickActionListener3
import welderex.hub.ClipTextFilter
import welderex.hub.CollectClickListener
import welderex.hub.CollectionManager
import welderex.hub.DictResourceCache
import welderex.hub.ListDividerDecoration
import welderex.hub.ScreenUtilsHolder
import welderex.hub.MultiChnWordClickListener

class DialogWordShowMultiChn: BaseVmDbDialogFragment<BaseViewModel, LayoutDialogWordShowChnBinding>(),View.OnClickListener {

    companion object {
        private val TAG by lazy { "DialogWordShowMultiChn" }
    }

    init {
        WelderexAppEnvApi.gtypeId
    }


    /**
     * Stays null when the fragment has no arguments or the key is missing, and then initData
     * changes no views and loads nothing.
     */
    private var uwids: ArrayList<String>? = null
    var adapter: WordAdapter? = null
    /**
     * Maps an adapter position to the headword bound there. It only holds rows that convert has
     * already bound, so the duplicate check depends on the order in which rows are bound.
     */
    private val wordsByPosition = SparseArray<String>()

    override fun getLayoutRes(): Int =R.layout.layout_dialog_word_show_chn

    override fun initObservers() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fab_close -> {
                dismiss()
            }
        }
    }


    /**
     * Width is the full screen width, halved on tablets (for example 1600 px becomes 800 px). The
     * height is 300 dp converted to pixels. The 0.7f third value is passed to the base class
     * unchanged.
     */
    override fun getDialogSize(): Triple<Int, Int, Float>? {
        var width = resources.displayMetrics.widthPixels // Default full width
        BaseApplication.getInstance()
        if (WelderexAppUiApi.isTabletDevice()) {
            width = (width * 0.5).toInt()
        }
        var  minHeight=ScreenUtilsHolder.dpToPx(context,300f)

        return Triple(width,minHeight,0.7f)
    }


    /**
     * Arguments are read before super.onCreate, so uwids is already set when the base class starts
     * its own setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (arguments != null) {
            uwids = arguments?.getStringArrayList("extra_uwids")

        }

        super.onCreate(savedInstanceState)
    }

    /**
     * Dismissing on every pause means the dialog does not outlive backgrounding or a configuration
     * change.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }


    override fun initData() {
        var type: String? = null
        arguments?.let {
            type = it.getString("extra_dtype")

        }

        // A non-empty list hides the no-result text and both headers. An empty list shows the
        // no-result text and the phrase header. In both cases the list is then given to the
        // adapter.
        uwids?.let {
            if (it.isNotEmpty()) {
                //有数据时隐藏无结果提示和表头
                binding.tvNoResult.visibility = View.GONE
                binding.tvNoResult.setOnClickListener(null)
                binding.includeWordHeader.llHeaderWord.visibility = View.GONE
                binding.includePhraseHeader.llHeaderPhrase.visibility = View.GONE
            } else {
                binding.tvNoResult.visibility = View.VISIBLE
                binding.includeWordHeader.llHeaderWord.visibility = View.GONE
                binding.includePhraseHeader.llHeaderPhrase.visibility = View.VISIBLE
            }
            // This is a no-op if initViews has not created the adapter yet.
            adapter?.setNewData(it)
        }
    }

    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(true)
        var type: String? = null
        arguments?.let {
            type = it.getString("extra_dtype")

        }


        binding.fabClose.setOnClickListener(this)



        binding.recycleView.layoutManager = LinearLayoutManager(context)

        adapter = WordAdapter()
        binding.recycleView.adapter = adapter

        // 添加分隔线
        binding.recycleView.addItemDecoration(
            ListDividerDecoration(requireContext())
        )

        // 字体设置
        binding.includeWordHeader.tvWord.typeface = DictResourceCache.loadAssetFont("font/wys_lwddgjyycd.ttf")
        binding.includePhraseHeader.tvParse.typeface =
            DictResourceCache.loadAssetFont("font/wys_lwddgjyycd.ttf")


        // Row clicks are handled by MultiChnWordClickListener, which receives this fragment.
        adapter?.setOnItemClickListener(MultiChnWordClickListener(this))
    }


    /**
     * If the normal show throws, the fragment is added in its own transaction committed with
     * commitAllowingStateLoss, so it can still appear after the host's state was saved.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * It is an inner class so that convert can reach the fragment's viewModel and wordsByPosition.
     */
    inner class WordAdapter(
    ) : BaseViewBindingAdapter<String, ItemLayoutWordShowMultiChnBinding>(
        R.layout.item_layout_word_show_multi_chn,
        null,
        ItemLayoutWordShowMultiChnBinding::inflate
    ) {


        /**
         * When no word is found for the uwid, the pinyin view is set to the row position.
         * The headword, definition and translation are cleared and the buttons do nothing.
         */
        override fun convert(baseViewHolder: BaseViewHolder, item: String) {
            val helper = baseViewHolder as VBBaseViewHolder<*>
            val data = viewModel.getDictWordByUwid(item)
            if (data==null){
                helper.setText(R.id.tv_pinyin, "${helper.layoutPosition}")
                val emptyBinding = helper.binding as ItemLayoutWordShowMultiChnBinding
                emptyBinding.tvWord.text = ""
                helper.setText(R.id.tv_def, "")
                helper.setText(R.id.tv_fanti, "")
                emptyBinding.playSound.setOnClickListener(null)
                emptyBinding.ivCollect.setOnClickListener(null)
                // Removing the entry keeps a word left over from an earlier bind at this position
                // from making the next row hide its headword.
                wordsByPosition.remove(helper.layoutPosition)
                return
            }
            // The word is recorded before the duplicate check, so the row below can compare
            // against it when it is bound.
            wordsByPosition.put(helper.layoutPosition, data.word)

            helper.setTypeface(R.id.tv_word, DictResourceCache.loadAssetFont("font/hei.ttf"))
            helper.setTypeface(R.id.tv_pinyin, DictResourceCache.loadAssetFont("font/hei.ttf"))
            helper.setTypeface(R.id.tv_fanti, DictResourceCache.loadAssetFont("font/hei.ttf"))
            helper.setTypeface(R.id.tv_def, DictResourceCache.loadAssetFont("font/hei.ttf"))
            val binding =   helper.binding as ItemLayoutWordShowMultiChnBinding

            binding.tvWord.text= ClipTextFilter.word(data.word)
            // 判断是否重复（仅比较，不更新）
            val previousPosition = helper.layoutPosition - 1
            // 安全获取前一个元素的内容
            val previousWord = wordsByPosition.get(if (previousPosition < 0) 0 else previousPosition)

            // 检查是否与前一个元素重复
            val isDuplicate = previousPosition >= 0 && previousWord == data.word
            if (isDuplicate) {
                binding.tvWord.visibility=View.GONE
            } else {
                binding.tvWord.visibility=View.VISIBLE
            }




            // 拼音处理策略：优先级从高到低


            // 1. 优先使用 Info 表中的拼音
            data.info?.pinyin?.let { infoPinyin ->
                helper.setText(R.id.tv_pinyin, infoPinyin)

            }?:run {
                val infoPinyin=data.pinyin ?: ""
                helper.setText(R.id.tv_pinyin, infoPinyin)

            }
            // For the types shi, ci, qu and fu the pinyin slot is overwritten with a one-character
            // label. Any other type keeps the pinyin set above.
            val type=data.type

             when(type){
                "shi"->{
                    helper.setText(R.id.tv_pinyin, "诗")
                }
                 "ci"->{
                     helper.setText(R.id.tv_pinyin, "词")
                 }

                 "qu"->{
                     helper.setText(R.id.tv_pinyin, "曲")
                 }
                 "fu"->{
                     helper.setText(R.id.tv_pinyin, "赋")
                 }
                 
             }

            helper.setText(R.id.tv_def, WelderexAppStringApi.text2Html(ClipTextFilter.filterText(data.def)?:""))
            helper.setText(R.id.tv_fanti, WelderexAppStringApi.text2Html(data.info?.fanyi ?: ""))
            // The flag is true exactly when a translation exists, so the translation view's
            // visibility follows it.
            helper.setGone(R.id.tv_fanti,!data?.info?.fanyi.isNullOrEmpty())

            //收藏
            binding.ivCollect.setImageResource(
                if (CollectionManager.isWordInCollection(item))
                    R.drawable.ic_favorite_state_1
                else
                    R.drawable.ic_favorite_state_0
            )
            // Like the translation row, the play button's visibility flag is true exactly when the
            // entry has pronunciation data.
            val type1 =  data.pron
            if (!type1.isNullOrEmpty()) {
                helper.setGone(R.id.play_sound, true)
            }else{
                helper.setGone(R.id.play_sound, false)

            }

            // Both listeners are replaced on every bind, so a recycled row never keeps the
            // previous entry's data. Each listener gets the entry, the holder and this fragment,
            // plus a fixed integer.
            binding.playSound.setOnClickListener(ClickActionListener3(data,this@DialogWordShowMultiChn,helper,2))
            binding.ivCollect.setOnClickListener(CollectClickListener(data,helper,this@DialogWordShowMultiChn,1))
        }

    }
}
