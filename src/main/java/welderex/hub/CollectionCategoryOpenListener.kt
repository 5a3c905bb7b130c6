package welderex.hub

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.ui.collection.ui.CollectionContentFragment
import com.welderex.collection.ui.collection.ui.CollectionSentenceActivity
import com.welderex.collection.ui.collection.ui.CollectionWordActivity

/**
 * A tap on a collection category row: clears the row's red point, redraws the row and opens its
 * content. Types 1 and 7 open the word list, every other type the sentence list.
 */
class CollectionCategoryOpenListener(private val fragment: CollectionContentFragment) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = fragment.adapter?.getItem(position) as FavoriteCategory? ?: return
        SettingsHolder.instance.saveValue(false, "red_point_collection_item_fid_${item.fid}_${item.type}")
        fragment.adapter?.notifyItemChanged(position)
        val target = when (fragment.type) {
            1, 7 -> CollectionWordActivity::class.java
            else -> CollectionSentenceActivity::class.java
        }
        val intent = Intent(fragment.context, target)
        intent.putExtra("extra_item_type", fragment.type)
        intent.putExtra("extra_item_id", item.fid)
        intent.putExtra("extra_item_name", item.name)
        fragment.startActivity(intent)
    }
}
