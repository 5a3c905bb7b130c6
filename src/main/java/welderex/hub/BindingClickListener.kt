// The home microlesson-entry card click: opens the microlesson tabs, as the entry's other button does.
package welderex.hub

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import cn.telleto.android.digitize.module.home.ui.VideoMicrolessonTabsActivity

class BindingClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.context ?: return
        fragment.startActivity(Intent(context, VideoMicrolessonTabsActivity::class.java))
    }
}
