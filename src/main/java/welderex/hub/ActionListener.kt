package welderex.hub

import android.view.View
import cn.telleto.android.digitize.pojo.FavoriteCategory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout

/**
 * One click listener for several rows; mode picks the branch and what first and second must be.
 * Mode 3: a collection category row (FavoriteCategory, BaseViewHolder) flips its selection and
 * checkbox. Mode 27: a sticky copy of a tab selects the original tab it mirrors.
 */
class ActionListener(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            3 -> {
                val item = first as FavoriteCategory
                val helper = second as BaseViewHolder
                item.isSelect = !item.isSelect
                helper.setChecked(R.id.collection_select_cb, item.isSelect)
            }
            27 -> (first as TabLayout.Tab).select()
        }
    }
}
