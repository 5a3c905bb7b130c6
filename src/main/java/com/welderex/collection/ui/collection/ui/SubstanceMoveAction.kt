/*
 * Opens the substance move screen for the activity's current item. The move fragment is built
 * once, with item type, id, name and gtype arguments. Each call switches the content container to
 * that fragment and then sets its copyMode from the caller's flag.
 */
package com.welderex.collection.ui.collection.ui

import android.os.Bundle

import com.welderex.framework.base.AppDispatcherActivity

import welderex.hub.ResourceIds

class SubstanceMoveAction(private val fragment: CollectionSentenceMainFragment) : (Boolean) -> Unit {
    override fun invoke(copyMode: Boolean) {
        val activity = fragment.activity as CollectionSentenceActivity
        // Created once and reused on later clicks
        if (activity.moveFragment == null) {
            // The activity's itemId and itemName must be non-null on the first call, or these
            // assertions throw.
            val itemId = activity.itemId!!
            val itemName = activity.itemName!!
            val gType = activity.gtypeId.toString()
            activity.moveFragment = CollectionSubstanceMoveFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_item_type", 5)
                    putInt("extra_item_id", itemId)
                    putString("extra_item_name", itemName)
                    putString("extra_gtype", gType)
                }
            }
        }
        AppDispatcherActivity.switchFragment(activity, ResourceIds.content_fl, activity.moveFragment!!, false)
        // This is set on every call, so a reused fragment always takes the latest flag.
        activity.moveFragment?.copyMode = copyMode
    }
}
