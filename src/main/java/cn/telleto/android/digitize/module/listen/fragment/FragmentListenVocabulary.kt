package cn.telleto.android.digitize.module.listen.fragment

import android.content.Intent
import android.view.View

import androidx.compose.runtime.Composable

import cn.telleto.android.digitize.base.compose.BaseVMComposeFragment
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity
import cn.telleto.android.digitize.pojo.ReadMaterialInfo

import welderex.hub.ClipTextFilter
import welderex.hub.ListenSixResultShower
import welderex.hub.ListenVocabularyScreen
import welderex.hub.ReadViewModel

class FragmentListenVocabulary : BaseVMComposeFragment<BaseViewModel>(){
    val vocabularyViewModel: ReadViewModel by lazy {
        getActivityViewModel(ReadViewModel::class.java)
    }

    fun observeViewModel() {
    }

    override fun loadData() {
    }

    override fun bindViews() {
    }
    val viewCache: LinkedHashMap<Int, View> = LinkedHashMap()

    /**
     * Memoizes view lookups by id. A miss, or a call before the fragment's view exists, returns
     * null and caches nothing, so a later call looks again.
     */
    fun getCachedView(id: Int): View? {
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onDestroyView() {
        viewCache.clear()
        super.onDestroyView()
    }

    @Composable
    override fun Content() {


        // A vocabulary click has three outcomes. With no uwid, the cleaned word text is searched.
        // With a parent uwid, the parent's list opens with this item selected. Otherwise, the
        // item's own uwid opens with no child selected.
        ListenVocabularyScreen(this,
            vocabularyViewModel,
            { performAction { vocabularyViewModel.submitReadResult(ListenSixResultShower(this)) } })
        { item: ReadMaterialInfo.ReadVocabularyInfo ->
            //when click vocabulary item
            when {
                //no uwid
                item.uwid.isNullOrEmpty() -> {
                    //search the word
                    val word = ClipTextFilter.cleanClipText(item.word)
                    val intent = Intent(context, WordSearchActivity::class.java)
                    intent.putExtra("extra_search_key", word)
                    startActivity(intent)
                }
                //item has parent
                !item.parentUwid.isNullOrEmpty() -> {
                    //search siblings
                    openSubVocabularyActivity(item.parentUwid, item.uwid)
                }
                //search children
                else -> {
                    openSubVocabularyActivity(item.uwid, null)
                }
            }

        }
    }

    /** Saves the task's result and shows the result dialog, as the screen's commit button does. */
    fun saveRecordAndCommit() = vocabularyViewModel.submitReadResult(ListenSixResultShower(this))

    /** Continue on the result dialog: the host screen closes, as in the other listening tasks. */
    fun onStartTraining() {
        activity?.finish()
    }

    companion object {
        /** Read (to no effect) by the result dialog's continue action. */
        const val DUMMY_INDEX = 0
    }

    /** Opens the word list of [uwid] in the content page, with [childUwid] (if any) selected. */
    fun openSubVocabularyActivity(uwid: String?, childUwid: String?) {
        val intent = Intent(context, FuluContentWebActivity::class.java)
        intent.putExtra("extra_word_uwid", uwid)
        intent.putExtra("extra_word_auto_uwid", childUwid)
        startActivity(intent)
    }
}
