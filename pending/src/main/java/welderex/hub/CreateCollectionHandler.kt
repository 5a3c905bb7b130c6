/*
 * Takes a collection name from the user. Blank names are ignored, and a name the collection API
 * refuses gets a toast. Otherwise a loading indicator is shown and the activity's view model loads
 * the new category, reporting back through a CollectionCreatedCallback that carries onCreated and
 * the name.
 */
package welderex.hub

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.ui.collection.ui.CollectionGridActivity
import com.welderex.framework.api.WelderexAppUiApi
import kotlinx.coroutines.launch

class CreateCollectionHandler(
        private val activity: CollectionGridActivity,
        private val onCreated: (Int, String) -> Unit
) : (String) -> Unit {
    override fun invoke(collectionName: String) {
        if (!TextUtils.isEmpty(collectionName)) {
            val category =
                DBCollectionApi.Companion.addCollectionFid(1, collectionName)
            // A null result from addCollectionFid is shown as the name already existing; a
            // non-null category supplies the fid loaded below.
            if (category == null) WelderexAppUiApi.Companion.showToast(R.string.category_add_cateName_is_existing)
            else {
                with(activity) {
                    val msg = getString(R.string.text_loading)
                    showLoading(msg, false)
                }
                val callback = CollectionCreatedCallback(activity, onCreated, collectionName)
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch { viewModel.loadCategory(category.fid, callback) }
            }
        }
    }
}
