/*
 * Renders a two-column staggered grid of fragments chosen from the view model's module data. The
 * observer registered in afterInitViews clears the per-type maps and walks each key of the emitted
 * data. For each key it asks the view model for fragments by dtype and publishes the result into
 * fragmentsState. Content reads that state, so each new emission replaces the whole grid on
 * recomposition.
 */
package cn.telleto.android.digitize.module.home.fragment

import androidx.fragment.app.Fragment
import android.widget.TextView

import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import cn.telleto.android.digitize.base.compose.BaseVMComposeFragment

import com.welderex.framework.base.AppBaseFragment

import welderex.hub.HomeModuleGroupViewModel
import welderex.hub.StaggeredFragmentItem
import welderex.hub.StudyColumnHelper

class HomeModuleGroupFragment : BaseVMComposeFragment<HomeModuleGroupViewModel>() {

    private val fragmentsByType = HashMap<String, AppBaseFragment>()

    private val titleViews = HashMap<String, TextView>()

    private val typeCounts = HashMap<String, Int>()

    private val tabViews = HashMap<String, TextView>()

    /**
     * Assigning a new list here, as the observer does, makes Content recompose with the new grid.
     */
    private val fragmentsState = mutableStateOf<List<AppBaseFragment>>(emptyList())

    @Composable
    override fun Content() {
        val fragments = remember { fragmentsState }
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
        ) {
            items(fragments.value) { fragment ->
                StaggeredFragmentItem(listOf(fragment))(0)
            }
        }
    }


    override fun afterInitViews() {
        viewModel.moduleData.observe(viewLifecycleOwner) { moduleData ->
            fragmentsByType.clear()
            titleViews.clear()
            typeCounts.clear()
            tabViews.clear()

            val newFragments = mutableListOf<Fragment>()
            moduleData.keys.forEach { key ->
                StudyColumnHelper.getColumnName(key)
                // Keys whose list is null or empty add no fragment.
                moduleData[key]?.takeIf { it.isNotEmpty() }?.let { data ->
                    when (key) {
                        "characteristic", "special" -> {
                            // Only the first entry's dtype is used, so three entries still yield
                            // at most one fragment; a null dtype is passed as an empty string.
                            viewModel.createFragmentByType2(data.first().dtype ?: "")?.let { newFragments.add(it) }
                        }

                        "daily" -> {
                            // Each entry may yield its own fragment, so three entries give up to
                            // three; entries for which the view model returns null are dropped.
                            data.forEach {
                                viewModel.createFragmentByType2(it.dtype ?: "")?.let { fragment -> newFragments.add(fragment) }
                            }
                        }

                        else -> {}
                    }
                }
            }
            // Only AppBaseFragment instances reach the grid; any other fragment type is dropped
            // here.
            fragmentsState.value = newFragments.filterIsInstance<AppBaseFragment>()
        }
    }

    override fun initViews() {
    }

    override fun bindViews() {
    }
}
