/*
 * Shows the user's saved collection as a set of paged tabs, one content fragment per item type
 * code (1, 7, 5 and 8). initViews builds the fragments and the pager adapter from a tab-title
 * array. initData then syncs all collection data off the main thread, asks each created fragment
 * to load its type, refreshes the pager and starts listening for favourite changes. The nullable
 * tab fields are the shared state: a tab that initViews did not create stays null, and every later
 * load call skips it.
 */
package cn.telleto.android.digitize.module.collection.ui

import android.view.View
import cn.telleto.android.digitize.base.binding.BaseViewBindingActivity
import cn.telleto.android.digitize.databinding.ActivityMyCollectionBinding
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.CollectionRequestApi
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.CollectionEditClickListener
import welderex.hub.CollectionFragmentFactory
import welderex.hub.CollectionPagerAdapter
import welderex.hub.StringFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Deprecated(message = "use WelderexCollectionModule")
class CollectionActivity : BaseViewBindingActivity<ActivityMyCollectionBinding>() {

    /**
     * Assigned only in initViews and read by updateTabs, so initViews must have run before
     * updateTabs or the lateinit access throws.
     */
    lateinit var pagerAdapter: CollectionPagerAdapter

    private var secondTabFragment: CollectionContentFragment? = null

    private var firstTabFragment: CollectionContentFragment? = null

    private var thirdTabFragment: CollectionContentFragment? = null

    private var fourthTabFragment: CollectionContentFragment? = null

    /** The word (type 1), phrase (5) and sentence (7) tabs, under the names the favourite-change refresher uses. */
    val wordFragment: CollectionContentFragment? get() = firstTabFragment
    val phraseFragment: CollectionContentFragment? get() = thirdTabFragment
    val sentenceFragment: CollectionContentFragment? get() = secondTabFragment

    /**
     * Read once when the activity is built. It picks the tab-title array and is passed as a string
     * to every fragment the factory creates.
     */
    private val gtypeId: Int = WelderexAppEnvApi.gtypeId

    override fun getStatisticLabel() = StringFormat.concat("app_41_", getString(R.string.study_my_collecton))

    override fun initData() {
        // Runs on the main thread so the loading dialog and fragment calls touch the UI there,
        // while only the sync itself moves to the IO dispatcher.
        launch(Dispatchers.Main) {
            showLoading(R.string.loading, true)
            // 数据校准
            withContext(Dispatchers.IO) {
                CollectionRequestApi.syncAllCollectionData()
            }

            // Each call is skipped for a tab that was never created, so a one-tab layout loads
            // only type 1.
            firstTabFragment?.loadData(1)
            secondTabFragment?.loadData(7)
            thirdTabFragment?.loadData(5)
            fourthTabFragment?.loadData(8)

            // updateTabs
            updateTabs()

            // Registered only after the first load. A change with a null id or type, or with a
            // type other than 1, 5, 7 or 8, reloads nothing.
            addFavoriteDataChangeListener { id, type ->
                if (null != id && null != type) {
                    when (type) {
                        1 -> {
                            firstTabFragment?.loadData(1)
                        }
                        5 -> {
                            thirdTabFragment?.loadData(5)
                        }
                        7 -> {
                            secondTabFragment?.loadData(7)
                        }
                        8 -> {
                            fourthTabFragment?.loadData(8)
                        }
                    }
                }

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_lib_collection
    }

    override fun initViews() {
        binding.includeToolbarLayout.tvToolbarTitle.text = getString(R.string.study_my_collecton)
        binding.includeToolbarLayout.tvToolbarRight1.text = getString(R.string.title_edit)
        binding.includeToolbarLayout.tvToolbarRight1.visibility = View.VISIBLE
        binding.includeToolbarLayout.tvToolbarRight1.setOnClickListener(CollectionEditClickListener(this))
        // The tab count follows the title array's length. With 4 titles and no free-device build,
        // the list is word, sentence, phrase, then type 8. With 2 titles it is word and phrase,
        // and with 1 title only word.
        var selectTabArray = if (gtypeId == 8027) {
            this.resources.getStringArray(R.array.english_array_collection_tabs)
        }else{
            resources.getStringArray(R.array.english_array_collection_multi_tabs)
        }
        val fragmentList = mutableListOf<CollectionContentFragment>()
        firstTabFragment = CollectionFragmentFactory.create(
            1, gtypeId.toString()
        )
        fragmentList.add(firstTabFragment!!)
        if(selectTabArray.size == 4) {
            secondTabFragment = CollectionFragmentFactory.create(7, gtypeId.toString())
            fragmentList.add(secondTabFragment!!)
        }
        // In this branch the tab strip is hidden and the titles are swapped for the Chinese array.
        // That array's length alone then decides whether the type 8 tab is added below.
        if (WelderexAppEnvApi.isEducationalDevicesFreeApp() || selectTabArray.size < 2) {
            binding.tabLayout.visibility = View.GONE
            selectTabArray = this.resources.getStringArray(R.array.array_collection_title_tabs_ch)
        } else {
            thirdTabFragment = CollectionFragmentFactory.create(
                5, gtypeId.toString()
            )
            fragmentList.add(thirdTabFragment!!)
        }
        if(selectTabArray.size == 4) {
            fourthTabFragment = CollectionFragmentFactory.create(8, gtypeId.toString())
            fragmentList.add(fourthTabFragment!!)
        }
        pagerAdapter = CollectionPagerAdapter(
            supportFragmentManager,
            fragmentList,
            selectTabArray
        )
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * Redraws the tabs once every tab has loaded its data, and closes the loading dialog that
     * initData opened for the calibration.
     */
    private fun updateTabs() {
        // Called after the loads so the adapter re-reads the fragment list and titles that
        // initViews gave it.
        pagerAdapter.notifyDataSetChanged()
        hideLoading()
    }
}
