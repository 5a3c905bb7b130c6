// The app's view model of the appendix (index, writing, quiz) lists: the members its callers use.
package welderex.hub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.FuluCkxxMenuInfo
import kotlinx.coroutines.launch

/** Menus of the appendix pages, which page shows, and whether the user is a member. */
class MembershipViewModel : BaseViewModel() {

    enum class Page { INDEX, XIEZUO, QUIZ }

    enum class PageType { INDEX, QUIZ }

    enum class Section { INDEX, XIEZUO }

    val pageType: MutableState<PageType> = mutableStateOf(PageType.INDEX)

    val currentSection: MutableState<Section> = mutableStateOf(Section.INDEX)

    /** The page shown: the quiz once its loader ran, else the writing or the index section. */
    val page: State<Page> = derivedStateOf {
        when {
            pageType.value == PageType.QUIZ -> Page.QUIZ
            currentSection.value == Section.XIEZUO -> Page.XIEZUO
            else -> Page.INDEX
        }
    }

    val menuItems: MutableState<List<FuluCkxxMenuInfo>> = mutableStateOf(emptyList())

    val menuIndex: MutableState<List<FuluCkxxMenuInfo>> = mutableStateOf(emptyList())

    val oxfordIndex: MutableState<List<FuluCkxxMenuInfo>> = mutableStateOf(emptyList())

    val quizMenus: MutableState<List<FuluCkxxMenuInfo>> = mutableStateOf(emptyList())

    val isMember: MutableState<Boolean> = mutableStateOf(false)

    /** Reads the membership grant again. */
    fun refresh() {
        viewModelScope.launch { MembershipStateUpdater(this@MembershipViewModel).update() }
    }
}
