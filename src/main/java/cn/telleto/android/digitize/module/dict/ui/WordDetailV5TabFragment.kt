/*
 * Shows a word's detail pages in a tabbed pager and shares its state with other screens through a
 * WordDetailViewModel. bindViews copies the uwid and full-text arguments into the view model,
 * configures the pager and sets viewInitialized. loadData5 then watches three LiveData values:
 * each non-null word goes to loadWord, each type list rebuilds the tab titles, and each position
 * code starts an auth or account check. loadWord stores the word as pendingText and runs
 * WordDataLoader on the IO dispatcher. setUiState depends on the viewInitialized flag set in
 * bindViews.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import cn.telleto.android.digitize.module.base.BaseBindingFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.tabs.TabLayout
import com.welderex.account.api.WelderexAccountModuleApi
import welderex.hub.checkAuth
import welderex.hub.BindingConfig
import welderex.hub.DetailPagerAdapter
import welderex.hub.WordDataLoader
import welderex.hub.WordDetailViewModel
import welderex.hub.configurePager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WordDetailV5TabFragment : BaseBindingFragment() {
    /**
     * Resolved lazily through getActivityViewModel on first access, and also handed to the layout
     * as its binding view model.
     */
    val viewModel: WordDetailViewModel by lazy {
        getActivityViewModel(WordDetailViewModel::class.java)
    }
    /**
     * Created lazily with this fragment as host and passed to the layout as a binding variable
     * rather than attached in code.
     */
    internal val adapter: DetailPagerAdapter by lazy {
        DetailPagerAdapter(this)
    }
    /**
     * Stays null until loadData5 reads the title string array.
     */
    internal var titles: Array<String>? = null
    override fun getBindingConfig(): BindingConfig? {
        return BindingConfig(R.layout.fragment_word_detail_v5, viewModel).also {
            it.addBindingParam(79, viewModel)
            it.addBindingParam(13, Placeholder())
            it.addBindingParam(2, adapter)
        }
    }

    fun loadWord(uwid: String) {
        // WordDataLoader receives only the view model, so the word must be stored in pendingText
        // before the launch.
        viewModel.pendingText = uwid
        // Loading runs on the IO dispatcher in the view model's scope, so it is cancelled only
        // when the view model is cleared, not when this view goes away.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            WordDataLoader(viewModel).load()
        }
    }

    /**
     * The auth check's outcome (checkAuth): 0 (authorized) loads the current word again, once the
     * views are bound, so its pages read the new grant; any other state leaves the pages as they are.
     */
    fun setUiState(state: Int, viewInitialized: Boolean) {
        if (state == 0 && viewInitialized) {
            viewModel.wordLive.value?.let { loadWord(it) }
        }
    }

    override fun loadData5() {
        titles = resources.getStringArray(R.array.detail_title_list_chinese)
        // The same titles are published as a list to the suggestions LiveData.
        viewModel.suggestions.value = titles?.toList()

        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed.
        // Because LiveData replays its current value, the word set in bindViews also reaches
        // loadWord.
        viewModel.wordLive.observe(viewLifecycleOwner) {
            if (it != null) {
                loadWord(it)
            }
        }
        viewModel.typeList.observe(viewLifecycleOwner) { word ->
            launch(Dispatchers.Main) {
                TabTitleUpdater(word, this@WordDetailV5TabFragment)(this)
            }
        }
        viewModel.positionLive.observe(viewLifecycleOwner) { position ->
            if (position != null) {
                // Only -14, -12 and -16 are handled; any other value is ignored. -12 and -16 take
                // the same path.
                when (position) {
                    -14 -> {
                        launch {
                            checkAuth(this)
                        }
                    }

                    -12 -> {
                        WelderexAccountModuleApi.checkAccountStatus(activity)
                    }

                    -16 -> {
                        WelderexAccountModuleApi.checkAccountStatus(activity)
                    }
                }
            }
        }
    }

    override fun bindViews() {
        val arguments = arguments
        val uwid = arguments?.getString("arg_uwid")
        viewModel.pendingConnectWord = arguments?.getString("arg_fulltext")
        // A missing uwid is stored as an empty string rather than null, so the wordLive observer
        // still passes it to loadWord.
        viewModel.wordLive.value = uwid ?: ""
        requireView().findViewById<ViewPager2>(R.id.vp_detail_pager).configurePager()
        // Set only after the pager is configured, so setUiState can reload only once these views
        // exist.
        viewModel.viewInitialized = true
        // Both selecting and reselecting a tab hide the input panel; under any host other than
        // WordSearchV5Activity the safe cast yields null and nothing happens.
        requireView().findViewById<TabLayout>(R.id.tab_detail_top)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (activity as? WordSearchV5Activity)?.hideInputPanel()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    (activity as? WordSearchV5Activity)?.hideInputPanel()

                }
            })
    }


    /**
     * Holds no state; an instance is bound as one of the layout's variables.
     */
    inner class Placeholder {}
}
