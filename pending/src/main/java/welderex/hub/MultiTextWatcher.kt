/*
 * Reacts to edits in several unrelated text fields through one TextWatcher, picking behaviour from
 * the integer mode given at construction and treating target as that mode's screen, dialog or
 * callback. onTextChanged mostly toggles clear icons and clamps or forwards input. The default
 * branch drives the search pad, enforcing a weighted character limit and switching between history
 * and suggestion layouts. afterTextChanged filters lists: school names in mode 1, dictation
 * suggestions in mode 2 and grouped discrimination entries in mode 3. Modes 0 and 9 act only in
 * onTextChanged, while modes 2 and 3 act only in afterTextChanged.
 */
package welderex.hub

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View

import cn.telleto.android.digitize.databinding.ActivityWordDiscriminationBinding
import cn.telleto.android.digitize.databinding.FragmentSearchPadBinding
import cn.telleto.android.digitize.memorize.vm.BookPlanViewModel
import cn.telleto.android.digitize.module.common.dictation.ui.DictationAddWordActivity
import cn.telleto.android.digitize.module.dict.ui.WordSearchPadFragment
import cn.telleto.android.digitize.module.memorize.ui.BookPlanEditDialog
import cn.telleto.android.digitize.module.sceneimage.ui.DiscriminationListFragment
import cn.telleto.android.digitize.pojo.WordDiscriminationHeaderInfo
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.account.ui.DialogSchoolFinder
import com.welderex.account.ui.WelderexBindEmailActivity
import com.welderex.account.ui.WelderexForgetPasswordActivity
import com.welderex.account.ui.WelderexSetUserNameActivity
import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.account.ui.WelderexSignUpActivity
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi

import java.io.File
import java.util.ArrayList

/**
 * target is cast per mode with no type check, so pairing a mode with the wrong target object
 * throws ClassCastException on the first edit.
 */
