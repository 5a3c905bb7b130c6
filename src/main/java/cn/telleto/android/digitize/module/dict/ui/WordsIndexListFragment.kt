/*
 * Shows a book's word index as an expandable list with a letter scroller, a loading overlay, an
 * empty-state message and an optional guide image. initViews builds the adapter, decorations and
 * listeners, then starts the first load for the indexType read in onCreate. The observers
 * registered in initData fill the scroller headers and the adapter, and they hide the overlay once
 * index data arrives. reloadData repeats the load. openWordDetail either reports a picked uwid
 * through onWordSelected or opens the detail normally, depending on pickMode.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.FragmentDictIndexBinding
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.home.ui.MainPadActivity
import cn.telleto.android.digitize.module.lesson.adapter.WordIndexAdapter
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BookSettingViewModel
import welderex.hub.FamiliarToggleListener
import welderex.hub.GuideImageClickListener
import welderex.hub.ItemClickDispatcher2
import welderex.hub.LetterUpdateListener
import welderex.hub.PadLeftHomeViewModel
import welderex.hub.PreferenceProperty
import welderex.hub.RecyclerScrollListener
import welderex.hub.StudySettingsViewModel
import welderex.hub.IndexListScrollTopRunnable
import welderex.hub.UwidListHolder
import java.util.LinkedHashMap

class WordsIndexListFragment : BaseVmDbFragment<BookSettingViewModel, FragmentDictIndexBinding>() {
    /**
     * Scoped to the activity through requireActivity, so fragments of the same activity share one
     * instance. It must not be read before the fragment is attached.
     */
    val indexViewModel: PadLeftHomeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PadLeftHomeViewModel::class.java)
    }
    /**
     * Also activity-scoped. initData posts the subject and book ids to it only when the host is
     * MainPadActivity.
     */
    private val lookupViewModel: StudySettingsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(StudySettingsViewModel::class.java)
    }

    // 定义一个LinkedHashMap缓存
    private val viewCache = LinkedHashMap<Int, View>()
    var onFinished: (() -> Unit)? = null
    /**
     * Receives the chosen uwid and the detail's auto_uwid. Outside pick mode the first argument is
     * an empty string.
     */
    var onWordSelected: ((String, String?) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_dict_index
    }

    override fun initData() {

        // The scroller headers are replaced each time the quick-name list changes.
        mViewModel.quickNameList.observe(viewLifecycleOwner) { list ->
            WelderexLogApi.info(logTag, "quickNameObs it = $list")
            BaseApplication.instance
            if (WelderexAppUiApi.isTabletDevice && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.qibIndexScroller.setBookIndexHeadersForList(list)
            } else {
                binding.qibIndexScroller.setBookIndexHeadersForList(list)
            }

        }
        // Each emission replaces the adapter data and expands every group. It then posts
        // IndexListScrollTopRunnable so the runnable runs after the current update instead of
        // inside it.
        mViewModel.indexDataList.observe(viewLifecycleOwner) { it ->

            adapter.bookId = mViewModel.bookId
            adapter.setNewData(it)
            adapter.expandAll()
            binding.recycleView.post(IndexListScrollTopRunnable(this))
            val indexSetting = mViewModel.indexSettingInfo
            val filter = indexSetting?.filterMode ?: 0
            // Filter modes 1, 2 and 3 each pick their own empty-state message, while null settings
            // or any other mode clear it. For example, filterMode 2 shows the learning message
            // when the list is empty.
            when (filter) {
                1 -> emptyText.setText(R.string.filter_empty_unmasted)
                2 -> emptyText.setText(R.string.filter_empty_learning)
                3 -> emptyText.setText(R.string.filter_empty_masted)
                else -> emptyText.setText("")
            }
            if (activity is MainPadActivity) {
                // postValue delivers the ids to observers later on the main thread, not within
                // this callback.
                lookupViewModel.subjectIdData.postValue(mViewModel.subjectId)
                lookupViewModel.bookIdData.postValue(mViewModel.bookId)
            }

            // This is the only place the loading overlay is hidden, so it stays visible until
            // indexDataList emits.
            loadingView?.visibility = View.GONE

        }
    }

    /**
     * openWordDetail checks only for 50. The default and any other value take the normal detail
     * path.
     */
    var pickMode = 49
    var indexType = 301

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The 301 default applies only when there are no arguments. A bundle without the key gives
        // 0 from getInt, which newInstance avoids by always setting it.
        indexType = arguments?.getInt("index_type") ?: 301
        WelderexLogApi.error(logTag, "onCreate:index_type->" + indexType)
    }

    /**
     * Assigned in initViews. Calling getLayoutManager before that throws.
     */
    private lateinit var rvLayoutManager: LinearLayoutManager
    fun getLayoutManager(): LinearLayoutManager {
        return rvLayoutManager
    }

    /**
     * The JvmName change keeps the generated getter from clashing with the explicit getAdapter()
     * on the JVM.
     */
    @get:JvmName("adapterValue")
    lateinit var adapter: WordIndexAdapter
    fun getAdapter(): WordIndexAdapter {
        return adapter
    }

    /**
     * Stays null if loadingViewStub has no stub to inflate. In that case showLoading and the hide
     * step do nothing.
     */
    private var loadingView: View? = null
    private lateinit var emptyText: TextView
    /** [reloadData] under the name the search tab uses. */
    fun refreshList() = reloadData()

    /**
     * The overlay is shown first so that it covers the list until the reload's data arrives and
     * initData hides it.
     */
    fun reloadData() {
        showLoading()
        mViewModel.launchPageLoad(indexType)
    }

    fun showLoading() {
        loadingView?.findViewById<TextView>(R.id.tv_loading)?.let {
            it.text = ""
        }
        loadingView?.setBackgroundResource(R.color.base_half_white)
        loadingView?.visibility = View.VISIBLE
    }

    override fun initListeners() {

    }

    var guideView: View? = null

    override fun initViews() {
        binding.apply {

            rvLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recycleView.layoutManager = getLayoutManager()
            val data = arrayListOf<MultiItemEntity>()
            // The adapter starts empty. Real rows arrive through setNewData in the indexDataList
            // observer.
            adapter = WordIndexAdapter(data, mViewModel, true)

            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(requireContext(), R.drawable.list_sep_line_e3e3e3)?.let {
                itemDecoration.setDrawable(it)
            }

            recycleView.addItemDecoration(itemDecoration)
            adapter.bindToRecyclerView(recycleView)
            adapter.onItemClickListener = ItemClickDispatcher2(this@WordsIndexListFragment, 0)

            val foot = LayoutInflater.from(context).inflate(R.layout.layout_list_end, null)
            adapter.setFooterView(foot)
            adapter.setOnItemChildClickListener(FamiliarToggleListener(this@WordsIndexListFragment))

            val empty = LayoutInflater.from(context).inflate(R.layout.layout_list_empty, null)
            emptyText = empty.findViewById<TextView>(R.id.tv_empty)
            empty.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.ic_index_empty)
            adapter.emptyView = empty
            binding.qibIndexScroller.setOnLetterUpdateListener(LetterUpdateListener(this@WordsIndexListFragment))

            recycleView.addOnScrollListener(RecyclerScrollListener(this@WordsIndexListFragment))
            loadingView = loadingViewStub.viewStub?.inflate()
            //如果有滑动,那么移到顶部
            if (binding.recycleView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                getLayoutManager().scrollToPosition(0)
            }

            // The first load starts only after the adapter, views and listeners exist, so the
            // observers have a complete list to fill.
            showLoading()
            mViewModel.launchPageLoad(indexType)

            // The guide view is inflated only for indexType 301. The preference defaults to true,
            // so the guide shows until the stored value becomes false. The click listener is given
            // the preference delegate.
            if (indexType == 301) {
                val isShowPreference = PreferenceProperty("034_2", true)
                var isShow by isShowPreference
                guideView = guideImageStub.viewStub?.inflate()
                val guideImage = guideView?.findViewById<ImageView>(R.id.guide_image)
                if (isShow) {

                    guideView?.visibility = View.VISIBLE
                    guideImage?.setImageResource(R.drawable.ic_click_word)
                    guideView?.setOnClickListener(GuideImageClickListener(this@WordsIndexListFragment, isShowPreference))
                } else {
                    guideView?.visibility = View.GONE
                }
            }

        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every row after the configuration change. This throws if it runs before
        // initViews has assigned the adapter.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // The cached views belong to the hierarchy being destroyed. Without clearing,
        // findCachedView would keep returning them after the view is recreated.
        viewCache.clear()
        super.onDestroyView()
    }

    /**
     * Successful lookups are cached. A null result is not stored, so the next call looks it up
     * again.
     */
    override fun findCachedView(viewId: Int): View? {
        // 先尝试从缓存中获取
        var view = viewCache[viewId]
        if (view == null) {
            // 缓存中没有，重新调用findViewById获取，并缓存起来
            view = getView()?.findViewById(viewId)
            view?.let {
                viewCache[viewId] = it
            }
        }
        return view
    }

    override fun openWordDetail(wordDetail: WordExtraInfo) {
        if (pickMode == 50) {
            // In pick mode the uwid comes from word_uwid when it is non-empty. Otherwise it is
            // taken from UwidListHolder's list at uwidIndex, using 0 when uwidIndex is null. An
            // out-of-range index, for example 3 in a 2-item list, gives null and no callback.
            val uwid = wordDetail.word_uwid?.takeIf { it.isNotEmpty() }
                ?: run {
                    UwidListHolder.getInstance()
                    UwidListHolder.getUwidList().getOrNull(wordDetail.uwidIndex ?: 0)
                }
            uwid?.let {
                onWordSelected?.invoke(it, wordDetail.auto_uwid)
            }
        } else {
            // The normal detail opens first. The callback then gets an empty uwid together with
            // the auto_uwid.
            super.openWordDetail(wordDetail)
            onWordSelected?.invoke("", wordDetail.auto_uwid)
        }
    }


    companion object {
        /**
         * The index type is stored in the arguments, so it survives recreation and onCreate reads
         * it back.
         */
        fun newInstance(indexType: Int): WordsIndexListFragment {
            val fragment = WordsIndexListFragment()
            val args = Bundle()
            args.putInt("index_type", indexType)
            fragment.arguments = args
            return fragment
        }
    }
}
