/*
 * Handles taps on the phase list. A passed phase opens ListenTrainingActivity with its own id and
 * the ids of all listed phases. Any other phase shows the lock toast.
 */
package cn.telleto.android.digitize.module.listen.ui

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.PhaseAdapter
import welderex.hub.ListAdapterHelper
import java.util.ArrayList

class PhaseItemClickListener(
    private val phaseList: PhaseAdapter,
    private val activity: ListenStartSplitActivity
) : ListAdapterHelper.ItemClickListener {

    override fun onItemClick(position: Int, itemView: View) {
        // If the item list or the tapped item is null, the tap does nothing.
        phaseList.items?.get(position)?.let {
            if (it.passed)
                activity.run {
                    startActivity(Intent(this, ListenTrainingActivity::class.java).apply {
                        putExtra("extra_task_id", it.id)
                        putExtra("extra_task_all", ArrayList<String>().apply {
                            // Phases with a null id are dropped. The list keeps adapter order but
                            // can be shorter than the adapter.
                            addAll(phaseList.items?.mapNotNull { phase -> phase.id } ?: emptyList())
                        })
                    })
                }
            else activity.showToast(
                activity.getString(R.string.exam_lock_toast)
            )
        }
    }
}
