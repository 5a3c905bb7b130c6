/*
 * Wraps a search view model as a function from list item to flow, handing each call to
 * getSuggestionItemWordModel. The flow's model type is nullable.
 */
package cn.telleto.android.digitize.module.compose

import cn.telleto.android.digitize.module.base.AppWordModel
import cn.telleto.android.digitize.module.base.HdxSearchViewModel
import welderex.hub.AppListWordModel
import kotlinx.coroutines.flow.Flow

private class AppWordItemContentWordModelProvider(
    private val viewModel: HdxSearchViewModel
) : (AppListWordModel) -> Flow<AppWordModel?> {
    override fun invoke(wordItem: AppListWordModel): Flow<AppWordModel?> {
        return viewModel.getSuggestionItemWordModel(wordItem)
    }
}
