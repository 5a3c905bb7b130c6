/*
 * Routes LiveData updates to many unrelated screens through one Observer class. Each instance
 * holds a target object and an integer selector. onChanged picks the branch for that selector,
 * casts the target to the screen type that branch expects, and casts the emitted value to the
 * payload type it expects. The branch then updates views, adapters or web content on that screen.
 * No branch shares state with another; each reads and writes only its own target and that target's
 * view models, so a selector must always be paired with the matching target and payload type.
 */
package welderex.hub

import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import cn.telleto.android.digitize.module.auth.ui.ActivateCodeActivity
import cn.telleto.android.digitize.module.auth.ui.AdWebDetailActivity
import cn.telleto.android.digitize.module.common.dictation.ui.DictationWordListActivity
import cn.telleto.android.digitize.module.dict.ui.DetailExplainDetailFragment
import cn.telleto.android.digitize.module.dict.ui.HomeDictIndexFragment
import cn.telleto.android.digitize.module.dict.ui.LookupEnglishHistoryEditFragment
import cn.telleto.android.digitize.module.exam.activity.ExamStartSplitActivity
import cn.telleto.android.digitize.module.exam.fragment.ExamWordDetailFragment
import cn.telleto.android.digitize.module.home.adapter.PronounceAdapter
import cn.telleto.android.digitize.module.home.fragment.DailyDiscriminationFragment
import cn.telleto.android.digitize.module.home.fragment.DailyTikuzhanFragment
import cn.telleto.android.digitize.module.home.fragment.DailyWordsFragment
import cn.telleto.android.digitize.module.home.fragment.HomeStudyModulesFragment
import cn.telleto.android.digitize.module.home.fragment.HomeTabReadingFragment
import cn.telleto.android.digitize.module.home.fragment.MicrolessonIndexListFragment
import cn.telleto.android.digitize.module.home.ui.HomeMainFragmentV5
import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel
import cn.telleto.android.digitize.module.home.vm.WordShowViewModel
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareActivity
import cn.telleto.android.digitize.module.lesson.ui.ReviewStudyActivity
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskFour
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskSix
import cn.telleto.android.digitize.module.listen.fragment.ListenTrainTasksDialog
import cn.telleto.android.digitize.module.listen.ui.AutoplayWordFragment
import cn.telleto.android.digitize.module.listen.ui.ListenResultShareActivity
import cn.telleto.android.digitize.module.listen.ui.PlayWordSoundRunnable
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskOneFragment
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTasksDialog
import cn.telleto.android.digitize.module.reader.ui.ReadTrainingActivity
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.ExamPhaseInfo
import cn.telleto.android.digitize.pojo.ExamQuestionEntity
import cn.telleto.android.digitize.pojo.HomeModuleMemorizeBean
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo
import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo
import cn.telleto.android.digitize.widgets.CircleProgressBar
import cn.telleto.android.digitize.widgets.dialog.DialogBihuaWebShow
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.widgets.dialog.DialogIndexBookSelect
import cn.telleto.android.digitize.widgets.dialog.DialogUserSurveyWebShow
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.haibin.calendarview.Calendar
import com.welderex.collection.api.FontTypfaceProxy
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.lib.ocr.OcrTextCompareActivity
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Holds the object to update and the branch number used in onChanged; both are fixed at
 * construction, so one instance always serves one target type and one payload kind.
 */
