/*
 * Shows search suggestions for one tag position, or a fallback message when there are no tags. The
 * keyword and position come from the fragment arguments, and later keywords arrive as events from
 * the activity-scoped SearchViewModel. Both paths go through showTagHome. It turns the tag at mPos
 * into a string-array resource and calls WordSearchViewModel.fetchSuggestions. Results come back
 * through the suggestions LiveData into SuggestListAdapter, and openWordDetail navigates to the
 * word detail screen.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseBindingFragment
import cn.telleto.android.digitize.module.dict.adapter.SuggestListAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppResApi
import welderex.hub.BindingConfig
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.SearchViewModel
import welderex.hub.SuggestItemClickListener
import welderex.hub.WordSearchViewModel
import welderex.hub.navigateSafely
import kotlinx.android.synthetic.main.fragment_recycler.*

class SuggestV5ListFragment: BaseBindingFragment() {

    // Scoped to this fragment and built through ReflectiveViewModelFactory; it owns the
    // suggestions LiveData and is also passed to the layout binding.
    private val searchViewModel by lazy {
        ViewModelProvider(this, ReflectiveViewModelFactory()).get(WordSearchViewModel::class.java)
    }

    // Scoped to the host activity, so other fragments in that activity share this instance; it
    // supplies the chinese flag and the search events.
    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }

    private var mArray: Array<String>? = null
    private var mKeyword: String? = null
    private var mPos: Int = 0

    private val mSuggListAdapter by lazy {
        SuggestListAdapter()
    }

    override fun loadData5() {
        mKeyword = arguments?.getString("arg_search_text")
        // Missing arguments and a missing key both give position 0, which selects the first tag.
        mPos = arguments?.getInt("arg_position") ?: 0

        if(!mKeyword.isNullOrEmpty()){
            showTagHome(mKeyword, sharedViewModel.chineseSelected.value ?: false)
        }

        searchViewModel.suggestions.observe(viewLifecycleOwner) {
            // Null or empty results are ignored, so the list keeps its previous contents instead
            // of clearing.
            if (!it.isNullOrEmpty()) {
                mSuggListAdapter.setNewData(it)
                recycle_view.scrollToPosition(0)
            }
        }

        sharedViewModel.events.observe(viewLifecycleOwner) { e ->
            mKeyword = e.query
            showTagHome(e.query, e.chinese)
        }

        mSuggListAdapter.setOnItemClickListener(SuggestItemClickListener(this))
    }

    override fun bindViews() {
        no_correlation.text = getString(R.string.no_correlation)
        recycle_view.layoutManager = LinearLayoutManager(context)
        // Every scroll state change, settling included, asks the host activity to save the input
        // history; hosts other than WordSearchV5Activity are skipped.
        recycle_view.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (activity as? WordSearchV5Activity)?.onSaveInputHistory()
            }
        })
    }

    override fun getBindingConfig(): BindingConfig?{
        return BindingConfig(R.layout.fragment_recycler, searchViewModel).apply {
            addBindingParam(2, mSuggListAdapter)
        }
    }

    fun showTagHome(key: String?, chinese: Boolean) {
        // The key is stored before any early return, so mKeyword holds the latest key even when
        // nothing is fetched.
        mKeyword = key
        mArray = if (chinese) resources.getStringArray(R.array.sugg_tag_list_chinese) else resources.getStringArray(R.array.sugg_tag_list_foreign)

        if(mArray?.isNotEmpty() == true) {
            // A position past the end of the tag list, for example mPos 3 with three tags, returns
            // without fetching and without showing the empty message.
            if (mPos >= (mArray?.size ?: 0)) return
            val cacheKey = WelderexAppResApi.getArrayIdByName(mArray?.get(mPos))
            // A tag name with no matching array resource leaves mHandleArray null, and that stops
            // both fetch branches below.
            val mHandleArray = if (cacheKey != null) { resources.getStringArray(cacheKey) } else { null }

            // When chinese is true but support_search_chinese is off, the foreign branch below
            // does not run either, so nothing is fetched.
            if (chinese && resources.getBoolean(R.bool.support_search_chinese)) {
                if (key == null || mHandleArray == null) return

                if (mPos >= (mArray?.size ?: 0)) return
                searchViewModel.fetchSuggestions(key, mArray?.get(mPos).toString(), true, mHandleArray)
                return
            }

            if (!chinese && resources.getBoolean(R.bool.support_search_foreign)) {
                if (key == null || mHandleArray == null) return
                searchViewModel.fetchSuggestions(key, mArray?.get(mPos).toString(),false, mHandleArray)
            }
            return
        }

        // Reached only when the selected tag array is empty.
        recycle_view.visibility = View.GONE
        no_correlation.visibility = View.VISIBLE
    }

    fun openWordDetail(uwid: String?, fullText:String){
        WelderexAppKeyboardApi.hideKeyboard(activity?.window?.currentFocus)
        val bundle = bundleOf(
            "arg_uwid" to uwid,
            "arg_fulltext" to fullText
        )

        findNavController().navigateSafely(
            R.id.action_suggestionV5Fragment_to_wordDetailV5Fragment,
            bundle)
    }
}
