/*
 * Runs the collection screen: a title bar with back and edit actions over a ViewPager of
 * CollectionContentFragment pages tied to a TabLayout. initView picks the title array and creates
 * pages with codes 1, 7 and 5 depending on the array size and app flags. initData syncs all
 * collection data off the main thread, then reloads whichever page fields are non-null and
 * registers a page refresher. Pages that were not created stay null and are skipped by the safe
 * calls.
 */
package com.welderex.collection.ui.collection.ui

import android.view.View
import androidx.lifecycle.lifecycleScope

import cn.welderex.lib.welderex_lib_common_base.activity.BaseViewBindingActivity

import com.welderex.collection.api.CollectionRequestApi
import com.welderex.collection.databinding.ActivityMyLibCollectionBinding
import com.welderex.framework.api.WelderexAppEnvApi

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.ActionClickListener2
import welderex.hub.CollectionEditEntryClickListener
import welderex.hub.CollectionActivityPageRefresher
import welderex.hub.FragmentTabsAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.ArrayList

/**
 * @Description 收藏/标记界面
 */
class CollectionActivity : BaseViewBindingActivity<ActivityMyLibCollectionBinding>() {

    var firstTabFragment: CollectionContentFragment? = null
    var secondTabFragment: CollectionContentFragment? = null
    var thirdTabFragment: CollectionContentFragment? = null
    var pagerAdapter: FragmentTabsAdapter? = null
    /**
     * Read once at construction; it chooses the title array and is passed as a string to each
     * page.
     */
    private val appTypeId: Int = WelderexAppEnvApi.gtypeId

    override fun getLayoutId(): Int {
        return R.layout.activity_my_lib_collection
    }

    override fun initListener() {

    }

    override fun initData() {
        // Uses the Main dispatcher so the loading dialog and page reloads run on the UI thread,
        // with only the sync moved to IO; lifecycleScope cancels the work when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            showLoading(R.string.loading, true)
            withContext(Dispatchers.IO) {
                // 同步处理收藏、标记数据
                CollectionRequestApi.syncAllCollectionData()
            }
            // Each page is reloaded with the same code it was created with.
            firstTabFragment?.reloadData(1)
            thirdTabFragment?.reloadData(7)
            secondTabFragment?.reloadData(5)
            hideLoading()
            // Registered only after the sync and reloads finish, and again on each initData call;
            // if the sync throws, hideLoading and this registration are both skipped.
            addFavoriteDataChangeListener(CollectionActivityPageRefresher(this@CollectionActivity))
        }
    }

    override fun initView() {
        getBinding().titleBar.tvTitle.text = getString(R.string.study_my_collecton)
        getBinding().titleBar.tvRight.text = getString(R.string.title_edit)
        getBinding().titleBar.tvRight.visibility = View.VISIBLE
        getBinding().titleBar.ivBack.setOnClickListener(ActionClickListener2(this, 4))
        getBinding().titleBar.tvRight.setOnClickListener(CollectionEditEntryClickListener(this))
        // May be reassigned below when the second page is left out.
        var tabs: Array<String>
        if (appTypeId == WelderexAppEnvApi.atypeId) {
            tabs = resources.getStringArray(R.array.english_array_collection_tabs)
        } else {
            tabs = resources.getStringArray(R.array.english_array_collection_multi_tabs)
        }
        val fragments: MutableList<CollectionContentFragment> = ArrayList()
        // 创建Fragment，并填充到数组中
        fragments.add(
            CollectionContentFragment.newInstance(1, appTypeId.toString())
                .also { firstTabFragment = it }
        )

        // Only a three-title array adds the code-7 page, which goes second in the list, so pager
        // order is 1, 7, 5.
        if (tabs.size == 3) {
            fragments.add(
                CollectionContentFragment.newInstance(7, appTypeId.toString())
                    .also { thirdTabFragment = it }
            )
        }

        // Example: a three-title array outside the educational free app gives three pages for
        // three titles. Otherwise the code-5 page is dropped, the tab strip is hidden, and the
        // titles switch to array_collection_title_tabs_ch.
        if (!WelderexAppEnvApi.isEducationalDevicesFreeApp() && tabs.size >= 2) {
            fragments.add(
                CollectionContentFragment.newInstance(5, appTypeId.toString())
                    .also { secondTabFragment = it }
            )
        } else {
            getBinding().tabLayout.setVisibility(View.GONE)
            tabs = resources.getStringArray(R.array.array_collection_title_tabs_ch)
        }
        // 创建Adapter，并设置给ViewPager
        pagerAdapter = FragmentTabsAdapter(supportFragmentManager, 1).apply {
            this.fragments = fragments
            this.titles = tabs
        }
        getBinding().viewPager.setAdapter(pagerAdapter)
        // 添加ViewPager和TabLayout进行绑定
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager)
    }
}
