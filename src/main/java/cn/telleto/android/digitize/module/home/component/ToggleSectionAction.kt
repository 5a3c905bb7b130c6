/*
 * Flips the expanded flag of a category section, keyed by the category's name.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory

class ToggleSectionAction(private val viewModel: ReadModuleViewModel, private val category: ReadTraningBookCategory) :
    Function0<Unit> {
    override fun invoke() {
        val name = category.name
        val sectionExpanded = viewModel.sectionExpanded
        // A name with no entry counts as collapsed, so the first toggle stores true.
        sectionExpanded.put(name, sectionExpanded.get(name) != true)
    }
}
