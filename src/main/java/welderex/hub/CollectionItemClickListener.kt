/*
 * One click listener serves two screens, chosen by type, and casts its untyped constructor
 * arguments to what each branch expects. A mismatch throws ClassCastException on click. Type 0
 * treats context as a CollectionCategoryEditFragment, data as a FavoriteCategory and position as
 * its CategoryAdapter, and opens an input dialog backed by a RenameCollectionAction. Any other
 * type treats context as a BookWordsAdapter, data as a word and position as a
 * RecyclerView.ViewHolder.
 */
package welderex.hub

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.ui.collection.ui.CollectionCategoryEditFragment
import com.welderex.collection.ui.collection.ui.RenameCollectionAction
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi

class CollectionItemClickListener(
        val context: Any,
        val data: Any,
        val type: Int,
        val position: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val _this = context as CollectionCategoryEditFragment
                val category = data as FavoriteCategory
                val mCool = position as CollectionCategoryEditFragment.CategoryAdapter
                DialogHelper.DialogFactory.showInputDialog(
                    _this.context,
                    null,
                    R.string.category_add_cateName_isNull,
                    RenameCollectionAction(_this, category, mCool)
                )
            }
            else -> {
                val _this = context as BookWordsAdapter
                val word = data as String
                val holder = position as RecyclerView.ViewHolder
                // Logged-out users are sent to the account module instead.
                if (WelderexAppAccountApi.isLogin()) {
                    // The position is read when the click happens, so it matches the row as it is
                    // placed at that moment.
                    val pos = holder.adapterPosition
                    // An empty word does nothing.
                    if (!word.isEmpty()) {
                        val exist = DBCollectionApi.isWordInCollection(word)
                        val fId = DBCollectionApi.getDefaultCollectionFid(1)
                        // If the word is already collected, or the default folder id for group 1
                        // is 99999, the add-collection dialog is shown and its dismiss callback
                        // receives the adapter and position. Otherwise the word goes straight into
                        // that folder and the row is redrawn.
                        if (exist || fId == 99999) {
                            DialogHelper.DialogFactory.showAddCollection(_this.activity, 1, word)?.dismissCallback = CollectionItemChangeCallback(_this,pos)
                        } else {
                            DBCollectionApi.addCollectionWord(1, fId, word)
                            _this.notifyItemChanged(pos)
                        }
                    }
                } else {
                    with(_this) {
                        BaseApplication.application
                        BaseApplication.openAccountModule(activity, null, null, null)
                    }
                }
            }
        }
    }
}
