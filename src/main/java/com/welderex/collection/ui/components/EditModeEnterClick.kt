/*
 * Edit-button handler that only shows a toast when there are no favourite categories. Otherwise it
 * toggles edit mode and copies the toggled flag into the view model's syncingState. Because it
 * toggles rather than sets, a press while already editing leaves edit mode.
 */
package com.welderex.collection.ui.components

import android.content.Context
import androidx.compose.runtime.MutableState
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.ui.collection.vm.CollectionHomeViewModel
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.StringRes

class EditModeEnterClick(
    private val collections: List<FavoriteCategory>,
    private val context: Context,
    private val viewModel: CollectionHomeViewModel,
    private val isEditMode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // collections is the list captured when the handler was built, so this emptiness check
        // sees that list.
        if (collections.isEmpty()) {
            WelderexAppUiApi.showToast(context.getString(StringRes.no_favorites_to_edit))
        } else {
            isEditMode.value = !CollectionHomeComponents.getBooleanValue(isEditMode)
            viewModel.syncingState.value = CollectionHomeComponents.getBooleanValue(isEditMode)
        }
    }
}
