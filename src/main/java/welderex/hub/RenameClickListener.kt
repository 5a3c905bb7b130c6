// The app's RenameClickListener: a category row's rename button on the category edit page; it asks for the new name as the page's add/rename dialogs do (AddCategoryClickListener).
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.ui.collection.ui.CollectionCategoryEditFragment
import com.welderex.collection.ui.collection.ui.RenameCollectionAction

/** Renames [item] ([kind] is 1, the rename button); RenameCollectionAction stores the name and reloads the list. */
class RenameClickListener(
    private val fragment: CollectionCategoryEditFragment,
    private val item: FavoriteCategory,
    private val kind: Int,
    private val adapter: CollectionCategoryEditFragment.CategoryAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogHelper.showInputDialog(
            fragment.context, null, R.string.category_add_cateName_isNull,
            RenameCollectionAction(fragment, item, adapter)
        )
    }
}
