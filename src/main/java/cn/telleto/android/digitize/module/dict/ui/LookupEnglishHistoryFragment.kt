/*
 * Shows the English lookup history list and keeps each row's collected state in step with the
 * collection database. bindViews builds the adapter, the empty view and the click handlers once.
 * loadData4 runs on every resume and after each delete; it fetches the history words and the
 * collected word list off the main thread and pushes both into the adapter. The history field is
 * shared state: loadData4 replaces it, the collect handler reads it to choose between a direct add
 * and a picker dialog, and updateHistoryWord edits it after a change.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.dict.adapter.LookupEnglishHistoryAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.base.AppBaseDialogFragment
import com.welderex.log.api.WelderexLogApi
import welderex.hub.LookupHistorySignOnAction
import welderex.hub.LookupHistoryToolbarClickListener
import welderex.hub.HistoryBackClickListener
import welderex.hub.DialogHelper
import welderex.hub.LookupHistoryAction
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.SearchSuggestViewModel
import welderex.hub.WordListRequest
import kotlinx.android.synthetic.main.layout_list_empty.view.*
import kotlinx.android.synthetic.main.lookup_history_fragment.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 英文查询历史列表，可收藏、打开或删除单词.
 * */
class LookupEnglishHistoryFragment : BaseFragment() {

    private var adapter: LookupEnglishHistoryAdapter? = null
    /**
     * Holds the list returned by getAllCollectionWordUwids(1), not the history rows, and stays
     * null until the first load completes.
     */
    private var history: MutableList<String>? = null

    /**
     * Scoped to this fragment, so it is a separate instance from the one the host activity
     * creates; it is handed to the adapter in bindViews.
     */
    private val viewModel: SearchSuggestViewModel by lazy {
        val f = ReflectiveViewModelFactory()
        ViewModelProvider(this, f)[SearchSuggestViewModel::class.java]
    }

    fun loadData4() {
        WelderexLogApi.info(logTag, "getData() gtype = ${viewModel.gtype}")
        // Clearing first drops stale collected entries while the new data loads; the field is
        // later replaced by a new list rather than refilled.
        history?.clear()
        launch(Dispatchers.Main) {
            val message: String = getString(R.string.loading)
            showLoadingDialogWithMessage(message, true)
            // Both queries run on the IO dispatcher one after the other, each awaited before the
            // next, so the adapter update below sees both results.
            val data = async(Dispatchers.IO) {
                WordListRequest.getHistoryWords(0, 200, "8027")
            }.await()
            
          history = async(Dispatchers.IO) {
                DBCollectionApi.getAllCollectionWordUwids(1) as MutableList<String>
            }.await()
            
          adapter?.run {
                val x: MutableList<String>? = history

                // The adapter's collectedWords is emptied and refilled rather than pointed at
                // history; for example, a history of [a, b] copies a and b in, while a null or
                // empty history leaves it empty.
                if (collectedWords.isNullOrEmpty()) {
                    collectedWords = ArrayList()
                } else {
                    (collectedWords)?.clear()
                }

                if (!x.isNullOrEmpty()) {
                    (collectedWords)?.addAll(x)
                }

                setNewData(data)
            }
            
          // The edit button shows only when the load returned words; a null or empty result hides
          // it.
          if (!data.isNullOrEmpty()) {
                updateToolbar(true)
            } else {
                updateToolbar(false)
            }
            notifyHostActivity()
        }
    }

    override fun getLayoutResId(): Int = R.layout.lookup_history_fragment

