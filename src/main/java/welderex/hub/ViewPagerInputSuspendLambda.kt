/*
 * Builds a coroutine block that sets a word pages activity's view pager swipe input.
 */
package welderex.hub

import androidx.viewpager2.widget.ViewPager2

import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import kotlinx.coroutines.CoroutineScope

fun setViewPagerInputEnabled(activity: WordPagesActivity, enabled: Boolean): suspend CoroutineScope.() -> Unit = {
  val pager = activity.findCachedView(R.id.view_pager) as ViewPager2
  pager.isUserInputEnabled = !enabled
}
