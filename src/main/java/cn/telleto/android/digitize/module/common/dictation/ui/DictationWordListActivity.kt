/*
 * Shows the words of one dictation lesson as a list, with a header that counts the words and
 * offers select all. The lesson ids arrive as intent extras. initData checks the database for a
 * lesson record and, unless it exits, has the view model load words on the IO dispatcher.
 * initViews wires the toolbar, the header, the empty view and the click handlers.
 * refreshCountViews recomputes the header text, the select-all label and the add button's state
 * after each word click and each view model status change. Returning with request code 260 reloads
 * through initData.
 */
package cn.telleto.android.digitize.module.common.dictation.ui

import cn.telleto.android.digitize.pojo.DictWord
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.ActivityDictationWordListBinding
import cn.telleto.android.digitize.module.base.BaseBindingActivity
import cn.telleto.android.digitize.module.common.dictation.adapter.DictationSimpleWordAdapter
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BackClickHandler
import welderex.hub.BindingConfig
import welderex.hub.ChildItemClickHandler
import welderex.hub.DictationAddWordClickListener
import welderex.hub.DbUtils
import welderex.hub.DictationItemClickListener
import welderex.hub.DictationSelectionStore
import welderex.hub.DictationSyncHelper
import welderex.hub.DictationEditModeToggleListener
import welderex.hub.ToolbarWordViewModel
import welderex.hub.ViewClickHandler2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.sqlite.database.sqlite.SQLiteDatabase

class DictationWordListActivity : BaseBindingActivity() {

    /** 父教材id */
    var parentLessonId: String? = null
    /** 教材id */
    var lessonId: String? = null
    /** 教材名称 */
    var lessonName: String?= null

    /**
     * Inflated only when the list view exists, so when it is null, wordCountView and selectAllView
     * stay null and refreshCountViews skips them.
     */
    var headerView: ViewGroup? = null
    /**
     * 列表 TextView 文字布局控件
     */
    var wordCountView: TextView? = null
    var selectAllView: TextView? = null

