/*
 * Opens the substance edit screen for the activity's current item. The edit fragment is built
 * once, with item type, name, gtype and id arguments. Each call then switches the content
 * container to that fragment and refreshes its adapter data.
 */
package com.welderex.collection.ui.collection.ui

import android.os.Bundle

import com.welderex.framework.base.AppDispatcherActivity

import welderex.hub.ResourceIds

class SubstanceEditAction(private val fragment: CollectionSentenceMainFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity as CollectionSentenceActivity
        // Created once and reused on later clicks
        if (activity.editFragment == null) {
            // The activity's itemId and itemName must be non-null before the first call, or these
            // assertions throw.
            val itemId = activity.itemId!!
            val itemName = activity.itemName!!
            val gType = activity.gType.toString()
            activity.editFragment = CollectionSubstanceEditFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_item_type", 5)
                    putString("extra_item_name", itemName)
                    putString("extra_gtype", gType)
                    putInt("extra_item_id", itemId)
                }
            }
        }
        AppDispatcherActivity.switchFragment(activity, ResourceIds.content_fl, activity.editFragment!!, false)
        // The refresh also runs when an existing fragment is reused.
        activity.editFragment?.refreshAdapterData()
    }
}
