/*
 * Hosts the word collection list for one item of a given type. readIntentAndShow reads the id,
 * name and type from the intent. showMainFragment then builds a CollectionWordMainFragment once,
 * copies the item id and name into it, loads its data and reuses it afterwards. Later refreshes, a
 * new intent with a positive id, and favourite changes of substance type 1 or 7 all call loadData
 * on that same instance.
 */
package cn.telleto.android.digitize.module.collection.ui

import android.content.Intent
import android.os.Bundle
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.collection.ui.collection.ui.CollectionSubstanceEditFragment
import com.welderex.log.api.WelderexLogApi

@Deprecated("Use WelderexCollectionModule")
class CollectionWordActivity : BaseActivity() {
    var itemId : Int?   = null
    var itemName : String? = null
    var itemType : Int? = null

    private var mainFragment : CollectionWordMainFragment?   = null
    private val gtypeId = WelderexAppEnvApi.gtypeId

    private var substanceEditFragment          : CollectionSubstanceEditFragment? = null
    private var substanceMoveFragment          : CollectionSubstanceMoveFragment? = null
    /** The other names of [substanceEditFragment] and [substanceMoveFragment]. */
    var editFragment: CollectionSubstanceEditFragment?
        get() = substanceEditFragment
        set(value) { substanceEditFragment = value }
    var moveFragment: CollectionSubstanceMoveFragment?
        get() = substanceMoveFragment
        set(value) { substanceMoveFragment = value }

    override fun getStatisticLabel() = "app_41_${getString(R.string.study_my_collecton)}"
    override fun getLayoutRes()      = R.layout.activity_collection_substance_lib_layout
    override fun initViews()         {}

    /**
     * Puts the fragment back in place, building it first if needed, and asks it to load its data
     * again.
     */
    fun refreshFragment(isEdited: Boolean) {
        showMainFragment()
        mainFragment?.loadData()
    }

    fun showMainFragment() {
        if (mainFragment === null) {
            // A null itemId leaves mainFragment null, and the replaceFragment call below then
            // throws. After readIntentAndShow the id is never null, because a missing extra reads
            // as 0, and a missing name is stored in the arguments as an empty string.
            mainFragment = itemId?.let { itemId ->
                val name  = itemName ?: ""
                val gtype = gtypeId.toString()
                CollectionWordMainFragment().apply {
                    arguments = Bundle().also {
                        it.putInt   ("extra_item_id",   itemId)
                        it.putString("extra_item_name", name)
                        it.putString("extra_gtype",     gtype)
                    }
                }
            }

            // Throws NullPointerException when itemType is null, before any field is copied or
            // data is loaded.
            mainFragment?.apply {
                // the item type has to be known before the list is loaded
                this@CollectionWordActivity.itemType!!
                this.itemId = this@CollectionWordActivity.itemId
                this.itemName = this@CollectionWordActivity.itemName

                loadData()
            }
        }

        // Runs on every call, so the existing instance is placed into R.id.content_fl again rather
        // than a new one.
        replaceFragment(R.id.content_fl, mainFragment!!)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        WelderexLogApi.error(logTag(), "onNewIntent()")

        intent?.apply {
            val newItemId   = intent.getIntExtra("extra_item_id", 0)
            val newItemName = intent.getStringExtra("extra_item_name")
            // The type defaults to 1 when the extra is missing, but none of the three values are
            // taken over unless the id is positive.
            val newItemType = intent.getIntExtra("extra_item_type", 1)

            if (newItemId > 0) {
                itemId      = newItemId
                itemName    = newItemName
                itemType    = newItemType

                // Safe calls skip an absent fragment, and the fields set above are then used when
                // showMainFragment builds it. Only id and name reach the fragment; itemType stays
                // on the activity.
                mainFragment?.itemId   = itemId
                mainFragment?.itemName = itemName
                mainFragment?.loadData()

                addFavoriteDataChangeListener { favoriteType, substanceType ->
                    if (favoriteType == null || substanceType == null) { return@addFavoriteDataChangeListener }
                    // Only substance types 1 and 7 trigger a reload, and a null argument returns
                    // early.
                    if (substanceType == 1 || substanceType == 7) {
                        mainFragment?.loadData()
                    }
                }
            }
        }
    }

    override fun readIntentAndShow() {
        itemId   = intent.getIntExtra("extra_item_id", 0)
        itemName = intent.getStringExtra("extra_item_name")
        // Must be set before showMainFragment runs, because that method checks it with !!.
        itemType = intent.getIntExtra("extra_item_type", 1)

        showMainFragment()

        addFavoriteDataChangeListener { favoriteType, substanceType ->
            if (favoriteType == null || substanceType == null) { return@addFavoriteDataChangeListener }
            if (substanceType == 1 || substanceType == 7) {
                mainFragment?.loadData()
            }
        }
    }
}
