/*
 * Used as a dismiss callback, this re-enables the fragment's iv_setting view and logs the current
 * time under the fragment's log tag.
 */
package welderex.hub

import android.widget.ImageView
import cn.telleto.android.digitize.module.home.ui.ModuleDailyWordFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi

class DailyWordDismissAction(private val fragment: ModuleDailyWordFragment) : Function0<Unit> {
    override fun invoke() {
        (fragment.findCachedViewById(R.id.iv_setting) as ImageView).isEnabled = true
        WelderexLogApi.error(fragment.logTag, "setOnDismissListener(): ${System.currentTimeMillis()}")
        System.currentTimeMillis()
    }
}
