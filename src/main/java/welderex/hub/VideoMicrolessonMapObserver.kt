package welderex.hub

import androidx.lifecycle.Observer

import cn.telleto.android.digitize.module.home.ui.VideoMicrolessonActivity

/**
 * Hands the id-to-state map to the activity's adapter and refreshes it.
 */
class VideoMicrolessonMapObserver(private val activity: VideoMicrolessonActivity) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // If the adapter is null the update is dropped; otherwise the map must be non-null.
        val map = t as HashMap<String, Boolean>?
        activity.adapter?.apply {
            checkedIds = map!!
            notifyDataSetChanged()
        }
    }
}
