/*
 * Selects every dtype of the view model's myItems at once, or clears the selection, writing to
 * selectedDtypes.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.module.home.vm.HomeCoursesViewModel

internal class DtypeSelectionHandler(private val viewModel: HomeCoursesViewModel) : (Boolean) -> Unit {
    /**
     * Null dtypes are skipped and duplicates collapse, so dtypes a, a, null give {a}.
     */
    override fun invoke(selectAll: Boolean) { val all = viewModel.myItems.mapNotNull { it.dtype }.toSet(); viewModel.selectedDtypes.value = if (selectAll) all else emptySet() }
}
