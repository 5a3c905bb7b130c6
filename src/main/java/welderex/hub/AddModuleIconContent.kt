/*
 * Shows an add icon, or an added icon when added is true, each with its own content description.
 */
package welderex.hub

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
fun AddModuleIconContent(added: Boolean) {
    Image(
        painter = painterResource(id = if (added) R.drawable.ic_module_added else R.drawable.ic_add),
        contentDescription = if (added) "已添加" else "添加",
        modifier = Modifier
            .size(40.dp)
            .padding(if (added) 0.dp else 8.dp)
    )
}
