/*
 * Opens FloatingSearchActivity from the given activity when invoked, passing extra_key_page_mode
 * as 50 for a ReadFlutterModuleActivity caller and 49 for any other.
 */
package welderex.hub

import android.content.Intent
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.FloatingSearchActivity
import cn.telleto.android.digitize.module.home.ui.ReadFlutterModuleActivity

class OpenFloatingSearchAction(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(activity, FloatingSearchActivity::class.java).apply {
                putExtra(
                    "extra_key_page_mode", if (activity is ReadFlutterModuleActivity) 50 else 49
                )
            })
    }
}
