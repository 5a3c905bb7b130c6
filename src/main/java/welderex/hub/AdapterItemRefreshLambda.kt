/*
 * Redraws one row by telling the adapter that the item at the holder's absolute position changed.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dictation.adapter.DictationCompositeWordAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AdapterItemRefreshLambda(
    private val adapter: DictationCompositeWordAdapter,
    private val holder: BaseViewHolder
) : Function0<Unit> {
    override fun invoke() {
        // The position is read when the lambda runs, not when it is built, so it follows row moves
        // made in between.
        adapter.notifyItemChanged(holder.absoluteAdapterPosition)
    }
}
