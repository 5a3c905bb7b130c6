/*
 * Shows one fulu page's rows in a vertical list with dividers and opens a row's content page. The
 * view model is scoped to the host activity, so this fragment shares one instance with it.
 * observeData loads the page for the key in the arguments and keeps the activity title in step
 * with the loaded page. It also opens the view model's chapter whenever a download event arrives
 * while downloadStatus is true. A tap instead saves the row as a recent read and opens it
 * directly. Both paths go through openContentPage and show the internal error for a row without a
 * key.
 */
package cn.telleto.android.digitize.module.fulu.ui

import android.content.Intent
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
import cn.telleto.android.digitize.pojo.FuluContentInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BindingConfig
import welderex.hub.ToastHelper

class FuluContentListFragment : BaseBindingFragment() {

    /**
     * requireActivity() throws if this is first read while the fragment is detached.
     */
    private val viewModel: FuluStudyViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FuluStudyViewModel::class.java)
    }
    private val contentMultiAdapter: FuluContentsMultiAdapter by lazy {
        FuluContentsMultiAdapter(viewModel)
    }

    override fun getBindingConfig(): BindingConfig =
        BindingConfig(R.layout.fragment_fulu_content_list, viewModel).apply {
            addBindingParam(2, contentMultiAdapter)
        }


    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_fulu_category).layoutManager =
            LinearLayoutManager(context)
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable: Drawable? = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.list_sep_line_blue
        )
        // The divider drawable is applied only if it resolves; otherwise the decoration keeps its
        // default divider.
        if (drawable != null) {
            itemDecoration.setDrawable(drawable)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_fulu_category).addItemDecoration(itemDecoration)
        contentMultiAdapter.setOnItemClickListener { adapter, view, position ->
            itemClick(adapter, view, position)
        }
    }

    /**
     * Items that are not content rows (FuluChildItem) are ignored.
     */
    private fun itemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        (adapter.getItem(position) as? FuluContentInfo.FuluChildItem)?.let {
            // preTime holds the time of the previous tap; the log shows the gap since then, and
            // then the time is reset to now.
            val dt = System.currentTimeMillis()
            WelderexLogApi.debug("itemClick  慢了吗?  gotoQuadrantDetailPage   curDT = ${dt - viewModel.preTime} ")
            viewModel.preTime = dt
            gotoQuadrantDetailPage(it)
        }
    }

    override fun observeData() {
        // With no extra_fulu_key argument, nothing is loaded here.
        fuluKey = arguments?.getString("extra_fulu_key")
        fuluKey?.let {
            viewModel.loadFuluPageData(it)
        }
        viewModel.pageData.observe(viewLifecycleOwner) {
            (activity as? FuluStudyActivity)?.title = it?.title
        }
        viewModel.downloadEvent.observe(viewLifecycleOwner) {
            WelderexLogApi.debug("itemClick  慢了吗?  gotoQuadrantDetailPage  repo downloadStatus = ${viewModel.downloadStatus}, curDT = ${System.currentTimeMillis() - viewModel.preTime} ")
            // Events that arrive while downloadStatus is false are only logged.
            if (viewModel.downloadStatus) {
                gotoQuadrantDetail()
            }
        }
    }

    private fun gotoQuadrantDetail() {
        val item = viewModel.chapter
        if (item == null) {
            ToastHelper.show(this, getString(R.string.error_internal))
            return
        }
        // A row with a key opens its content page; one without shows the internal error.
        if (item.key != null) {
            openContentPage(item)
        } else {
            // Only this error path resets downloadStatus, so later events do not reopen the same
            // keyless chapter.
            viewModel.downloadStatus = false
            ToastHelper.show(this, getString(R.string.error_internal))
        }
    }

    /**
     * Set from the arguments in observeData; it stays null until then, or when no key was passed.
     */
    var fuluKey: String? = null

    /** Opens the content page of [item], as the app opens a fulu row elsewhere. */
    private fun openContentPage(item: FuluContentInfo.FuluChildItem) {
        // item.key goes to extra_word_uwid and item.uwid goes to extra_word_auto_uwid. The title,
        // page code and dtype are read from the view model and may be null.
        val intent = Intent(context, FuluContentWebActivity::class.java).apply {
            putExtra("extra_page_title", viewModel.pageData.value?.title)
            putExtra("extra_word_uwid", item.key)
            putExtra("extra_page_type", viewModel.pageCode)
            putExtra("extra_word_auto_uwid", item.uwid)
            putExtra("extra_page_dtype", viewModel.introInfo?.dtype)
        }
        startActivity(intent)
    }

    private fun gotoQuadrantDetailPage(entity: FuluContentInfo.FuluChildItem) {
        // The recent read is saved only while the fragment is attached to an activity.
        activity?.let {
            viewModel.saveRecentRead(entity)
        }
        // A row without a key is still saved as a recent read; it opens nothing and the internal
        // error shows.
        if (entity.key != null) {
            openContentPage(entity)
        } else {
            ToastHelper.show(this, getString(R.string.error_internal))
        }
    }

}
