/*
 * Supplies the input panels of the floating search page and caches each one in a field of that
 * activity. Each getter builds its fragment only while the activity's field is null. It wires the
 * new fragment to callbacks taken from the activity, stores it and returns the stored instance.
 * Later calls therefore return the same fragment until the activity clears the field. The
 * activity's pageMode decides how the suggestion and history fragments are set up.
 */
package cn.telleto.android.digitize.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.telleto.android.digitize.module.dict.ui.HandWritingFragment
import cn.telleto.android.digitize.module.dict.ui.HybridSuggestionFragment
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment
import cn.telleto.android.digitize.module.dict.ui.VoiceInputFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.base.AppBaseFragment
import com.welderex.framework.constant.AppInputType
import com.welderex.framework.ui.fragment.AppInputPanelFragment

import welderex.hub.InputPanelHideHandler
import welderex.hub.InputFragmentProvider
import welderex.hub.InputTypeConfig
import welderex.hub.FloatingSearchHandWritingListener
import welderex.hub.FloatingSearchVoiceInputListener

class FloatingFragmentProvider(val activity: FloatingSearchActivity) : InputFragmentProvider {

    override fun isSearchEnabled(): Boolean = true

    override fun getInputType(): AppInputType? = null

    override fun getSuggestionFragment(query: CharSequence): AppBaseFragment? {
        // The query is read only when the fragment is first built. A later call with a different
        // query returns the cached fragment, which still holds the original extra_input_key
        // argument.
        if (activity.hybridSuggestionFragment == null) {
            val input = query.toString()
            activity.hybridSuggestionFragment = HybridSuggestionFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_input_key", input)
                    putString("extra_input_type", "input_search")
                }
                // Inside apply, `activity` would be the fragment's own host; the search page is meant.
                val pageMode = this@FloatingFragmentProvider.activity.pageMode
                val select = this@FloatingFragmentProvider.activity.suggestionSelectCallback()
                val search = this@FloatingFragmentProvider.activity.suggestionSearchCallback()
                // The page mode is pushed into keyboardType, so the suggestion fragment sees the
                // same mode as the search page.
                keyboardType.setValue(pageMode)
                onSuggestionSelected = select
                // Page mode 49 offers no search action
                onSearchCallback = if (pageMode == 49) null else search
                suggestionList = InputPanelHideHandler(this@FloatingFragmentProvider.activity)
            }
        }
        return activity.hybridSuggestionFragment
    }

    override fun getHistoryFragment(): AppBaseFragment? {
        if (activity.searchEnglishTabFragment == null) {
            activity.searchEnglishTabFragment = SearchEnglishTabFragment().apply {
                onHistoryClose = this@FloatingFragmentProvider.activity.historyCloseCallback()
                onIndexChanged = this@FloatingFragmentProvider.activity.historyIndexCallback()
                // Only in page mode 50 is the history tab set to code 50 and given a select
                // callback. In any other mode onSelectCallback keeps whatever value the fragment
                // already has.
                if (this@FloatingFragmentProvider.activity.pageMode == 50) {
                    tabCode = 50
                    onSelectCallback = this@FloatingFragmentProvider.activity.historySelectCallback()
                }
            }
        }
        return activity.searchEnglishTabFragment
    }

    override fun getSearchPanel(): AppBaseFragment? {
        if (activity.inputPanelFragment == null) {
            // The panel is built from InputTypeConfig.extendedInputTypes and gets no further
            // wiring.
            activity.inputPanelFragment = AppInputPanelFragment(InputTypeConfig.extendedInputTypes)
        }
        return activity.inputPanelFragment
    }

    override fun getHandWritingFragment(): HandWritingFragment? {
        if (activity.handWritingFragment == null) {
            activity.handWritingFragment = HandWritingFragment().apply {
                // An empty Bundle is assigned, so the fragment's arguments are non-null even
                // though nothing is passed in.
                arguments = Bundle()
                // The handwritten word goes into the floating search's input panel.
                listener = FloatingSearchHandWritingListener(this@FloatingFragmentProvider.activity)
            }
        }
        return activity.handWritingFragment
    }

    override fun getVoiceInputFragment(): AppBaseFragment? {
        if (activity.voiceInputFragment == null) {
            activity.voiceInputFragment = VoiceInputFragment().apply {
                arguments = Bundle()
                // The recognised speech goes into the floating search's input panel.
                callback = FloatingSearchVoiceInputListener(this@FloatingFragmentProvider.activity)
            }
        }
        return activity.voiceInputFragment
    }

    override fun inflateTitleBar(): ViewGroup {
        val inflater = LayoutInflater.from(activity)
        // The view is inflated with a null parent and attachToRoot set to false, so the title bar
        // comes back detached and the caller must add it to a layout. The cast assumes the
        // layout's root is a ViewGroup.
        return inflater.inflate(R.layout.layout_home_title_input_global_only, null, false) as ViewGroup
    }
}