class LiveDataDispatchObserver(
    val target: Any,
    val selector: Int
) : Observer<Any?> {

    /**
     * LiveData calls observers on the main thread, so the branches touch views directly.
     */
    override fun onChanged(it: Any?) {
        // Selectors 0 to 28 each have their own branch; any other value, including negatives,
        // falls to the else branch, which assumes a SceneImageActivity target. A mismatched target
        // or payload fails with a ClassCastException at the first cast.
        when (selector) {
            0 -> {
                (target as ActivateCodeActivity).run {
                    // Progress is hidden before the event is read, so it is dismissed even when
                    // getContentIfNotHandled returns null and the rest is skipped.
                    hideProgress()
                    ((it as LiveEvent<*>).getContentIfNotHandled() as Pair<*, *>?)?.let { pair ->
                        if ((pair.first as Number).toInt() < 0) {
                            showToast(pair.second as String)
                        } else {
                            DialogFactory.showPurchaseSuccess(this, "2054912")
                        }
                    }
                }
            }

            1 -> {
                val it = it as JSONObject
                (target as AdWebDetailActivity).run {
                    // The page is loaded before the JSON is handed to loadInitData; with a null
                    // jsInterface the data is dropped.
                    loadPage(true, false, false, false)
                    jsInterface?.callJsMethod("loadInitData", it)
                }
            }

            2 -> {
                val it = it as DictWord
                (target as AutoplayWordFragment).run {
                    // Only a familiar level of exactly 4 gets the mastered color; every other
                    // level gets the not-started color.
                    if (it.familiar == 4) {
                        viewDataBinding.tvWordKey.setTextColor(resolveColor(R.color.color_review_master))
                    } else {
                        viewDataBinding.tvWordKey.setTextColor(resolveColor(R.color.color_review_notstart))
                    }

                    // Swaps the exam content for the autoplay card before the rest of the card is
                    // filled.
                    viewDataBinding.llWordExamContent.visibility = View.GONE
                    viewDataBinding.cvAutoplayWordRoot.visibility = View.VISIBLE

                    // Sound is posted 200 ms later on the pronunciations list, and only when the
                    // view model is not already playing.
                    if (viewModel.playing.not()) {
                        viewDataBinding.rvReviewCardProns.postDelayed(PlayWordSoundRunnable(this, it), 200)
                    }

                    viewDataBinding.rvReviewCardProns.setVisible(true)
                    // Entries with no parentUwid show at size 32; entries that carry one show at
                    // the smaller 24.
                    if (it.parentUwid.isNullOrEmpty()) {
                        viewDataBinding.tvWordKey.setTextSize(32F)
                    } else {
                        viewDataBinding.tvWordKey.setTextSize(24F)
                    }
                    viewDataBinding.tvWordDef.text = baseViewModel.getWordDef(it, briefInterpretation, 14)
                    viewDataBinding.tvWordDef.typeface = FontTypfaceProxy.appTypeface
                    // A new adapter is built for each word from its playable pronounces, falling
                    // back to an empty list, and an absent uwid becomes an empty string; it is
                    // bound to the recycler view afterwards.
                    pronounceAdapter = PronounceAdapter(
                        it.uwid ?: "", it.pron.filterPlayablePronounces() ?: ArrayList(), baseViewModel
                    )
                    it.language
                    pronounceAdapter?.bindToRecyclerView(viewDataBinding.rvReviewCardProns)

                    // Rewrites an empty pos, or the literal text "null", to an empty string on the
                    // word object itself, so later readers of this word see the normalized value.
                    if (TextUtils.isEmpty(it.pos) || "null" == it.pos) {
                        it.pos = ""
                    }

                    // 如无汉语音标，显示翻译音标
                    if (it.pron.isNullOrEmpty() || it.pron?.firstOrNull()?.pinyin.isNullOrEmpty()) {
                        // Uses pinyin first and symbol second; when the first pronounce already
                        // has pinyin this branch leaves tvWordSymbol as it was.
                        viewDataBinding.tvWordSymbol.text =
                            WelderexAppStringApi.text2Html(it.pinyin ?: it.symbol)
                    }
                }
            }

            3 -> {
                (target as DailyDiscriminationFragment).run {
                    val info = it as WordDiscriminationInfo
                    wordInfo = info
                    // Shows word when it is non-empty and otherwise parentWord, with every middle
                    // dot removed before the HTML conversion; the info is stored on the fragment
                    // first.
                    val realWord = if (!info.word.isNullOrEmpty()) info.word else info.parentWord
                    binding.discriminationWordTv.text =
                        WelderexAppStringApi.text2Html(realWord?.replace("·", ""))
                }
            }

            4 -> {
                (target as DailyTikuzhanFragment).run {
                    val data = it as Pair<*, *>
                    // The card is hidden only when both halves are null; one non-null half is
                    // enough to show it.
                    if (data.first == null && data.second == null) {
                        binding.root.hide()
                    } else {
                        binding.root.show()
                    }
                }
            }

            5 -> {
                (target as DailyWordsFragment).run {
                    // The pair may itself be null; its first element is a word uwid and its second
                    // an optional message, and both are handled only while the fragment is
                    // attached.
                    val result = it as Pair<*, *>?
                    if (isAdded) {
                        val wordDict = result?.first as String?
                        val message = result?.second as String?
                        if (!message.isNullOrEmpty()) {
                            showToast(message)
                        }
                        // The word is fetched again from the view model by uwid; if that lookup
                        // returns null nothing is shown.
                        if (!wordDict.isNullOrEmpty()) {
                            (viewModel as WordShowViewModel).getWordByUwid(wordDict)?.let {
                                showWord(it)
                            }
                        }
                    }
                }
            }

            6 -> {
                (target as DetailExplainDetailFragment).run {
                    // A null payload loads an empty document, and no base URL or history URL is
                    // given.
                    it as String?
                    webView?.loadDataWithBaseURL(null, it ?: "", "text/html", "UTF-8", null)
                }
            }

            7 -> {
                (target as DialogBihuaWebShow).run {
                    val pair = it as Pair<*, *>
                    WelderexLogApi.error(tagName, "SVG加载：$wordUwid${pair.first}")
                    // An empty second element hides the web view and skips the bridge entirely.
                    if ((pair.second as CharSequence).isEmpty()) {
                        binding.webviewContent.visibility = View.GONE
                    } else {
                        binding.webviewContent.visibility = View.VISIBLE
                        webBridge?.let { bridge ->
                            val hostActivity = bridge.activity
                            val key = pair.first as String
                            val svgData = pair.second as String?
                            WelderexLogApi.error("r82", "loadNewSvg key: $key ,svgData: $svgData")
                            try {
                                // If the SVG text parses as JSON, the options are added to that
                                // object; otherwise, including when the text is null, the raw text
                                // goes under svgText in a new object. Both paths send the same
                                // key, autoPlay 1 and hideReplay 0.
                                val svgJson = if (svgData != null) parseJsonOrNull(svgData) else null
                                if (svgJson != null) {
                                    svgJson.put("key", key)
                                    svgJson.put("autoPlay", 1)
                                    svgJson.put("hideReplay", 0)
                                    // The JavaScript call is posted to the host activity's UI
                                    // thread rather than made directly.
                                    hostActivity!!.runOnUiThread {
                                        bridge.callJsMethod("loadNewSvg", svgJson)
                                    }
                                } else {
                                    val json = JSONObject()
                                    json.put("key", key)
                                    json.put("autoPlay", 1)
                                    json.put("svgText", svgData)
                                    json.put("hideReplay", 0)
                                    hostActivity!!.runOnUiThread {
                                        bridge.callJsMethod("loadNewSvg", json)
                                    }
                                }
                            } catch (e: Exception) {
                                // Any exception from building the JSON or posting the call is
                                // logged and not rethrown, so the dialog keeps its current
                                // content.
                                WelderexLogApi.exception("r82", e)
                            }
                        }
                    }
                }
            }

            8 -> {
                (target as DialogIndexBookSelect).run {
                    (it as List<Nothing>?).let {
                        // The selected book id is set on the adapter before the new data;
                        // expandAll runs even when the list is null.
                        adapter?.selectedBookId = bookId
                        adapter?.setNewData(it)
                    }
                    adapter?.expandAll()
                }
            }

            9 -> {
                (target as DialogUserSurveyWebShow).run {
                    (it as JSONObject).let {
                        // With no jsInterface the JSON is dropped silently.
                        jsInterface?.callJsMethod("loadInitData", it)
                    }
                }
            }

            10 -> {
                (target as DictationWordListActivity).run {
                    // The payload is ignored; any emission triggers the check.
                    gotoReviewIfNoNewWords()
                }
            }

            11 -> {
                (target as ExamResultShareActivity).run {
                    // The SparseArray payload is only type-checked; every figure below comes from
                    // examViewModel.
                    it as SparseArray<*>
                    val green = themeColor
                    val bookType = examViewModel.bookInfo().bookType
                    val dtype = examViewModel.bookInfo().dtype
                    // Both containers start hidden whatever the bookType; they become visible only
                    // through the dtype check below.
                    if (bookType == 2) {
                        questionResultContainer.visibility = View.GONE
                        percentContainer.visibility = View.GONE
                    } else {
                        questionResultContainer.visibility = View.GONE
                        percentContainer.visibility = View.GONE
                    }
                    // dtype must be non-empty and supported for the CET quiz mode for the
                    // containers to show.
                    if (dtype.isNullOrEmpty().not() && examViewModel.isCETVocabularyQuizModeSupported(dtype!!)) {
                        questionResultContainer.visibility = View.VISIBLE
                        percentContainer.visibility = View.VISIBLE
                    }

                    val right_count = examViewModel.rightCount
                    val words_count = examViewModel.questionCount

                    // Divides as floats: 7 right of 10 questions gives 0.7, shown as 70. toInt
                    // truncates, so 2 of 3 shows 66, and with zero questions 0/0 gives NaN, which
                    // toInt turns into 0.
                    val percent = right_count.toFloat() / words_count.toFloat()
                    val percent_temp = percent * 100
                    val year = calendarView.getCurYear()
                    val month = calendarView.getCurMonth()
                    val day = calendarView.getCurDay()
                    val map: MutableMap<String, Calendar> = HashMap()
                    // Each learned day is keyed by the string of a Calendar built with the normal
                    // review color and mapped to a Calendar built with the theme color resolved
                    // through ContextCompat.
                    for (learnedDayString in examViewModel.learnedDays) {
                        map[ExamResultShareActivity.createSchemeCalendar(
                            reviewNormalColor, learnedDayString
                        ).toString()] = ExamResultShareActivity.createSchemeCalendar(
                            ContextCompat.getColor(
                                this, green
                            ), learnedDayString
                        )
                    }
                    val todayCalendar = Calendar()
                    todayCalendar.year = year
                    todayCalendar.month = month
                    todayCalendar.day = day
                    todayCalendar.schemeColor = green
                    val todayKey = todayCalendar.toString()
                    val todayColor = ContextCompat.getColor(this, green)
                    val todaySchemeCalendar = Calendar()
                    todaySchemeCalendar.year = year
                    todaySchemeCalendar.month = month
                    todaySchemeCalendar.day = day
                    todaySchemeCalendar.schemeColor = todayColor
                    // Today's entry is written last, so it replaces any learned-day entry whose
                    // string key equals todayKey.
                    map[todayKey] = todaySchemeCalendar
                    // These stats use wordsCount, while the percentage above divides by
                    // questionCount.
                    val today_count = examViewModel.todayCount
                    val right_count1 = examViewModel.rightCount
                    val words_count1 = examViewModel.wordsCount
                    val days_count = examViewModel.daysCount
                    findViewById<TextView>(R.id.tv_review_today_count).text =
                        today_count.toString()
                    findViewById<TextView>(R.id.tv_review_right_count).text =
                        right_count1.toString()
                    findViewById<TextView>(R.id.tv_review_percent_count).text =
                        percent_temp.toInt().toString()
                    findViewById<TextView>(R.id.tv_review_words_count).text = words_count1.toString()
                    findViewById<TextView>(R.id.tv_review_days_count).text = days_count.toString()
                    // For supported books, an all-mastered or all-new result hides today's row and
                    // both containers and replaces the subtitle; all-mastered is checked first, so
                    // it wins when both hold.
                    if (examViewModel.isCETVocabularyQuizModeSupported(bookId)) {
                        if (examViewModel.isAllMaster) {
                            findViewById<LinearLayout>(R.id.ll_result_today).visibility = View.GONE
                            questionResultContainer.visibility = View.GONE
                            percentContainer.visibility = View.GONE
                            subtitleView.text = getString(R.string.home_book_all_master)
                        } else if (examViewModel.isAllNew) {
                            findViewById<LinearLayout>(R.id.ll_result_today).visibility = View.GONE
                            questionResultContainer.visibility = View.GONE
                            percentContainer.visibility = View.GONE
                            subtitleView.text = getString(R.string.home_book_all_new)
                        }
                    }
                    // Scheme dates are applied only after the map is complete, including today.
                    calendarView.setSchemeDate(map)
                    val currentTime = System.currentTimeMillis()
                    // Builds the month header from the current device time, formatted year then
                    // month in the default locale.
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy年MM月", Locale.getDefault())
                    val dateString = simpleDateFormat.format(Date(currentTime))
                    val title = examViewModel.bookInfo().title
                    // Falls back to the exam title when the book has none.
                    val subTitle = (title ?: examViewModel.examInfo().title).toString()
                    findViewById<AppCompatTextView>(R.id.tv_result_title).text = subTitle
                    findViewById<TextView>(R.id.tv_review_local_time).text = dateString
                    // The bottom buttons are hidden in the educational-devices free app and shown
                    // otherwise.
                    findViewById<LinearLayout>(R.id.ll_bottom_btns).visibility = if (WelderexAppEnvApi.isEducationalDevicesFreeApp()) View.GONE else View.VISIBLE
                }
            }

            12 -> {
                (target as ExamStartSplitActivity).run {
                    it as List<ExamPhaseInfo>
                    // all returns true for an empty list, so no phases also marks everything
                    // finished. Otherwise nothing changes, and a true flag is never reset to false
                    // here.
                    if (it.all{it.finished}) {
                        adapter.allFinished = true
                        adapter.notifyDataSetChanged()

                    }
                }
            }

            13 -> {
                (target as ExamWordDetailFragment).run {
                    it as ExamQuestionEntity
                    it.uwid?.let {
                        // A null uwid leaves the adapter's word unchanged; pronounceAdapter must
                        // already hold a value.
                        pronounceAdapter.value!!.word = it
                    }
                }
            }

            14 -> {
                (target as FragmentListenTaskFour).run {
                    val it = it as Boolean
                    // Only true marks the adapter answered; false leaves an earlier answered state
                    // in place.
                    if(it)  {
                        adapter.answered = true
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            15 -> {
                (target as FragmentListenTaskSix).run {
                    (it as List<*>?).let {
                        // INVISIBLE keeps the buttons' space in the layout; a null or empty list
                        // leaves their visibility unchanged.
                        if (!it.isNullOrEmpty()) {
                            binding.llBottomBtns.visibility = View.INVISIBLE
                        }
                    }
                }
            }

            16 -> {
                (target as HomeDictIndexFragment).run {
                    // Expansion runs after the new data is set, so it applies to the new groups.
                    columnAdapter?.setNewData(it as List<Nothing>?)
                    columnAdapter?.expandAll()
                }
            }

            17 -> {
                (target as HomeMainFragmentV5).run {
                    (it as HashMap<*, MemorizeUnitInfo?>?).let {
                        val memorizeBean = HomeModuleMemorizeBean().apply {
                            // Keeps only the map's non-null values, in HashMap iteration order
                            // rather than insertion order; a null map leaves unitInfos null.
                            unitInfos = it?.values?.filterNotNull()?.toMutableList()
                        }

                        // Clearing the item animator before notifyItemChanged makes position 2
                        // update without a change animation; only that item is rebound.
                        requireView().requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_column_content).itemAnimator = null
                        columnAdapter?.memorizeBean = memorizeBean
                        columnAdapter?.notifyItemChanged(2)
                    }
                }
            }

            18 -> {
                (target as HomeStudyModulesFragment).run {
                    WelderexLogApi.error(logTag(), "SharedVM:homeStructUpdate:$it")
                    val currentTime = System.currentTimeMillis()
                    // Refreshes only on true, at most once per 1000 ms. With lastRefreshTime 5000,
                    // an event at 5600 gives a gap of 600 and is skipped; an event at 6200
                    // refreshes. The clock is read again after refreshData, and the shared
                    // progress state is cleared only when a refresh runs.
                    if (it as Boolean && (currentTime - lastRefreshTime) > 1000) {
                        refreshData()
                        lastRefreshTime = System.currentTimeMillis()
                        appScopeModel?.progressState?.value = false
                    }
                }
            }

            19 -> {
                (target as HomeTabReadingFragment).run {
                    // On true, reloads the reading data and clears the shared progress state;
                    // false does nothing.
                    if (it as Boolean) {
                        (viewModel as ReadModuleViewModel).loadReadData()
                        appScopeModel?.progressState?.value = false
                    }
                }
            }

            20 -> {
                (target as ListenResultShareActivity).run {
                    it as List<String>
                    val green = themeColor
                    val calendarView = binding.layoutResultContent.calendarView
                    val year = calendarView.getCurYear()
                    val month = calendarView.getCurMonth()
                    val day = calendarView.getCurDay()
                    val map: MutableMap<String, Calendar> = HashMap()
                    // Uses the same calendar keying as the exam result screen, over the
                    // learned-day strings passed in.
                    for (learnedDayString in it) {
                        map[ListenResultShareActivity.createSchemeCalendar(
                            reviewNormalColor, learnedDayString
                        ).toString()] = ListenResultShareActivity.createSchemeCalendar(
                            ContextCompat.getColor(
                                this@run, green
                            ), learnedDayString
                        )
                    }
                    val todayCalendar = Calendar()
                    todayCalendar.year = year
                    todayCalendar.month = month
                    todayCalendar.day = day
                    todayCalendar.schemeColor = green
                    val todayKey = todayCalendar.toString()
                    val todayColor = ContextCompat.getColor(this@run, green)
                    val todaySchemeCalendar = Calendar()
                    todaySchemeCalendar.year = year
                    todaySchemeCalendar.month = month
                    todaySchemeCalendar.day = day
                    todaySchemeCalendar.schemeColor = todayColor
                    map[todayKey] = todaySchemeCalendar
                    calendarView.setSchemeDate(map)
                    // The transition to the end state starts after the scheme dates are set.
                    binding.layoutResultContent.clReviewShareRoot.transitionToEnd()
                    val currentTime = System.currentTimeMillis()
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy年MM月", Locale.getDefault())
                    val ls = simpleDateFormat.format(Date(currentTime))
                    binding.layoutResultContent.tvReviewLocalTime.text = ls
                }
            }

            21 -> {
                (target as ListenTrainTasksDialog).run {
                    (it as List<Nothing>).let {
                        val adapter = pagerAdapter
                        // The pager's items are replaced wholesale, and the whole pager is
                        // redrawn.
                        adapter.items = it
                        adapter.notifyDataSetChanged()
                    }

                }
            }

            22 -> {
                (target as LookupEnglishHistoryEditFragment).editAdapter.run {
                    // A non-empty selection is cleared in place; a null or empty one is replaced
                    // by a new map. Either way no earlier selection carries over to the new list.
                    if (selectionMap?.isNotEmpty() == true) {
                        selectionMap?.clear()
                    } else {
                        selectionMap = HashMap()
                    }
                    setNewData(it as List<Nothing>)
                    notifyDataSetChanged()
                }
            }

            23 -> {
                (target as MicrolessonIndexListFragment).run {
                    it as List<Nothing>
                    // The list feeds the index scroller's headers directly, with no adapter in
                    // between.
                    binding.qibIndexScroller.setBookIndexHeadersForList(it)
                }
            }

            24 -> {
                (target as OcrTextCompareActivity).run {
                    (it as List<Nothing>?).let {
                        // An empty or null list shows a toast and closes the activity; otherwise
                        // listAdapter must already hold an adapter.
                        if (it.isNullOrEmpty()) {
                            showShortToast(this, getString(R.string.ocr_compare_empty))
                            finish()
                        } else {
                            val adapter = listAdapter.value!!
                            adapter.data = it
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            25 -> {
                (target as ReadTrainTaskOneFragment).run {
                    val result = it as Int
                    // A negative value is ignored and no feedback is posted.
                    if (result < 0) return@run

                    val readViewModel = viewModel
                    // A saved index is posted only after loadTaskInfo read the question's saved
                    // history into historyEntity. A result of "1" means correct.
                    val isWordCorrect = readViewModel.historyEntity?.result == "1"
                    val rightWordZh = if (isWordCorrect) getString(R.string.task_result_right)
                    else getString(R.string.task_result_wrong)
                    val userAnswer = getString(R.string.task_showing_answer_format, readViewModel.question.value?.getAnswerContentString() ?: "")
                    // The text is the right-or-wrong label followed by the formatted answer, with
                    // empty answer content when there is no question. postValue delivers it to
                    // observers on the main thread later.
                    readViewModel.feedback.postValue(rightWordZh + userAnswer)
                }
            }

            26 -> {
                (target as ReadTrainTasksDialog).run {
                    (it as List<ReadMaterialInfo.ReadTask>).let {
                        val adapter = pagerAdapter
                        adapter.items = it
                        adapter.notifyDataSetChanged()
                    }

                }
                
            }

            27 -> {
                (target as ReadTrainingActivity).run {
                    it as ReadMaterialInfo
                    // The material value is only type-checked; the page always comes from the same
                    // local URL.
                    webView?.loadUrl("https://localhost/index.html")
                }
            }

            28 -> {
                (target as ReviewStudyActivity).run {
                    val wordList = it as List<DictWord>
                    // The page label reads currentPage and totalPage from the view model after the
                    // new data is set.
                    cardAdapter?.setNewData(wordList)
                    findViewById<TextView>(R.id.tv_review_show_page).text = getString(
                        R.string.card_page, viewModel.currentPage, viewModel.totalPage
                    )
                    // Selects position 0 using the uwid of the item at currentIndex; a missing
                    // item or uwid becomes the text "null" through toString.
                    cardAdapter?.selectWord(0, cardAdapter?.getItem(viewModel.currentIndex)?.uwid.toString())
                }
            }

            else -> {
                (target as SceneImageActivity).run {
                    val data = it as Pair<*, *>
                    // A total above zero is required; otherwise the bar is left unchanged. With
                    // first 3 and second 4 the progress is 3 / 4 × 100 = 75. The division is done
                    // in Float, so fractions are kept.
                    if ((data.second as Number).toInt() > 0) {
                        val progress = (data.first as Number).toInt().toFloat() / (data.second as Number).toInt() * 100F
                        findViewById<CircleProgressBar?>(R.id.progress_toolbar)?.setProgress(progress)
                    }
                }
            }
        }

    }
}
