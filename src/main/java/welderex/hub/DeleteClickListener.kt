// The app's search-input delete button listener: clears the Fulu search field (kind 1).
package welderex.hub

import android.view.View
import android.widget.EditText
import cn.telleto.android.digitize.module.fulu.ui.FuluStudyActivity

class DeleteClickListener(private val activity: FuluStudyActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The text watcher sees the empty text, hides this button and posts the empty search.
        activity.findViewById<EditText>(R.id.tv_search_content).setText("")
    }
}