    override fun bindViews() {
        updateToolbar(true)

      // The adapter is created at each view binding, and every click lambda below calls back into
      // this fragment.
      adapter = LookupEnglishHistoryAdapter(viewModel, "main_fragment")
        content_rv.adapter = adapter
        content_rv.layoutManager = LinearLayoutManager(context)
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_list_empty, content_rv, false)
        emptyView.iv_empty.setImageResource(R.drawable.ic_history_search)

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          ).apply {
            // Margins and padding are in pixels and push the empty icon and text down from the top
            // of the list.
            setMargins(0, 200, 0, 0)
        }
        emptyView.iv_empty.layoutParams = params
        emptyView.tv_empty.setText(R.string.no_history)
        emptyView.tv_empty.setPadding(0, 50, 0, 0)
        adapter?.emptyView = emptyView

      adapter?.onCollectClick = { word ->
            when {
                !word.isNullOrEmpty() -> {
                    // Collecting needs a signed-in account; otherwise a dialog offers sign-on
                    // through LookupHistorySignOnAction and nothing is added.
                    if (!WelderexAppAccountApi.isLogin()) {
                        DialogHelper.DialogFactory.showCommonDialog(context,
                            R.string.add_collection_after_sign_on,
                            R.string.sign_on_now,
                            LookupHistorySignOnAction(this))
                    }
                    else {
                        var inCollection: Boolean?
                        var defaultCollectionFid: Int
                        inCollection = history?.contains(word)
                        //加入收藏
                        defaultCollectionFid = DBCollectionApi.getDefaultCollectionFid(1)

                      // Adds straight to the default collection only when history lacks the word
                      // and the default id is not 99999. A null history gives null here and falls
                      // through to the picker dialog, as does a word already in history.
                      if (inCollection == false && defaultCollectionFid != 99999) {
                            DBCollectionApi.addCollectionWord(1, 
                                defaultCollectionFid, 
                                word
                              )
                            // Keeps the local list and the adapter in line with the database after
                            // the direct add.
                            updateHistoryWord(word)
                        }
                        else {
                            //显示弹窗,选择加入哪个单词本
                            val mDialog: AppBaseDialogFragment? = DialogHelper.DialogFactory.showAddCollection(activity, 1, word)
                            // The picker's outcome is handled when the dialog closes, through
                            // LookupHistoryAction with this fragment and the word.
                            mDialog?.dismissCallback = LookupHistoryAction(this, word)
                        }
                    }
                }
            }
        }

      adapter?.onWordClick = {
            openWord(it)
        }
        
      // A null or empty word only shows the failure toast; otherwise the word is deleted, the list
      // is reloaded and the other screens are told to refresh.
      adapter?.onDeleteClick = { word ->
            when {
                !word.isNullOrEmpty() -> {
                    if(word.isNotEmpty()){
                        WordListRequest.deleteHistoryWord(word)
                    }
                    // The reload runs in a coroutine, so the success toast appears before the new
                    // list arrives.
                    loadData4()
                    showToast(getString(R.string.delete_success))

                  //通知主页与联想页刷新
                    val state = HashMap<String, Boolean>()
                    state["home_main_activity"] = true
                    state["suggestion_activity"] = true
                    // Both keys are set true so the home and suggestion screens each refresh their
                    // history; the safe calls skip posting when appRegistry or its LiveData is
                    // null.
                    appRegistry?.historyWordLiveData?.postValue(state)
                }
                else -> {
                  showToast(getString(R.string.delete_fail))
                }
            }
        }
    }

    override fun loadData5() {}

    /**
     * Called from bindViews and after every load; the click listeners are set again each time,
     * replacing the previous ones.
     */
    private fun updateToolbar(right1Visible: Boolean) {
        tv_toolbar_title.text = getString(R.string.search_history_english)
        iv_back.visibility = View.VISIBLE
        tv_toolbar_left1.visibility = View.GONE
        if (right1Visible) {
            tv_toolbar_right1.visibility = View.VISIBLE
            tv_toolbar_right1.text = getString(R.string.title_edit)
        } else {
            tv_toolbar_right1.visibility = View.GONE
        }
        iv_back.setOnClickListener(HistoryBackClickListener(this))
        tv_toolbar_right1.setOnClickListener(LookupHistoryToolbarClickListener(this, 1))
    }
    
    /**
     * Reconciles the local collected list with the database for one word. It adds the word when
     * the database has it and the list lacks it, removes it in the opposite case, and refreshes
     * the adapter only after a change. It does nothing while history is null.
     */
    fun updateHistoryWord(word: String) {
        //更新本地词条收藏状态
        if (DBCollectionApi.isWordInCollection(word)) {
            if (history != null) {
                if (history?.contains(word) == false) {
                    history?.add(word)
                    adapter?.setHistoryList(history)
                }
            }
        } else {
            if (history != null) {
                if (history?.contains(word) == true) {
                    history?.remove(word)
                    adapter?.setHistoryList(history)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume so collection changes made elsewhere show up; the host activity's
        // onResume also calls loadData4, so one resume may load twice.
        loadData4()
    }
}
