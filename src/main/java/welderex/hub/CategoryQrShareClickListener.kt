package welderex.hub

import android.view.View
import com.welderex.collection.ui.collection.ui.TabletCollectionDetailFragment
import com.welderex.collection.ui.dialog.DialogQrShareCategory

/**
 * The collection detail's share button (DispatchClickListener's kind 26): shows the QR share dialog of
 * the loaded favourite category; with no category loaded the click does nothing.
 */
class CategoryQrShareClickListener(private val fragment: TabletCollectionDetailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val category = fragment.viewModel.favoriteCategory ?: return
        DialogQrShareCategory(category).show(fragment.childFragmentManager, "DialogQrShareCategory")
    }
}
