/*
 * Draws the bookshelf top bar from composable state. Each run reads the selected top-level tab and
 * the icon resource, then passes them to BookshelfTopBar together with the view model's edit-mode
 * flag and several callbacks bound to the same view model.
 */
package cn.telleto.android.digitize.module.home.component

import android.content.Context

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel

class BookshelfScreenContent(private val viewModel: ReadModuleViewModel, private val onPurchaseClick: Function0<Unit>, private val onSettingClick: Function0<Unit>, private val isAllSelected: Boolean, private val topLevelSelectedTab: State<Int>, private val topVipIconRes: MutableState<Int>, private val onDeleteClick: Function0<Unit>, private val context: Context, private val selectedIds: MutableState<Set<String>>) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, num: Int) {
        // When these change bits match and the composer is skipping, the group is closed early and
        // nothing is redrawn.
        if ((num and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val value = topLevelSelectedTab.value
        val intValue = topVipIconRes.value
        BookshelfTopBar(value, BookshelfCallback1(viewModel), onPurchaseClick, onSettingClick, BookshelfCallback2(viewModel), BookshelfCallback3(viewModel), BookshelfCallback4(viewModel), DeleteSelectedAction(onDeleteClick, context, selectedIds), false, intValue, (viewModel.editMode.value), isAllSelected, composer, 0, 0, 256)
    }
}