class MultiTextWatcher(val target: Any?, val mode: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Any mode other than 0 to 9 falls into the default branch and expects a
     * WordSearchPadFragment.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (this.mode) {
            0 -> {
                val dialog: BookPlanEditDialog = this.target as BookPlanEditDialog
                val text = s?.toString() ?: ""
                // Empty or non-numeric text becomes 0.
                val value1 = text.toIntOrNull() ?: 0
                val viewModel2: BookPlanViewModel =
                    dialog.viewModel as BookPlanViewModel
                val bookType: Int = dialog.bookType
                // Caps the number at bookType, e.g. typing "25" with bookType 20 posts "20", while
                // "12" posts "12".
                val value2: Int = if (value1 < bookType) value1 else bookType
                // postValue is used, so the LiveData update is delivered on the main thread later
                // rather than immediately.
                viewModel2.UnitByDayLiveData.postValue(value2.toString())
            }

            1 -> {
                val binding: SchoolFinderBinding =
                    (this.target as DialogSchoolFinder).binding!! as SchoolFinderBinding
                // emptyView is shown while there is query text and hidden when the field is
                // cleared.
                val visibility = if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
                binding.emptyView.visibility = visibility
            }

            2 -> {
            }

            3 -> {
            }

            // Modes 4 to 8 share one rule: the screen's clear icon is visible only while its field
            // holds at least one character.
            4 -> {
                ((this.target as WelderexBindEmailActivity).binding() as BindEmailBinding).ivClear.visibility =
                    if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
            }

            5 -> {
                ((this.target as WelderexForgetPasswordActivity).binding() as ActivityForgetPasswordBinding).inputLayout.ivClear.visibility =
                    if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
            }

            6 -> {
                ((this.target as WelderexSetUserNameActivity).binding() as SetUserNameBinding).ivClear.visibility =
                    if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
            }

            7 -> {
                ((this.target as WelderexSignOnActivity).binding() as SignOnBinding).inputLayout.ivClearInput.visibility =
                    if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
            }

            8 -> {
                ((this.target as WelderexSignUpActivity).binding() as SignUpBinding).inputLayout.ivInputDel.visibility =
                    if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
            }

            9 -> {
                // Mode 9 hands the whole text, lowercased, to the function passed as target.
                val input: String = s.toString().lowercase()
                val block = this.target as (String) -> Unit
                block(input)
            }
            else -> {
                val fragment: WordSearchPadFragment  = this.target as WordSearchPadFragment
                val input = s?.toString() ?: ""
                WelderexLogApi.info(fragment.logTag(), "onTextChanged() input=$input")
                // Trimming means whitespace-only input is handled like an empty field and brings
                // back the history list.
                val textInput = input.trim()
                if (textInput.isNullOrEmpty()) {
                    fragment.replaceFragment(R.id.list_content, fragment.historyFragment.value)
                    fragment.searchText = ""
                    (fragment.dataBinding() as FragmentSearchPadBinding).searchView.isEnabled = true
                    (fragment.dataBinding() as FragmentSearchPadBinding).keyboardContent.setVisibleOrGone(true)
                    (fragment.dataBinding() as FragmentSearchPadBinding).ivInputDel.setVisibleOrGone(false)
                    (fragment.dataBinding() as FragmentSearchPadBinding).contentTranslationActions.setVisibleOrGone(false)
                    (fragment.dataBinding() as FragmentSearchPadBinding).ivSentenceTts.setVisibleOrGone(false)
                    fragment.stopPlayback()
                } else {
                    (fragment.dataBinding() as FragmentSearchPadBinding).ivInputDel.setVisibleOrGone(true)
                    // Counting and truncation run on the normalized text, so the index and the
                    // text written back to searchView refer to it rather than to the raw input.
                    val inputText: String = StringUtils3.normalize(input)
                    fragment.sentenceCount = 0
                    // Letters and digits count 1, Han characters count 6, up to 360 in total.
                    if (inputText.isNotEmpty()) {
                        // Characters that are neither letters, digits nor Han, such as spaces and
                        // punctuation, add nothing to the count.
                        for (index in inputText.indices) {
                            val ch = inputText[index]
                            if (WelderexAppStringApi.isEnglishLetter(ch) || ch.isDigit()) {
                                fragment.sentenceCount += 1
                                WelderexLogApi.debug(fragment.logTag(),"isInputCharactersOverLimit() char=${ch} searchInputCharLength=${fragment.sentenceCount}")
                                // E.g. 60 Han characters reach exactly 360; one more letter makes
                                // 361, so the field is cut back to the first 60 characters and the
                                // cursor is placed at their end.
                                if (fragment.sentenceCount > 360) {
                                    (fragment.dataBinding() as FragmentSearchPadBinding).searchView.setText(inputText.substring(0, index))
                                    (fragment.dataBinding() as FragmentSearchPadBinding).searchView.setSelection(index)
                                    // Takes back the character that overflowed, so sentenceCount
                                    // again holds the weight of the text kept, which is at most
                                    // 360.
                                    fragment.sentenceCount -= 1
                                    return
                                }
                            } else if (ch.toString().matches(Regex("\\p{Script=Han}"))) {
                                fragment.sentenceCount += 6
                                WelderexLogApi.debug(fragment.logTag(),"isInputCharactersOverLimit() char=${ch} statisticalLength=${fragment.sentenceCount}")
                                if (fragment.sentenceCount > 360) {
                                    (fragment.dataBinding() as FragmentSearchPadBinding).searchView.setText(inputText.substring(0, index))
                                    (fragment.dataBinding() as FragmentSearchPadBinding).searchView.setSelection(index)
                                    fragment.sentenceCount -= 6
                                    return
                                }
                            }
                        }
                    }
                    WelderexLogApi.error(fragment.logTag(),"isInputCharactersOverLimit() statisticalLength=${fragment.sentenceCount}")
                    // The layout below is refreshed only when the text differs from the stored
                    // searchText, so repeated callbacks with the same text skip the suggestion
                    // reload.
                    if (textInput != fragment.searchText) {
                        fragment.searchText = input
                        // isSearchableText chooses between the sentence layout (translation
                        // actions, sentence delete icon, counter) and the plain word layout with
                        // only ivInputDel.
                        val showTranslationAi = fragment.wordSearchViewModel.value.isSearchableText(fragment.searchText)
                        (fragment.dataBinding() as FragmentSearchPadBinding).contentTranslationActions.setVisibleOrGone(showTranslationAi)
                        (fragment.dataBinding() as FragmentSearchPadBinding).ivInputDel.setVisibleOrGone(fragment.searchText.isNotEmpty() && !showTranslationAi)
                        (fragment.dataBinding() as FragmentSearchPadBinding).ivInputSentenceDel.setVisibleOrGone(showTranslationAi)
                        // Ensures at most one of the two delete icons is visible once the sentence
                        // layout is showing.
                        if ((fragment.dataBinding() as FragmentSearchPadBinding).ivInputSentenceDel.isVisible) {
                            (fragment.dataBinding() as FragmentSearchPadBinding).ivInputDel.setVisibleOrGone(false)
                        }
                        (fragment.dataBinding() as FragmentSearchPadBinding).tvSentenceCountIndicator.setVisibleOrGone(showTranslationAi)
                        (fragment.dataBinding() as FragmentSearchPadBinding).btnShowTranslation.setVisibleOrGone(showTranslationAi)
                        (fragment.dataBinding() as FragmentSearchPadBinding).btnShowTranslation.setText(R.string.action_translation_lexical_analysis)
                        (fragment.dataBinding() as FragmentSearchPadBinding).ivTranslationAi.setVisibleOrGone(showTranslationAi)
                        (fragment.dataBinding() as FragmentSearchPadBinding).tvSentenceCountIndicator.setText("${fragment.sentenceCount}${File.separator}360${fragment.getString(R.string.prompt_character)}")
                        // Suggestions are requested with the untrimmed input.
                        fragment.showSuggestionFragment(input)
                    }
                }
            }
        }
    }
    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty string here, but modes 1 and 2 also test s directly.
        val input: String = s?.toString() ?: ""
        when (this.mode) {
            0 -> {
            }

            1 -> {
                val finder: DialogSchoolFinder = this.target as DialogSchoolFinder
                if (s == null || s.isEmpty()) {
                    // Clearing the query restores the full schoolNames list as the adapter items.
                    finder.adapter?.items = finder.schoolNames
                    finder.adapter?.notifyDataSetChanged()
                } else {
                    val key = s.toString()
                    val suggestions = ArrayList<CharSequence>()
                    finder.schoolNames?.let { names ->
                        for (name in names) {
                            // Only names containing the query as a case-sensitive substring are
                            // kept, in their original order.
                            if (name.indexOf(key) != -1) {
                                val v = SpannableString(name)
                                val color = ForegroundColorSpan(Color.parseColor("#444444"))
                                // The first match is coloured, e.g. key "ab" in "Grab Hall"
                                // colours characters 2 to 4.
                                val index = name.indexOf(key)
                                v.setSpan(color, index, index + key.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                suggestions.add(v)
                            }
                        }
                    }
                    // When schoolNames is null the adapter receives an empty list.
                    finder.adapter?.items = suggestions
                    finder.adapter?.notifyDataSetChanged()
                }
            }
            2 -> {
                val activity = this.target as DictationAddWordActivity
                val tips = activity.binding2?.tvDictationAddWordTips
                tips?.setVisibleOrGone(input.isNotEmpty())
                // Suggestions are requested on every change, including when the field becomes
                // empty.
                activity.viewModel.requestSuggestions(input)
                val delete = activity.binding2?.ivInputDel
                delete?.visibility = if (s?.toString()?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }
            3 -> {
                val fragment: DiscriminationListFragment = this.target as DiscriminationListFragment
                // Matching ignores case because the query is lowercased here and each entry's text
                // is lowercased before the contains check.
                val input = s?.toString()?.lowercase() ?: ""
                if (input.isEmpty()) {
                    fragment.viewModel().clearResults()
                } else {
                    val multiItems = ArrayList<MultiItemEntity>()
                    // mutableMapOf keeps insertion order, so groups appear in the order their
                    // first letter is first met in the current items.
                    val segments = mutableMapOf<String, MutableList<WordDiscriminationInfo>>()
                    fragment.viewModel().items?.forEach { item ->
                        when (item) {
                            is WordDiscriminationHeaderInfo -> {
                                item.subItems?.forEach { info ->
                                    if (info != null) {
                                        // An empty or null word falls back to parentWord for
                                        // grouping, while the searchable text still uses word.
                                        val seg = info.word?.takeIf { it.isNotEmpty() } ?: info.parentWord
                                        // Group by the lowercase first letter, "#" when there is none.
                                        val key = if (!seg.isNullOrEmpty()) seg.firstOrNull()?.toString()?.lowercase().toString() else "#"
                                        // A group is created even when none of its entries match;
                                        // empty groups are dropped when headers are built.
                                        if (segments[key].isNullOrEmpty()) segments[key] = mutableListOf()
                                        val text = info.word ?: ""
                                        val translation = info.und ?: info.title ?: ""
                                        val content = "$text $translation"
                                        // The query is matched against the escaped "word
                                        // translation" string, where translation is und, else
                                        // title, e.g. "apple fruit" matches "fru" and lands under
                                        // key "a".
                                        if (HtmlEscaper.escape(content)?.lowercase()?.contains(input) == true) segments[key]?.add(info)
                                    }
                                }
                            }
                        }
                    }
                    // Each non-empty group becomes one header keyed by its uppercased letter, e.g.
                    // "a" gives "A", holding the matching entries as sub-items.
                    segments.entries.forEach { entry ->
                        if (entry.value.isNotEmpty() && entry.value.size > 0) {
                            val header = WordDiscriminationHeaderInfo(entry.key.uppercase())
                            header.subItems = entry.value
                            multiItems.add(header)
                        }
                    }
                    fragment.adapter?.setNewData(multiItems)
                    // All groups are expanded so matches are visible at once, and the letter index
                    // bar is hidden while a filter is active.
                    fragment.adapter?.expandAll()
                    (fragment.binding!! as ActivityWordDiscriminationBinding).qibDiscriminationIndex.visibility = View.GONE
                }
            }
            9 -> {

            }
        }
    }
}
