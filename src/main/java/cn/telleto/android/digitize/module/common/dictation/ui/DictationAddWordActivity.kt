/*
 * Screen for searching dictation words and toggling them in or out of a lesson's word list.
 * initData points the shared view model at the lesson ids from the intent extras, starts loading
 * the word list on the IO dispatcher, and wires the adapter to look up and toggle words. initViews
 * connects the query field so that each edit or search action asks the view model for suggestions.
 * The suggestions LiveData then switches the tip text depending on whether any results came back,
 * and tapping the tip opens the custom-word screen with the same two ids.
 */
package cn.telleto.android.digitize.module.common.dictation.ui

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.ActivityDictationAddWordBinding
import cn.telleto.android.digitize.module.base.BaseBindingActivity
import cn.telleto.android.digitize.module.common.dictation.adapter.DictationAddWordAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BindingConfig
import welderex.hub.ClickDispatcher
import welderex.hub.DictationSyncStore
import welderex.hub.LoadWordListCoroutine
import welderex.hub.SearchSuggestViewModel
import welderex.hub.WordAddClickListener
import welderex.hub.setOnSingleClickListener
import welderex.hub.setThrottledClickListener
import welderex.hub.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DictationAddWordActivity : BaseBindingActivity() {
 private var addWordBinding: ActivityDictationAddWordBinding? = null

 @Suppress("UNCHECKED_CAST")
 override fun initData() {
  val viewModel = dictationViewModel
  val currentLessonId = lessonId
  val currentParentLessonId = parentLessonId
  // The parent lesson id goes into pendingQuery and the lesson id into cachedQuery, and the click
  // listener below reads them back in the order cachedQuery, pendingQuery.
  viewModel.pendingQuery = currentParentLessonId
  viewModel.cachedQuery = currentLessonId
  // The loading job object is itself the coroutine body
  viewModel.viewModelScope.launch(
   Dispatchers.IO,
   block = { LoadWordListCoroutine(viewModel, currentLessonId.orEmpty(), currentParentLessonId.orEmpty()).loadWordList() }
  )

  // The adapter resolves each uwid through the view model rather than holding word data itself.
  wordAdapter.wordLookup = {
   dictationViewModel.getDictWordByUwid(it)
  }

  // A click toggles the word: selectedUwids decides whether it is removed or added, and the store
  // is written before the local set changes.
  wordAdapter.wordClickListener = {
   if(wordAdapter.selectedUwids.contains(it.uwid)) {
    DictationSyncStore.deleteDictationWordRecord2(
     dictationViewModel.cachedQuery,
     dictationViewModel.pendingQuery,
     it.uwid
    )
    wordAdapter.selectedUwids.remove(it.uwid)
   } else {
    DictationSyncStore.updateDictationWordRecord2(
     dictationViewModel.cachedQuery,
     dictationViewModel.pendingQuery,
     it.uwid
    )
    wordAdapter.selectedUwids.add(it.uwid)
   }
  }

  wordAdapter.setOnItemChildClickListener(WordAddClickListener(this))

  // An empty suggestion list shows the empty-result tip string, and a non-empty list shows the
  // normal tip; the observer is bound to this activity's lifecycle.
  dictationViewModel.suggestions.observe(this) {
   addWordBinding?.tvDictationAddWordTips?.text = WelderexAppStringApi.text2Html(
    getString(if (it.isNotEmpty()) R.string.dictation_add_word_tips else R.string.dictation_add_word_empty_tips)
   )
  }
 }

 override fun initViews() {
  // If the binding is not of the expected type, every listener below is skipped.
  addWordBinding = dataBinding as? ActivityDictationAddWordBinding
  if (addWordBinding == null) return

  addWordBinding?.ivBack?.setOnClickListener(ClickDispatcher(this, 0))

  // Repeated taps within 300 ms are throttled, so at most one custom-word screen opens per burst.
  addWordBinding?.tvDictationAddWordTips?.setThrottledClickListener(300L) {
   val intent = Intent(this@DictationAddWordActivity, DictationAddCustomWordActivity::class.java)
   // These extra keys match the ones read lazily into parentLessonId and lessonId.
   intent.putExtra("extra_parent_lesson_id", parentLessonId)
   intent.putExtra("extra_lesson_id", lessonId)
   startActivity(intent)
  }
  addWordBinding?.tvDictationAddWordTips?.text = WelderexAppStringApi.text2Html(
   getString(R.string.dictation_add_word_tips)
  )

  addWordBinding?.editDictationQuery?.addTextChangedListener(object : TextWatcher {
   override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

   override fun afterTextChanged(text: Editable?) {
    // The tip is visible only while the query has text, and the clear button below follows the
    // same rule.
    addWordBinding?.tvDictationAddWordTips?.setVisible(!(text.isNullOrEmpty()))
    // A null Editable is sent as an empty query.
    dictationViewModel.requestSuggestions(text?.toString() ?: "")
    addWordBinding?.ivInputDel?.visibility = if(text.isNullOrEmpty()) View.GONE else View.VISIBLE
   }

   override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  })
  addWordBinding?.editDictationQuery?.setOnEditorActionListener(object : TextView.OnEditorActionListener{
   override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    WelderexLogApi.error(getLogTag(), "onEditorAction() actionId=$actionId")
    // Only the search action is consumed; any other action returns false and falls back to default
    // editor handling.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
     WelderexAppKeyboardApi.hideKeyboard(addWordBinding?.editDictationQuery)
     dictationViewModel.requestSuggestions(addWordBinding?.editDictationQuery?.editableText?.toString() ?: "")
     return true
    }
    return false
   }
  })
  addWordBinding?.rvCourse?.addOnScrollListener(object : RecyclerView.OnScrollListener(){
   override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
   }

   override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    super.onScrollStateChanged(recyclerView, newState)
    // Once the user starts dragging the list, the keyboard is hidden so it does not cover the
    // results.
    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
     WelderexAppKeyboardApi.hideKeyboard(addWordBinding?.editDictationQuery)
    }
   }
  })

  addWordBinding?.ivInputDel?.setOnSingleClickListener {
   // Clearing the text fires afterTextChanged, which hides the clear button and tip and requests
   // suggestions for "".
   addWordBinding?.editDictationQuery?.setText("")
  }

  // Waits 200 ms on the main dispatcher before showing the keyboard on the query field.
  launch(Dispatchers.Main) {
   delay(200)
   WelderexAppKeyboardApi.showKeyboard(addWordBinding?.editDictationQuery)
  }
 }

 override fun getBindingConfig(): BindingConfig? {
  val config = BindingConfig(R.layout.activity_dictation_add_word, dictationViewModel)
  // The adapter is added as an extra binding parameter next to the view model.
  config.addBindingParam(2, wordAdapter)
  return config
 }

 /**
  * Both ids are null when the extra is missing; the load call turns null into an empty string.
  */
 private val lessonId: String? by lazy { intent.getStringExtra("extra_lesson_id") }
 private val parentLessonId: String? by lazy { intent.getStringExtra("extra_parent_lesson_id") }

 /**
  * The view model is created on first access, which happens in whichever of initData or
  * getBindingConfig runs first.
  */
 val dictationViewModel: SearchSuggestViewModel by lazy {
  getViewModel(SearchSuggestViewModel::class.java)
 }
 val wordAdapter by lazy { DictationAddWordAdapter() }
}
