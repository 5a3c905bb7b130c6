/*
 * Hosts the sentence collection list for one item. readIntentAndShow reads the item id and name
 * from the launching intent, and showMainFragment builds a CollectionSentenceMainFragment from
 * them once, then reuses it. Each refresh, each new intent with a positive id, and each favourite
 * change of substance type 5 calls update with the persisted sort order.
 */
package cn.telleto.android.digitize.module.collection.ui

import android.content.Intent
import android.os.Bundle
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.collection.ui.collection.ui.CollectionSubstanceEditFragment
import com.welderex.log.api.WelderexLogApi

@Deprecated("Use WelderexCollectionModule")
class CollectionSentenceActivity: BaseActivity() {
    var itemId : Int?   = null
    var itemName : String? = null

    var mainFragment : CollectionSentenceMainFragment?   = null
    /**
     * Read once when the activity is constructed, then passed to the fragment as a string
     * argument.
     */
    private val gtypeId = WelderexAppEnvApi.gtypeId
    /** The other name of [gtypeId]. */
    val gtype: Int get() = gtypeId

    var substanceEditFragment : CollectionSubstanceEditFragment? = null
    var substanceMoveFragment : CollectionSubstanceMoveFragment? = null

    // Persisted sort order of the sentence list
    private var sortType: Int by SharedPreferenceDelegate("050_1", 10012)
    /** The persisted sort order under the name the favourite-change refresher reads. */
    val collectionType: Int get() = sortType

    override fun getStatisticLabel() = "app_41_${getString(R.string.study_my_collecton)}"
    override fun getLayoutRes()      = R.layout.activity_collection_substance_layout
    override fun initViews()         {}

    /**
     * Puts the fragment back in place, building it first if needed, and reloads it with the sort
     * order stored at this moment.
     */
    fun refreshSortType(isEdited: Boolean) {
        showMainFragment()
        mainFragment?.update(sortType)
    }

    fun showMainFragment() {
        if (mainFragment == null) {
            // itemName comes straight from getStringExtra, so an intent without extra_item_name
            // makes this throw when the fragment is first built.
            val id    = itemId!!
            val name  = itemName!!
            val gtype = gtypeId.toString()
            mainFragment = CollectionSentenceMainFragment().apply {
                arguments = Bundle().also {
                    it.putInt   ("extra_item_id",   id)
                    it.putString("extra_item_name", name)
                    it.putString("extra_gtype",     gtype)
                }
            }
        }

        // Runs on every call, so the same fragment instance is put back into R.id.content_fl each
        // time.
        replaceFragment(R.id.content_fl, mainFragment!!)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        WelderexLogApi.error(logTag(), "onNewIntent()")

        intent?.apply {
            val newItemId   = intent.getIntExtra("extra_item_id", 0)
            val newItemName = intent.getStringExtra("extra_item_name")

            // getIntExtra falls back to 0, so an intent without a positive extra_item_id changes
            // nothing here; with id 42, the fragment takes id 42 and the new name, and then
            // reloads.
            if (newItemId > 0) {
                itemId      = newItemId
                itemName    = newItemName

                // If no fragment exists yet, only the fields change here, and the next
                // showMainFragment builds the fragment from them.
                mainFragment?.let { fragment ->
                    val st = sortType

                    fragment.itemId   = itemId
                    fragment.itemName = itemName
                    fragment.update(st)
                }

                addFavoriteDataChangeListener { favoriteType, substanceType ->
                    if (favoriteType == null || substanceType == null) { return@addFavoriteDataChangeListener }

                    // sortType is read when the callback runs, so a sort change made after
                    // registration is still used.
                    if (substanceType == 5) {
                        mainFragment?.update(sortType)
                    }
                }
            }
        }
    }

    override fun readIntentAndShow() {
        itemId   = intent.getIntExtra("extra_item_id", 0)
        itemName = intent.getStringExtra("extra_item_name")

        showMainFragment()

        addFavoriteDataChangeListener { favoriteType, substanceType ->
            if (favoriteType == null || substanceType == null) { return@addFavoriteDataChangeListener }

            if (substanceType == 5) {
                mainFragment?.update(sortType)
            }
        }
    }

}
