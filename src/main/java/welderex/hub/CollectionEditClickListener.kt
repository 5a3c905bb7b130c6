// The collection screen's "edit" toolbar button (ClickRouter kind 11): opens the edit screen for the shown tab's type.
package welderex.hub

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.module.collection.ui.CollectionActivity
import cn.telleto.android.digitize.module.collection.ui.CollectionEditActivity

class CollectionEditClickListener(private val activity: CollectionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, CollectionEditActivity::class.java)
        // Tab order per tab count: words, (sentences), phrases, (fourth type 8).
        val types = when (activity.pagerAdapter.count) {
            2 -> intArrayOf(1, 5)
            3 -> intArrayOf(1, 7, 5)
            4 -> intArrayOf(1, 7, 5, 8)
            else -> intArrayOf()
        }
        val current = activity.binding.viewPager.currentItem
        if (current in types.indices) {
            intent.putExtra("extra_item_type", types[current])
        }
        activity.startActivity(intent)
    }
}
