// The app's title and footer of the quiz and writing (xiezuo) menu pages: the same ones the other appendix lists use.
package welderex.hub

import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.module.home.component.BottomPublishInfos
import cn.telleto.android.digitize.module.home.component.CkxxMuluTitle

object QuizTitleHelper {
    /** The centred page title. */
    @Composable
    fun Title(title: String) = CkxxMuluTitle(title)

    /** The publishing details under the list. */
    @Composable
    fun Footer() = BottomPublishInfos()
}
