// The special-column page's grid of modules: what SpecialColumnFragment shows for the view model's module intro list.
package welderex.hub

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Two columns of cards, one per module of [viewModel]'s intro list (title and subtitle); a tap
 * hands the module's dtype to [onModuleClick]. Modules without a dtype are not shown.
 */
@Composable
fun HomeModuleDashboard(viewModel: ModuleDashboardViewModel, onModuleClick: (String) -> Unit) {
    val modules = viewModel.introList.filter { !it.dtype.isNullOrEmpty() }
    // Laid out in plain rows, since the page sits inside the home's scrolling container.
    Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
        modules.chunked(2).forEach { pair ->
            Row {
                pair.forEach { module ->
                    Card(
                        modifier = Modifier
                            .weight(1f)
                            .padding(6.dp)
                            .clickable { onModuleClick(module.dtype) }
                    ) {
                        Column(modifier = Modifier.padding(12.dp)) {
                            Text(text = module.title.orEmpty(), fontSize = 16.sp)
                            if (!module.subtitle.isNullOrEmpty()) {
                                Text(text = module.subtitle, fontSize = 12.sp)
                            }
                        }
                    }
                }
                if (pair.size == 1) Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
