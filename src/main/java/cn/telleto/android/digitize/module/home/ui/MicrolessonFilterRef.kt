/*
 * Function object that runs searchFilter for a keyword on an IO coroutine in the view model's
 * scope, so the search is cancelled with that scope.
 */
package cn.telleto.android.digitize.module.home.ui

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import welderex.hub.MicrolessonViewModel
import welderex.hub.searchFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MicrolessonFilterRef(private val receiver: BaseViewModel) : (String) -> Unit {
    override fun invoke(keyword: String) {
        // This is an unchecked cast, so any other BaseViewModel type throws ClassCastException
        // when the object is invoked.
        val viewModel = receiver as MicrolessonViewModel
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
        ) {
            searchFilter(
                viewModel,
                keyword
            )
        }
    }
}
