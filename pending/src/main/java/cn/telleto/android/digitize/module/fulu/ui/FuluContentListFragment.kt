package cn.telleto.android.digitize.module.fulu.ui

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseBindingFragment
import cn.telleto.android.digitize.module.fulu.adapter.FuluContentsMultiAdapter
import cn.telleto.android.digitize.module.fulu.vm.FuluStudyViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import welderex.hub.BindingConfig

class FuluContentListFragment : BaseBindingFragment() {

    private val viewModel: FuluStudyViewModel by lazy {
        // Scoped to the activity, so this view model is shared with the activity and any other
        // fragment in it.
        ViewModelProvider(requireActivity()).get(FuluStudyViewModel::class.java)
    }
    private val contentMultiAdapter: FuluContentsMultiAdapter by lazy {
        FuluContentsMultiAdapter(viewModel)
    }

    override fun getBindingConfig(): BindingConfig =
        BindingConfig(R.layout.fragment_fulu_content_list, viewModel).apply {
            addBindingParam(2, contentMultiAdapter)
        }


    override fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_fulu_category).layoutManager =
            LinearLayoutManager(context)
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable: Drawable? = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.list_sep_line_blue
        )
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (drawable != null) {
            itemDecoration.setDrawable(drawable)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_fulu_category).addItemDecoration(itemDecoration)
        contentMultiAdapter.setOnItemClickListener { adapter, view, position ->
            itemClick(adapter, view, position)
        }
    }

    /**
     * Items that are not IChapterTitleData are ignored.
     */
    private fun itemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        (adapter.getItem(position) as? IChapterTitleData)?.let {
            // preTime stores the click time so the download event log can report the elapsed
            // milliseconds.
            val dt = System.currentTimeMillis()
            cn.telleto.android.digitize.utils.LogUtils.d("itemClick  慢了吗?  gotoQuadrantDetailPage   curDT = ${dt - viewModel.preTime} ")
            viewModel.preTime = dt
            gotoQuadrantDetailPage(it)
        }
    }

    override fun observeData() {
        // With no key, no page data is loaded and the list stays as the view model holds it.
        fuluKey = arguments?.getString("extra_fulu_key")
        fuluKey?.let {
            viewModel.loadFuluPageData(it)
        }
        viewModel.pageData.observe(viewLifecycleOwner) {
            (activity as? FuluActivity)?.title = it?.first?.name
        }
        repository?.downloadEvent?.observe(viewLifecycleOwner) {
            cn.telleto.android.digitize.utils.LogUtils.d("itemClick  慢了吗?  gotoQuadrantDetailPage  repo downloadStatus = ${viewModel.viewModelData.downloadStatus.get()}, curDT = ${System.currentTimeMillis() - viewModel.preTime} ")
            // Navigates only while downloadStatus is set. The missing-data branch resets it to
            // false, so a later event does not open the tip again.
            if (viewModel.viewModelData.downloadStatus.get()) {
                gotoQuadrantDetail()
            }
        }
    }

    private fun gotoQuadrantDetail() {
        val item = viewModel.viewModelData.chapter.get()
        if (item == null) {
            view?.toast(getString(R.string.error_internal))
            return
        }
        // Present data opens the study page; otherwise the download tip is shown for the same
        // item.
        if (item.isDataExist) {
            viewModel.actionHandler.interceptTo(
                ARouterPathConst.module_deutsch_study_quadrant_fulu_url,
                item
            )
        } else {
            viewModel.viewModelData.downloadStatus.set(false)
            viewModel.viewModelData.interceptTo(
                ARouterPathConst.module_downloader_download_tip,
                item
            )
        }
    }

    var fuluKey: String? = null

    private fun gotoQuadrantDetailPage(entity: IChapterTitleData) {
        // The recent read is saved only while the fragment is attached.
        activity?.let {
            viewModel.saveRecentRead(entity)
        }
        // Other IChapterTitleData types are still saved as recent reads but open nothing.
        val item = entity as? LearnCategoryLevel2Entity ?: return
        if (item.isDataExist) {
            viewModel.actionHandler.interceptTo(
                ARouterPathConst.module_deutsch_study_quadrant_fulu_url,
                item
            )
        } else {
            viewModel.interceptTo(ARouterPathConst.module_downloader_download_tip, item)
        }
    }

}
