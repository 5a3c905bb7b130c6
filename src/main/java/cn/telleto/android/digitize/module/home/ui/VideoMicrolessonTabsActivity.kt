/*
 * Hosts a pager of video microlesson categories, one tab per category, for a module dtype.
 * initView sets up the toolbar actions and attaches a TabLayoutMediator that links the tabs to the
 * pager adapter. loadData resolves the dtype and starts MicrolessonDataLoader on the ViewModel's
 * scope. observeViewModel then pushes categories into the pager and the current video's title into
 * the toolbar. Search matches are recomputed on every resume and after request 4626.
 */
package cn.telleto.android.digitize.module.home.ui

import android.content.Intent
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.databinding.ActivityVideoMicrolessonTabsLayoutBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.tabs.TabLayoutMediator
import welderex.hub.MicrolessonDataLoader
import welderex.hub.MicrolessonViewModel
import welderex.hub.TabConfigurator
import welderex.hub.VideoMicrolessonPagerAdapter
import welderex.hub.click
import welderex.hub.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoMicrolessonTabsActivity : BaseVmDbActivity<MicrolessonViewModel, ActivityVideoMicrolessonTabsLayoutBinding>() {

    private var dtype: String? = null

    /**
     * Lazily created when initView assigns it to the pager; the same instance later receives the
     * categories.
     */
    val pagerAdapter by lazy {
        VideoMicrolessonPagerAdapter(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_video_microlesson_tabs_layout

    override fun initView() {
        binding.includeToolbarLayout.ivToolbarRight1.setImageResource(R.drawable.ic_tab_menu)
        binding.includeToolbarLayout.ivToolbarRight1.show()
        binding.includeToolbarLayout.ivToolbarRight1.click {
            startActivity(Intent(this, MicrolessonIndexActivity::class.java).apply {
                putExtra("key_module_dtype", dtype)
            })
        }
        binding.includeToolbarLayout.ivBack.click {
            finishActivity()
        }
        binding.vpFuluPager.adapter = pagerAdapter

        // attach() fills the tabs from the adapter and repopulates them when the adapter's data
        // changes, so later notifyDataSetChanged calls update the tabs too.
        TabLayoutMediator(binding.tabFulu, binding.vpFuluPager, TabConfigurator(this)).attach()
    }

    override fun loadData() {
        // Only a null extra falls back to "5031"; an empty string is kept as it is.
        dtype = intent.getStringExtra("key_module_dtype") ?: "5031"
        val model = viewModel
        // Copied into a non-null local so the coroutine captures a fixed value rather than reading
        // the mutable field.
        val moduleDtype = dtype!!
        // viewModelScope ties the load to the ViewModel, so it is cancelled when the ViewModel is
        // cleared rather than when the activity is recreated.
        model.viewModelScope.launch(Dispatchers.IO) {
            MicrolessonDataLoader(model, moduleDtype)
        }
    }

    override fun observeViewModel() {
        viewModel.videoContents.observe(this) {
            // The title comes from currentVideo, not from the emitted list value.
            binding.includeToolbarLayout.tvToolbarTitle.text = viewModel.currentVideo?.title
        }
        viewModel.categories.observe(this) {
            // The item list is replaced wholesale, then a full refresh rebuilds the pages and,
            // through the mediator, the tabs.
            pagerAdapter.items = it
            pagerAdapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to request code 4626, regardless of the result code.
        if (requestCode == 4626) {
            launch(Dispatchers.IO) {
                viewModel.updateSearchMatches(viewModel.currentVideo?.dtype, viewModel.currentVideo?.content)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Called directly on the main thread on every resume. When the activity returns with
        // request 4626, onActivityResult has already queued the same update on IO as well.
        viewModel.updateSearchMatches(viewModel.currentVideo?.dtype, viewModel.currentVideo?.content)
    }
}
