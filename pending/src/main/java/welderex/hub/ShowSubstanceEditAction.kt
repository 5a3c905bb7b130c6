/*
 * Switches the tablet collection detail screen to the substance edit fragment. It hides the
 * included layout and reuses the single edit fragment stored on the detail fragment.
 */
package welderex.hub

import android.os.Bundle
import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.databinding.FragmentTabletCollectionDetailBinding
import com.welderex.collection.ui.collection.ui.CollectionSubstanceEditFragment
import com.welderex.collection.ui.collection.ui.TabletCollectionDetailFragment
import com.welderex.framework.base.AppBaseFragment
import kotlin.jvm.internal.Lambda

class ShowSubstanceEditAction(private val fragment: TabletCollectionDetailFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val binding = fragment.binding as FragmentTabletCollectionDetailBinding
        binding.includeLayout.getRoot().setVisibility(View.GONE)
        // A tabType of 0 gives item type 1, and any other tab, for example 2, gives 5.
        val itemType = if (fragment.tabType == 0) 1 else 5
        // The edit fragment and its argument bundle are built only on first use. Later calls keep
        // the first arguments, even if itemId, itemName or the tab have changed since.
        if (fragment.substanceEditFragment == null) {
            // itemId and itemName must already be set here, or !! throws.
            val itemId = fragment.itemId!!
            val name = fragment.itemName!!
            val gtypeStr = fragment.gtype.toString()
            val editFragment = CollectionSubstanceEditFragment()
            val args = Bundle()
            args.putInt("extra_item_type", itemType)
            args.putString("extra_item_name", name)
            args.putString("extra_gtype", gtypeStr)
            args.putInt("extra_item_id", itemId)
            editFragment.arguments = args
            fragment.substanceEditFragment = editFragment
        }
        AppBaseFragment.switchFragmentInto(fragment, R.id.content_fl, fragment.substanceEditFragment!!, 24)
        fragment.currentFragment = fragment.substanceEditFragment
        // refreshData runs on every call, so a fragment that is reused still reloads its content.
        fragment.substanceEditFragment?.refreshData()
    }
}
