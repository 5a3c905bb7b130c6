/*
 * On selection, tells the repository to select the item and load its detail, then navigates to the
 * "detail" route when a controller is present.
 */
package welderex.hub

import androidx.navigation.NavHostController
import cn.telleto.android.digitize.utils.NavigateToOptions

class NavigateOnSelect(
    private val host: TranslateRepository,
    private val act: NavHostController?,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        host.selectItem(it)
        host.loadDetail(it)
        act?.navigate("detail", NavigateToOptions(null))
    }
}
