/*
 * Shows the English lookup history in edit mode, where the user selects entries and deletes them.
 * initData binds the RecyclerView and loads up to 200 entries on an IO dispatcher, then posts them
 * to the view model's history LiveData. The observer registered in onCreateView resets the
 * adapter's selection and redraws on each new list. The right toolbar button's label doubles as
 * the select-all state, and delete gathers the entries marked true before asking for confirmation
 * through DeleteConfirmCallback.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.dict.adapter.LookupEnglishHistoryAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DeleteConfirmCallback
import welderex.hub.DialogHelper
import welderex.hub.LookupHistoryStore
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.SearchSuggestViewModel
import kotlinx.android.synthetic.main.lookup_history_fragment.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LookupEnglishHistoryEditFragment : BaseFragment(), View.OnClickListener {
    /**
     * Created on first access through ReflectiveViewModelFactory and scoped to this fragment; its
     * history LiveData is both where loads are posted and what the list observes.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ReflectiveViewModelFactory()).get(SearchSuggestViewModel::class.java)
    }

    /**
     * Built lazily so it can share viewModel; the onClearAll action is given both this fragment
     * and the adapter itself.
     */
    private val adapter by lazy {
        LookupEnglishHistoryAdapter(viewModel, "edit_fragment").apply {
            onClearAll = SelectAllToggleAction(this@LookupEnglishHistoryEditFragment, this)
        }
    }

    /** The edit list's adapter under the name the history observer uses. */
    val editAdapter: LookupEnglishHistoryAdapter get() = adapter

    override fun getLayoutResId(): Int {
        return R.layout.lookup_history_fragment
    }

    override fun bindViews() {
        // Edit mode opens with nothing selected, so the right button starts out offering select
        // all.
        showEditToolbar(getString(R.string.select_all))
    }

    override fun initData() {
        content_rv.adapter = adapter
        content_rv.layoutManager = LinearLayoutManager(context)
        // Runs after the adapter is attached, so the list posted by getData has somewhere to be
        // shown.
        getData()
    }

    private fun getData() {
        // While the fragment is not visible nothing is loaded or posted, and the list keeps
        // whatever it showed before.
        if (!isVisible) {
            return
        }
        WelderexLogApi.info(logTag(), "getData() gtype = ${viewModel.gtype}")
        launch(Dispatchers.Main) {
            // Load the first 200 history entries off the main thread
            val list = async(Dispatchers.IO) {
                LookupHistoryStore.getHistoryWords(0, 200, "8027")
            }.await()
            // postValue hands the list to the observer set up in onCreateView, which then rebuilds
            // the adapter.
            viewModel.history.postValue(list)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Tied to viewLifecycleOwner, so updates stop once this fragment's view is destroyed.
        viewModel.history.observe(viewLifecycleOwner, Observer { datas ->
            var editStatusDatas = adapter.selectedWords
            // Each new list drops the old selection: a missing or empty map is replaced with a new
            // one, and a non-empty map is cleared in place.
            if (editStatusDatas == null || editStatusDatas.isEmpty()) {
                adapter.selectedWords = HashMap()
            } else {
                adapter.selectedWords?.clear()
            }
            adapter.setNewData(datas)
            adapter.notifyDataSetChanged()

        })
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    internal fun showEditToolbar(showRight: String) {
        tv_toolbar_title.text = getString(R.string.search_history_english)
        iv_back.visibility = View.GONE
        tv_toolbar_left1.setVisibility(View.VISIBLE)
        tv_toolbar_left1.text = getString(R.string.title_cancel)

        tv_toolbar_right1.setVisibility(View.VISIBLE)
        tv_toolbar_right1.text = showRight

        tv_toolbar_right2.setVisibility(View.VISIBLE)
        tv_toolbar_right2.text = getString(R.string.title_delete)
        tv_toolbar_right2.setTextColor(resolveColor(R.color.theme_color))

        tv_toolbar_left1.setOnClickListener(this)
        tv_toolbar_right1.setOnClickListener(this)
        tv_toolbar_right2.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_toolbar_left1 -> {
                (activity as LookupHistoryActivity).showHistoryFragment()
            }
            R.id.tv_toolbar_right1 -> {
                // The label is the only record of the select-all state, so the branch is chosen by
                // comparing it with the select_all string.
                if (tv_toolbar_right1.text == getString(R.string.select_all)) {
                    var newWords = HashMap<String, Boolean>()
                    adapter.data.forEach { highLight ->
                        newWords.put(highLight, true)
                    }
                    adapter.selectedWords = newWords
                    adapter.notifyDataSetChanged()
                    showEditToolbar(getString(R.string.cancel_select_all))
                } else {
                    // Keeps every entry as a key but marks it false, so a later delete finds
                    // nothing selected.
                    var newWords = HashMap<String, Boolean>()
                    adapter.data.forEach {
                        it?.let {
                            newWords.put(it, false)
                        }
                    }
                    adapter.selectedWords = newWords
                    adapter.notifyDataSetChanged()
                    showEditToolbar(getString(R.string.select_all))
                }
            }
            R.id.tv_toolbar_right2 -> {
                var deleteWords = mutableListOf<String>()
                adapter.selectedWords?.let { selectWords ->
                    var deleteNumrs = 0
                    // Only true values count; for example {a=true, b=false, c=true} gives
                    // deleteNumrs 2 and deleteWords [a, c].
                    selectWords.forEach {
                        if (it.value) {
                            deleteNumrs++
                            deleteWords.add(it.key)
                        }
                    }
                    if (deleteNumrs != 0) {
                        DialogHelper.showCommonDialog(context, R.string.is_delete_search_history, R.string.title_confirm, DeleteConfirmCallback(deleteWords, this))
                        // Returning here skips the hint toast; removing the entries is left to
                        // DeleteConfirmCallback.
                        return
                    }
                }
                // Reached when selectedWords is null or none of its values is true.
                showToast(getString(R.string.delete_history_hint))
            }

        }
    }
}
