/*
 * Passes viewModel.exitEditMode to the top bar as a plain no-argument callback.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.module.home.vm.HomeCoursesViewModel

internal class ExitEditModeAction(private val viewModel: HomeCoursesViewModel) : () -> Unit { override fun invoke() { viewModel.exitEditMode() } }
