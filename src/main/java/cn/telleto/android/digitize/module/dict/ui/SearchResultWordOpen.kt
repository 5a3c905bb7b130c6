/*
 * Opens a tapped suggestion through the view model, using the fragment's activity cast to
 * AppDispatcherActivity. The cast throws if the activity is null or of another type. The callback
 * ignores both of its arguments and reports the word's own type as the new page, with null as the
 * previous type.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.fragment.app.Fragment
import cn.telleto.android.digitize.module.base.AppWordListType
import cn.telleto.android.digitize.module.dict.vm.WordSearchViewModel
import com.welderex.framework.base.AppDispatcherActivity
import welderex.hub.AppListWordModel
import welderex.hub.BinaryOperation

class SearchResultWordOpen(
    private val viewModel: WordSearchViewModel,
    private val fragment: Fragment,
    private val onWordPageCallback: (AppWordListType?, AppWordListType) -> Unit,
) : (AppListWordModel) -> Unit {

    override fun invoke(word: AppListWordModel) {
        viewModel.openSuggestionItem(fragment.activity as AppDispatcherActivity, word, BinaryOperation { _, _ -> onWordPageCallback(null, word.wordType) })
    }
}
