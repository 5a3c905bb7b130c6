/*
 * Shows a vertical list fed by the activity-scoped FuluCkxxViewModel, along with a quick-index
 * side bar, a floating index tip and a loading view. initView sets up the layout manager, the item
 * clicks, the dividers, the index bar callbacks and a scroll listener. Each of these hands the
 * work to a helper object that receives this fragment. initData then observes two LiveData sources
 * and asks the view model to reload. The adapter, view model, layout manager, loading view, index
 * bar and tip are exposed through public members, some of them under several names.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseBindingFragment
import cn.telleto.android.digitize.module.fulu.vm.FuluCkxxViewModel
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.widgets.QuickIndexBar
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.BaseBindingAdapter2
import welderex.hub.BindingConfig
import welderex.hub.FuluDataObserver
import welderex.hub.FuluHeaderAdapter
import welderex.hub.FuluIndexScrollListener
import welderex.hub.IndexHeader
import welderex.hub.FuluCkxxItemClickHandler
import welderex.hub.FuluIndexIndicator
import welderex.hub.OnLetterUpdateListener

class FuluCkxxListFragment : BaseBindingFragment() {
    /**
     * Renames the JVM getter of this delegated property so it does not clash with the explicit
     * getViewModel() method below.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: FuluCkxxViewModel by lazy {
        getActivityViewModel(
            FuluCkxxViewModel::class.java
        )
    }
    @get:JvmName("adapterValue")
    private val adapter: FuluHeaderAdapter by lazy {
        // Built on first use with this fragment's context and the activity-scoped view model.
        FuluHeaderAdapter(context, getViewModel())
    }
    /**
     * Null until initView creates it and attaches it to the RecyclerView.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * Holds the view produced by inflating the loading ViewStub; null until initView.
     */
    var loadingView: View? = null

    override fun getBindingConfig(): BindingConfig? {
        return BindingConfig(R.layout.fragment_fulu_ckxx_list, getViewModel()).apply {
            // Adds the view model and the adapter as extra binding variables under the given ids,
            // on top of the one in the constructor.
            addBindingParam(80, getViewModel())
            addBindingParam(
                2, getAdapter()
            )
        }
    }

    override fun initView() {
        // The index tip text uses a typeface loaded through DictResourceLoader.
        getIndexTip().typeface = DictResourceLoader.getInstance().loadTypeface("font/regular.ttf")
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycle_view).layoutManager = layoutManager
        val itemClickHelper = FuluCkxxItemClickHandler(this)
        // Each item click is forwarded, with its adapter position and view, to the click handler
        // built above.
        adapter.itemClickListener = object : BaseBindingAdapter2.ItemClickListener {
            override fun onItemClick(position: Int, view: View) = itemClickHelper.onCkxxItemClick(position, view)
        }
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The divider drawable is replaced only if the resource resolves; otherwise the default
        // divider stays.
        ContextCompat.getDrawable(requireContext(), R.drawable.list_sep_line_e3e3e3)?.let {
            decoration.setDrawable(it)
        }
        requireView().findViewById<RecyclerView>(R.id.recycle_view).addItemDecoration(decoration)
        val v = LayoutInflater.from(context).inflate(R.layout.layout_list_empty, null)
        val tvEmpty = v.findViewById<TextView>(R.id.tv_empty)
        val ivEmpty = v.findViewById<ImageView>(R.id.iv_empty)
        ivEmpty.setImageResource(R.drawable.ic_index_empty)
        val indexIndicator = FuluIndexIndicator(this)
        // While a letter is being dragged, the indicator shows the current header; releasing the
        // touch hides it.
        getIndexBar().setOnLetterUpdateListener(object : OnLetterUpdateListener {
            override fun onLetterUpdate(header: IndexHeader) = indexIndicator.showIndexIndicator(header)
            override fun onTouchReleased() = indexIndicator.hideIndexIndicator()
        })
        requireView().findViewById<RecyclerView>(R.id.recycle_view).addOnScrollListener(FuluIndexScrollListener(this))
        // Inflating replaces the stub in the hierarchy, so this lookup only succeeds the first
        // time on a given view.
        loadingView = requireView().findViewById<ViewStub>(R.id.loadingViewStub).inflate()
    }

    override fun initData() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // variantInfo is observed after the reload is requested, but LiveData still delivers its
        // latest value to a newly active observer.
        getViewModel().symbolPronunciations.observe(viewLifecycleOwner, FuluDataObserver(this, 0))
        getViewModel().reloadCkxxDatas()
        getViewModel().variantInfo.observe(viewLifecycleOwner, FuluDataObserver(this, 1))

    }

    fun getViewModel(): FuluCkxxViewModel {
        return viewModel
    }


    fun getAdapter(): FuluHeaderAdapter {
        return adapter
    }

    /**
     * These accessors all return the same adapter instance; ckxxAdapter is typed nullable but is
     * never null.
     */
    fun getFuluAdapter(): FuluHeaderAdapter = adapter
    val listAdapter: FuluHeaderAdapter get() = adapter
    val ckxxAdapter: FuluHeaderAdapter? get() = adapter
    /**
     * Renames the JVM getter so it does not collide with the getIndexTip() method.
     */
    @get:JvmName("indexTipView")
    val indexTip: AppCompatTextView get() = getIndexTip()

    /**
     * Looks the view up fresh on each call and returns null once the fragment has no view.
     */
    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)


    fun getIndexBar(): QuickIndexBar {
        // requireView throws IllegalStateException before the view is created or after it is
        // destroyed, so this getter and getIndexTip are only usable while the view exists.
        return requireView().findViewById<QuickIndexBar>(R.id.qib_index_scroller)
    }

    fun getIndexTip(): AppCompatTextView {
        return requireView().findViewById<AppCompatTextView>(R.id.tv_index_scroller_tip)
    }
}
