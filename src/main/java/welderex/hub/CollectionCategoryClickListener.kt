package welderex.hub

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.module.collection.ui.CollectionContentFragment
import cn.telleto.android.digitize.module.collection.ui.CollectionSentenceActivity
import cn.telleto.android.digitize.module.collection.ui.CollectionWordActivity
import cn.telleto.android.digitize.module.home.ui.MainPadActivity
import cn.telleto.android.digitize.pojo.FavoriteCategory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welderex.framework.api.WelderexAppUiApi

/**
 * A tap on a collection category row of the app's collection screen: clears the row's red point.
 * On a tablet inside MainPadActivity the choice (fid, type) goes to the home view model; elsewhere
 * types 1, 7 and 8 open the word list and every other type the sentence list.
 */
class CollectionCategoryClickListener(private val fragment: CollectionContentFragment) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val listAdapter = fragment.adapter
        val item = listAdapter?.getItem(position) as FavoriteCategory? ?: return
        PrefsHelper.putString("wys_lwddgjyycd_8027",
            "red_point_collection_item_fid_${item.fid}_${item.type}", false.toString())
        if (WelderexAppUiApi.isTabletDevice() && fragment.activity is MainPadActivity) {
            fragment.viewModel.selectedCategory.postValue(LiveEvent(Pair(item.fid, fragment.type ?: 1)))
            listAdapter.notifyDataSetChanged()
            return
        }
        listAdapter.notifyItemChanged(position)
        val target = when (fragment.type) {
            1, 7, 8 -> CollectionWordActivity::class.java
            else -> CollectionSentenceActivity::class.java
        }
        val intent = Intent(fragment.context, target)
        intent.putExtra("extra_item_type", fragment.type)
        intent.putExtra("extra_item_id", item.fid)
        intent.putExtra("extra_item_name", item.name)
        fragment.startActivity(intent)
    }
}
