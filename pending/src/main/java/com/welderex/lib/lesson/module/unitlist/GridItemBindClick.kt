/*
 * Forwards a click on a grid cell to the holder's onItemClick, passing the item bound with it.
 */
package com.welderex.lib.lesson.module.unitlist

import android.view.View
import welderex.hub.PhoneticGridItem
import welderex.hub.PhoneticGridViewHolder

class GridItemBindClick(
    private val holder: PhoneticGridViewHolder,
    private val item: PhoneticGridItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.onItemClick(item)
    }
}
