/*
 * Hosts one CollectionSentenceMainFragment for the item whose id and name arrive in the intent.
 * initView reads the id and name, shows the fragment in content_fl and registers a
 * CollectionSentenceRefresher bound to this activity. applySortType shows the same fragment again
 * and can reload it with the current sortType. onNewIntent passes a new id and name to the
 * existing fragment instead of building a new one.
 */
package com.welderex.collection.ui.collection.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.activity.BaseViewBindingActivity
import com.welderex.collection.databinding.ActivityCollectionSubstanceLibLayoutBinding
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CollectionSentenceRefresher
import welderex.hub.Defaults
import welderex.hub.SystemBarHelper

class CollectionSentenceActivity : BaseViewBindingActivity<ActivityCollectionSubstanceLibLayoutBinding>() {

    var substanceEditFragment: CollectionSubstanceEditFragment? = null
    var moveFragment: CollectionSubstanceMoveFragment? = null
    var mainFragment: CollectionSentenceMainFragment? = null

    var itemId: Int? = null
    var itemName: String? = null
    val gtypeId: Int = WelderexAppEnvApi.gtypeId

    var sortType by Defaults("050_1", "10012")

    fun getContentLayoutId(): Int {
        return R.layout.activity_collection_substance_lib_layout
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_collection_substance_lib_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SystemBarHelper.instance.setBarColor(
            this,
            ContextCompat.getColor(this, R.color.color_background_default)
        )
        super.onCreate(savedInstanceState)
    }

    override fun initObserver() {
    }

    override fun initData() {
    }

    override fun initView() {
        // A missing id becomes 0.
        itemId = intent.getIntExtra("extra_item_id", 0)
        itemName = intent.getStringExtra("extra_item_name")


        showMainFragment()


        addFavoriteDataChangeListener(CollectionSentenceRefresher(this))
    }

    fun applySortType(shouldRefresh: Boolean) {
        showMainFragment()  // 顯示主 Fragment
        // The fragment reloads with the current sortType only when the caller asks for it.
        if (shouldRefresh) {
            mainFragment?.loadData(sortType)
        }
    }

    fun showMainFragment() {
        // The fragment is built once and reused afterward. The !! operators throw if itemName is
        // null, for example when the intent lacks extra_item_name, or if this runs before initView
        // has set itemId.
        if (mainFragment == null) {
            mainFragment = CollectionSentenceMainFragment.newInstance(itemId!!, itemName!!, gtypeId.toString())
        }
        AppDispatcherActivity.switchFragmentInActivity(this, R.id.content_fl, mainFragment!!, false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        WelderexLogApi.error(logTag(), "onNewIntent()")
        if (intent != null) {
            val id = intent.getIntExtra("extra_item_id", 0)
            val name = intent.getStringExtra("extra_item_name")
            // Only a positive id is accepted. For any other id, the current item, the fragment and
            // the stored intent stay unchanged, because setIntent is never called here.
            if (id > 0) {
                itemId = id
                itemName = name
                // Update data/UI without resetting existing fragment instance
                mainFragment?.setInfo(id, name, sortType)
                // A refresher bound to this activity is registered again after each accepted
                // switch.
                addFavoriteDataChangeListener(CollectionSentenceRefresher(this))
            }
        }
    }
}