    /**
     * Holds the result of a safe cast of dataBinding; when it is null, initViews returns before
     * setting anything up.
     */
    var listBinding: ActivityDictationWordListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate, so the fields are filled before the base
        // class's creation runs.
        lessonId = intent.getStringExtra("extra_lesson_id")
        lessonName = intent.getStringExtra("extra_lesson_name")
        parentLessonId = intent.getStringExtra("extra_parent_lesson_id")
        super.onCreate(savedInstanceState)
        // The result is set at the start, so the caller gets RESULT_OK with the lesson id however
        // the page is closed, unless a later setResult replaces it.
        setResult(RESULT_OK, Intent().apply { putExtra("extra_lesson_id", lessonId) })
    }

    /**
     * Also re-run from onActivityResult, and each call that gets past the checks launches a new
     * word load.
     */
    override fun initData() {
        // exitPage only calls finish, which does not return, so the method goes on after these two
        // calls.
        if (lessonId == null) exitPage()
        if (parentLessonId == null) exitPage()
        val lId = lessonId
        WelderexLogApi.nLog(
            DictationSyncHelper.instance.getLogTag() + "-->dictationLessonRecordExist()  uid: " +
                WelderexAppAccountApi.getCurrentLoginUserUid() + " lessonId = " + lId
        )
        // Also catches an empty id, which the null checks above let through.
        if (lId.isNullOrEmpty()) {
            exitPage()
            return
        }
        // 听写记录的 status 为 3 时直接退出页面
        var cursor: Cursor? = null
        var recordExist = false
        try {
            BaseApplication.getInstance()
            val database: SQLiteDatabase? = DbUtils.instance.getDatabase(true)
            // Rows whose state is "3" are left out. The status column of the first row that is
            // returned decides recordExist.
            cursor = database?.rawQuery(
                "select * from table_dictation_lesson_record where uid=? and lesson_id=? and state!=?;",
                arrayOf(WelderexAppAccountApi.getCurrentLoginUserUid(), lId, "3")
            )
            // With no rows or a null database, recordExist stays false and the words are loaded.
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                recordExist = cursor.getInt(cursor.getColumnIndex("status")) == 3
            }
        } catch (e: Exception) {
            // A failing query is only logged, so recordExist stays false and loading goes ahead.
            WelderexLogApi.exception(DictationSyncHelper.instance.getLogTag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        if (recordExist) {
            exitPage()
            return
        }
        viewModel.run {
            // Local copies are captured before the coroutine starts; currentWordId is given the
            // parent id and currentParentId the lesson id.
            val wordLessonId = lessonId
            val wordParentId = parentLessonId
            currentWordId = wordParentId
            currentParentId = wordLessonId
            // getWordList runs off the main thread in viewModelScope, so it is cancelled when the
            // view model is cleared.
            viewModelScope.launch(Dispatchers.IO) {
                getWordList(wordLessonId, wordParentId)
            }
        }
    }

    override fun initViews() {
        listBinding = dataBinding as? ActivityDictationWordListBinding
        if (listBinding == null) return
        // Inside run, this is the toolbar config, so the edit toggle listener receives the config
        // itself.
        toolbarConfig.run {
            title.set(lessonName)
            textBtnOne = getString(R.string.title_edit)
            backClickListener = BackClickHandler(this@DictationWordListActivity, 0)
            textBtnOneClick = DictationEditModeToggleListener(this@DictationWordListActivity, this)
            // Posting the config lets observers of toolbarConfigLive apply the title and the edit
            // button.
            viewModel.toolbarConfigLive.postValue(toolbarConfig)
        }
        listBinding?.btnAddWord?.setOnClickListener(DictationAddWordClickListener(this@DictationWordListActivity))
        if (listBinding?.rvCourse != null) {
            headerView = LayoutInflater.from(
                this
            ).inflate(R.layout.header_dict_word_list, listBinding?.rvCourse, false) as ViewGroup
            wordCountView = headerView!!.findViewById(R.id.lesson_word_list_count)
            selectAllView = headerView?.findViewById(R.id.lesson_all_select)
            selectAllView?.setOnClickListener(ViewClickHandler2(this@DictationWordListActivity, 1))
            // 设置 header view
            wordAdapter.setHeaderView(headerView)
        }
        // 设置 empty view
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_dictation_word_list_empty, listBinding?.rvCourse, false)
        emptyView.findViewById<TextView>(R.id.tv_empty_tips)?.setText(R.string.dictation_word_list_empty_hint)
        wordAdapter.setEmptyView(emptyView)
        // The click receives the clicked word. In select mode, the word is toggled in the
        // adapter's own set. Otherwise, the key dictationLessonId + uwid is toggled in the shared
        // map. A first click stores uwid and a second click removes it.
        wordAdapter.wordClickListener = {
            if (wordAdapter.selectMode) {
                if (wordAdapter.selectedWords.contains(it)) wordAdapter.selectedWords.remove(it)
                else wordAdapter.selectedWords.add(it)
            } else {
                wordAdapter.run {
                    // 这里只是筛选规则上的反转
                    if (DictationSelectionStore.selectedWordMap[it.dictationLessonId + it.uwid] == null) {
                        DictationSelectionStore.selectedWordMap[it.dictationLessonId + it.uwid] = it.uwid
                    }else{
                        DictationSelectionStore.selectedWordMap.remove(it.dictationLessonId + it.uwid)
                    }
                }
            }
            refreshCountViews()
        }
        // Status changes from the view model, such as the end of a load, refresh the counts while
        // this activity is active.
        viewModel.statusLive.observe(this) {
            refreshCountViews()
        }
        // 列表内部子 view 点击事件
        wordAdapter.setOnItemChildClickListener(
            ChildItemClickHandler(this@DictationWordListActivity, 0)
        )
    }

    override fun getBindingConfig(): BindingConfig? {
        val config = BindingConfig(R.layout.activity_dictation_word_list, viewModel)
        // Binds the adapter to layout variable id 2, so the layout can reach the list adapter.
        config.addVariable(2, wordAdapter)
        return config
    }

    /**
     * Lazy, so the first access, from initData, initViews or getBindingConfig, creates the view
     * model.
     */
    val viewModel by lazy { getViewModel(ToolbarWordViewModel::class.java) }

    /**
     * 单词列表
     */
    val wordAdapter by lazy { DictationSimpleWordAdapter().apply { setOnItemClickListener(
        DictationItemClickListener(this, this@DictationWordListActivity)) } }


    /**
     * Counts the words, formats the header and updates the labels and the button. Example: outside
     * select mode, with 10 list items of which 3 have keys in the map, the count is 7, the header
     * is formatted with 7 and 10, and the label reads select all.
     */
    fun refreshCountViews() {
        var checkLimit = 0
        if (wordAdapter.selectMode) {
            checkLimit = wordAdapter.run {
                selectedWords.size
            }
        } else {
            checkLimit = wordAdapter.run {
                // The map holds the excluded words, so only DictWord items without a key are
                // counted, while the total uses every item in data.
                data.filterIsInstance<DictWord>().filter {
                    DictationSelectionStore.selectedWordMap[it.dictationLessonId + it.uwid] == null
                }.size
            }
        }
        wordCountView?.let {
            val text = if (wordAdapter.selectMode) getString(R.string.dictation_delete_word_count)
            else getString(R.string.dictation_word_list_count)
            it.text = String.format(text, checkLimit, wordAdapter.run {
                data.size
            })
        }
        selectAllView?.let {
            // The label switches to cancel only when the count equals the full data size,
            // including items that are not DictWord.
            val text = if (checkLimit == wordAdapter.data.size) getString(R.string.cancel_select_all)
            else getString(R.string.select_all)
            it.text = text
        }
        // The button is disabled only in select mode when no word is selected.
        listBinding?.btnAddWord?.let { it.isEnabled = !(wordAdapter.selectMode && checkLimit == 0) }
        // The same lazily created config instance is posted again, so observers reapply the
        // current toolbar state.
        viewModel.toolbarConfigLive.postValue(toolbarConfig)
    }

    private val toolbarConfig by lazy { BaseToolbarConfig() }

    /** Ends the page. */
    private fun exitPage() = finish()

    /**
     * Only request code 260 reloads, whatever the result code; initData first repeats the record
     * check and can close the page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 260){
            initData()
        }
    }

}
