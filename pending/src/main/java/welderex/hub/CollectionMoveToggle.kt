/*
 * Opens the move or copy screen inside a collection detail fragment. It hides the included layout
 * and builds one CollectionSubstanceMoveFragment from the item's type, id, name and gType, then
 * reuses that fragment on later calls. It sets the copy flag, swaps the fragment into the content
 * container and refreshes it.
 */
package welderex.hub

import android.os.Bundle
import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.databinding.FragmentTabletCollectionDetailBinding
import com.welderex.collection.ui.collection.ui.CollectionSubstanceMoveFragment
import com.welderex.collection.ui.collection.ui.TabletCollectionDetailFragment
import com.welderex.framework.base.AppBaseFragment

class CollectionMoveToggle(
    val fragment: TabletCollectionDetailFragment,
) : (Boolean) -> Unit {
    override fun invoke(copyMode: Boolean) {
        val self = fragment
        (self.binding as FragmentTabletCollectionDetailBinding).includeLayout.root.visibility = View.GONE
        // An itemType of 0 maps to 1, and any other value maps to 5.
        val itemType = if (self.itemType == 0) 1 else 5

        // The move fragment is built only once, so later calls keep the arguments from its first
        // creation.
        if (self.moveFragment == null) {
            val args = Bundle()
            args.putInt("extra_item_type", itemType)
            // itemId and itemName must be non-null here, or the !! operator throws.
            args.putInt("extra_item_id", self.itemId!!)
            args.putString("extra_item_name", self.itemName!!)
            args.putString("extra_gtype", self.gType.toString())
            val f = CollectionSubstanceMoveFragment()
            f.arguments = args
            self.moveFragment = f
        }
        self.moveFragment?.copyMode = copyMode

        AppBaseFragment.switchFragmentInto(self, R.id.content_fl, self.moveFragment!!, 24)
        self.activeMoveFragment = self.moveFragment
        self.activeMoveFragment?.refreshData(copyMode)
    }
}
