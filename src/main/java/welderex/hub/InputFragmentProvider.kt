package welderex.hub

import android.view.ViewGroup
import cn.telleto.android.digitize.module.dict.ui.HandWritingFragment
import com.welderex.framework.base.AppBaseFragment
import com.welderex.framework.constant.AppInputType

/** Supplies the pages of a search screen: title bar, input panels, history and suggestions. */
interface InputFragmentProvider {
    fun isSearchEnabled(): Boolean

    fun getInputType(): AppInputType?

    /** The suggestions page for [query]. */
    fun getSuggestionFragment(query: CharSequence): AppBaseFragment?

    fun getHistoryFragment(): AppBaseFragment?

    fun getSearchPanel(): AppBaseFragment?

    fun getHandWritingFragment(): HandWritingFragment?

    fun getVoiceInputFragment(): AppBaseFragment?

    /** The title bar that holds the search box. */
    fun inflateTitleBar(): ViewGroup
}
