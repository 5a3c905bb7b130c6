package welderex.hub

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder

/**
 * A robot chat row's click (DispatchClickListener's kind 16): replays the click on the row's robot
 * text, whose listener holds the entry.
 */
class RobotTextClickForwarder(private val holder: BaseViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewLookup.robotText(holder.itemView).callOnClick()
    }
}
