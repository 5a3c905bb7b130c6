package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.LookupEnglishHistoryEditFragment
import cn.telleto.android.digitize.module.dict.ui.LookupEnglishHistoryFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.base.AppDispatcherActivity

/**
 * Toolbar clicks of the lookup history list; [kind] 1 is "edit", which puts the edit list in the
 * history's place in LookupHistoryActivity.
 */
class LookupHistoryToolbarClickListener(private val fragment: LookupEnglishHistoryFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) {
            val activity = fragment.activity as? AppDispatcherActivity ?: return
            AppDispatcherActivity.switchFragment(activity, R.id.content_fl, LookupEnglishHistoryEditFragment(), false)
        }
    }
}
