/*
 * Pages word fragments in a ViewPager2, one per string in itemIds, and uses those strings parsed
 * to Long as stable item ids. Each created fragment receives its id under extra_uwid and is kept
 * in pageFragments under the same id.
 */
package welderex.hub

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.telleto.android.digitize.module.dict.ui.WordPageFragment
import com.welderex.log.api.WelderexLogApi

class WordPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
  var itemIds: List<String>? = null
  val pageFragments = HashMap<String, WordPageFragment>()
  override  fun getItemCount(): Int {
    return itemIds?.size ?: 0
  }
  override  fun containsItem(itemId: Long): Boolean {
    return itemIds?.contains(itemId.toString()) ?: false
  }
  override fun getItemId(position: Int): Long {
    // Non-numeric ids map to 0, while containsItem compares the Long's decimal text, so ids must
    // be plain decimal strings for the two to agree.
    return itemIds?.get(position)?.toLongOrNull() ?: 0
  }
  override fun createFragment(position: Int): Fragment {
    // itemIds must be set before any page is created.
    val uwid = itemIds!![position]
    WelderexLogApi.error(tag, "createFragment position=$position uwid=$uwid")
    val fragment = WordPageFragment()
    fragment.arguments = Bundle().apply { putString("extra_uwid", uwid) }
    // A fragment created again for the same id replaces the earlier entry in pageFragments.
    pageFragments[itemIds!![position]] = fragment
    return fragment
  }
  val tag by lazy { WordPagerAdapter::class.java.simpleName }
  var selectedId: String? = null
}
