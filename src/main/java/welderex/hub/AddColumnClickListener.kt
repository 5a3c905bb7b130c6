// The home "add more columns" click: opens the module editor, as the other add-column button does.
package welderex.hub

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import cn.telleto.android.digitize.module.home.ui.ModulesEditActivity

class AddColumnClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.context ?: return
        fragment.startActivity(Intent(context, ModulesEditActivity::class.java))
    }
}
