/*
 * Hosts one word-list fragment for the item whose id, name and type arrive as intent extras, and
 * keeps that fragment's data current. initView reads the extras and shows the fragment, which is
 * created once and reused by every later showMainFragment call. Reloads come from three paths: a
 * favorite-data change, refresh(true), and a new intent with a positive item id. That id is copied
 * into the existing fragment, which then reloads at once or is flagged to reload later.
 */
package com.welderex.collection.ui.collection.ui

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.activity.BaseViewBindingActivity
import com.welderex.collection.databinding.ActivityCollectionSubstanceLibLayoutBinding
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.StatusBarUtil

@StabilityInferred(parameters = 0)
class CollectionWordActivity :
    BaseViewBindingActivity<ActivityCollectionSubstanceLibLayoutBinding>() {
    var itemId: Int? = null
    var itemName: String? = null
    private var mainFragment: CollectionWordMainFragment? = null
    var editFragment: CollectionSubstanceEditFragment? = null
    var moveFragment: CollectionSubstanceMoveFragment? = null
    /**
     * Read once when the activity is constructed and handed to the fragment as a string.
     */
    private val gTypeId: Int = WelderexAppEnvApi.gtypeId
    /** The same as gTypeId, under the name the word list reads. */
    val gtypeId: Int get() = gTypeId
    var itemType: Int? = null

    override fun initView() {
        // A missing id becomes 0 and a missing type becomes 1; a null name is passed on as an
        // empty string.
        itemId = intent.getIntExtra("extra_item_id", 0);
        itemName=intent.getStringExtra("extra_item_name")
        itemType=intent.getIntExtra("extra_item_type", 1)
        showMainFragment()
    }

    override fun getLayoutId(): Int = R.layout.activity_collection_substance_lib_layout

    fun initViews() {
    }

    val layoutResId: Int
        get() = R.layout.activity_collection_substance_lib_layout

    /**
     * Any favorite change reloads the fragment's data; before the fragment exists nothing happens.
     */
    override fun initObserver() {
        addFavoriteDataChangeListener { _, _ ->
            mainFragment?.loadData()
        }
    }





    /**
     * Re-shows the existing fragment and reloads only when needsRefresh is true.
     */
    fun refresh(needsRefresh: Boolean) {
        showMainFragment()
        if (needsRefresh){
            mainFragment?.loadData()
        }
    }
    //主页面
    private fun showMainFragment() {
        // The fragment is built from the first item id and name only; later items reach it through
        // onNewIntent rather than by rebuilding it.
        if (mainFragment==null) {
            itemId?.let {
                mainFragment = CollectionWordMainFragment.newInstance(it, itemName ?: "",gTypeId.toString())
            }
        }
        AppDispatcherActivity.switchFragmentInActivity(
            this,
            R.id.content_fl,
            mainFragment!!,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar color is set before super.onCreate runs.
        StatusBarUtil.setStatusBar(this, ContextCompat.getColor(this, R.color.color_background_default))
        super.onCreate(savedInstanceState)
    }



    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        WelderexLogApi.error(logTag(), "onNewIntent()")
        if (intent != null) {
            val newItemId = intent.getIntExtra("extra_item_id", 0)
            val newItemName = intent.getStringExtra("extra_item_name")
            val newItemType = intent.getIntExtra("extra_item_type", 1)
            
            // A missing or zero id leaves the current item and fragment untouched.
            if (newItemId > 0) {
                itemId = newItemId
                itemName = newItemName
                itemType = newItemType
                
                // 更新 Fragment 的数据
                mainFragment?.let { fragment ->
                    // 更新 Fragment 的 itemId 和 itemName
                    fragment.itemId = itemId
                    fragment.itemName = itemName
                    
                    // 如果 Fragment 已经 attached，直接刷新数据
                    if (fragment.isAdded) {
                        fragment.loadData()
                    } else {
                        // 如果 Fragment 还没有 attached，needsRefresh = true
                        WelderexLogApi.error("CollectionWordMainFragment", "Fragment not attached to Activity in setInfo, will get data in onResume")
                        fragment.needsRefresh = true
                    }
                }
            }
        }
    }
}
