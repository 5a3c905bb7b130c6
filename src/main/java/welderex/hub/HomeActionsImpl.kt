/*
 * Answers the home screen's word, sound, study book and favorite category requests by delegating
 * to the shared view model, repository objects and app APIs. The navigation methods build an
 * Intent and start an activity. The favorite category callbacks start from the application
 * context, so each of their Intents carries FLAG_ACTIVITY_NEW_TASK. onOpen does its database work
 * on an IO coroutine in the view model's scope and switches to the main dispatcher only to start
 * the dictation screen. Both sound methods run in a caller's scope when one is given and fall back
 * to the view model's scope otherwise.
 */
package welderex.hub

import android.content.Context
import android.content.Intent
import android.database.Cursor

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.common.dictation.ui.DictationSelectModelActivity
import cn.telleto.android.digitize.module.dict.ui.WordAutoplayActivity
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity
import cn.telleto.android.digitize.module.home.ui.MemorizeSelectionActivity
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.repo.database.impl.WordLearningRepository

import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioImageView
import com.welderex.widget.AppAudioPlayView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.sqlite.database.sqlite.SQLiteDatabase

class HomeActionsImpl(viewModel: HomeModelViewModel) : WordActionHandler, FavoriteCategoryListener {

    /**
     * This is typed as BaseViewModel although the constructor only accepts HomeModelViewModel, so
     * update() casts back to reach refreshCollectState.
     */
    val viewModel: BaseViewModel = viewModel

    override fun openWordDetail(context: Context, uwid: String?, uwidQueue: ArrayList<String>?) {
        // The queue is stored through WelderexAppResApi before either activity is started,
        // including when it is null.
        WelderexAppResApi.setUwidQueue(uwidQueue)
        val extraInfo = WordExtraInfo(uwid)
        // A uwid that passes isValidTimestamp opens WordSearchActivity with only the id as a
        // string extra; any other uwid opens WordPagesActivity with the whole WordExtraInfo.
        if (DictDataParser.Parsers.isValidTimestamp(extraInfo.word_uwid)) {
            context.startActivity(Intent(context, WordSearchActivity::class.java).apply {
                putExtra("extra_translation_id", extraInfo.word_uwid)
            })
        } else {
            context.startActivity(Intent(context, WordPagesActivity::class.java).apply {
                putExtra("extra_data", extraInfo)
            })
        }
    }

    override fun playSound(
        activity: AppBaseActivity?,
        playView: AppAudioPlayView?,
        uwid: String?,
        soundName: String?,
        lang: String?,
        cl: (() -> Unit)?,
        endListener: AppAudioPlayView.OnPlayEndListener?
    ) {
        // A non-null activity serves as the coroutine scope; otherwise the view model's scope is
        // used.
        viewModel.playSoundNew(activity ?: viewModel.viewModelScope, playView, uwid, soundName, lang, true, cl, endListener)
    }

    override fun isDictationGtype(): Boolean {
        return WelderexAppEnvApi.getGtypeId() == 8221
    }

    override fun onDelete(category: FavoriteCategory) {
        // The dtype is derived from fid with an offset chosen by type: type 1 adds 60000 and every
        // other type adds 120000, so fid 5 gives "60005" for type 1 and "120005" for type 2.
        val dtype: String
        if (category.type == 1) {
            dtype = (category.fid + 60000).toString()
        } else {
            dtype = (category.fid + 120000).toString()
        }
        // An existing review plan for that dtype sends the user to the review index; without one,
        // the memorize selection screen opens with the dtype as its auto extra.
        val dbHasReview = StudyPlanApi.getReviewPlan(dtype)
        if (dbHasReview != null) {
            BaseApplication.mInstance.startActivity(
                Intent(BaseApplication.mInstance, UserReviewIndexActivity::class.java).apply {
                    putExtra("extra_active_dtype", dtype)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
        } else {
            BaseApplication.mInstance.startActivity(
                Intent(BaseApplication.mInstance, MemorizeSelectionActivity::class.java).apply {
                    putExtra("extra_auto_dtype", dtype)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
        }
    }

    override fun loadBookSortData(): String? {
        // The value is read through a LongPreference delegate under the companion key, with the
        // bundled json/book_list.json text as the default, or an empty string when reading that
        // asset yields null.
        val bookSortData by LongPreference(
            TAG_WORD_DETAIL_BOOK_LIST_SORD_DATA,
            FileUtils.readAssetText(BaseApplication.mInstance, "json/book_list.json") ?: ""
        )
        return bookSortData
    }

    override fun release() {
    }

    /** The collected words changed: the home's collected-word count redraws. */
    override fun update() {
        (viewModel as? HomeModelViewModel)?.refreshCollectState()
    }

    override fun getStudyBooks(): ArrayList<*>? {
        return DBStudyBookApi.getUserBookDtypes()
    }

    /**
     * Returns null, not an empty list, when words is empty, when no row matches, or when the query
     * fails before the first row. Otherwise it returns the distinct learned uwids for the
     * logged-in user, ordered by type descending.
     */
    override fun getLearnedWords2(words: List<String>): ArrayList<String>? {
        WelderexLogApi.error(StudyPlanApi.TAG, "[bdc]-[scb] getLearnedWords() words=" + words.size)
        var learnedUwids: ArrayList<String>? = null
        if (words.isNotEmpty()) {
            // Builds the IN list by joining the words with commas, so ["11", "22"] gives
            // "(11,22)"; the words are inserted as written, unquoted.
            val builder = StringBuilder("(")
            for (word in words) {
                builder.append(word)
                builder.append(",")
            }
            // Drops the trailing comma; words is known to be non-empty, so there is at least one.
            builder.deleteCharAt(builder.length - 1)
            val inClause = builder.append(")")
            val zeroTimeSeconds = WelderexAppEnvApi.getZeroTime() / 1000
            var cursor: Cursor? = null
            try {
                BaseApplication.mInstance
                val database: SQLiteDatabase? = DatabaseHelper.getDatabase(false)
                val sql = "select distinct uwid from table_learning_info where uid=? and state!=? and uwid in " +
                        inClause + " order by type DESC;"
                // Only the uid and the excluded state "3" are bound parameters; the uwid list is
                // part of the SQL text.
                cursor = database?.rawQuery(sql, arrayOf(WelderexAppAccountApi.getCurrentLoginUserUid(), "3"))
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val uwid = cursor.getString(0)
                        // The list is created on the first row, which is why a query with no
                        // matching row returns null.
                        if (learnedUwids == null) {
                            learnedUwids = ArrayList()
                        }
                        learnedUwids.add(uwid)
                        cursor.moveToNext()
                    }
                }
            } catch (e: Exception) {
                // Uwids read before an exception are kept and returned, and the cursor is closed
                // in finally either way.
                WelderexLogApi.exception(WordLearningRepository.TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
        }
        return learnedUwids
    }

    override fun onRename(category: FavoriteCategory) {
    }

    override fun onMove(category: FavoriteCategory) {
        BaseApplication.mInstance.startActivity(
            Intent(
                BaseApplication.mInstance,
                WordAutoplayActivity::class.java
            ).apply {
                putExtras(bundleOf(Pair("extra_collect_type", category.type), Pair("extra_fid", category.fid)))
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
    }

    override fun isWordInGtype(uwid: String): Boolean {
        // Looks the word up in the current gtype, passed as its decimal string; isWordAvailable
        // passes null instead, and isWordInDtype passes a caller's dtype.
        return HistoryRepository.hasWordInDict(uwid, WelderexAppEnvApi.getGtypeId().toString())
    }

    override fun onPause() {
    }

    override fun onStart() {
    }

    override fun onOpen(category: FavoriteCategory) {
        WelderexAppUiApi.showToast("正在生成听写课程……")
        // This runs in viewModelScope, so the work is cancelled if the view model is cleared
        // before it finishes.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Existing collection dictation lessons are deleted first. Then a single lesson is
            // written with id kc_fav_<type>_<fid> under parent kc_collection, so type 1 and fid 5
            // give kc_fav_1_5.
            DictationStore.deleteDictationCollectionLessons2()
            val fid = category.fid
            val type = category.type
            val lessonTitle = category.name ?: ""
            val lesson_id = "kc_fav_" + type + "_" + fid
            val lesson_pid = "kc_collection"
            val lesson = MemorizeDictInfo()
            lesson.id = lesson_id
            lesson.parentId = lesson_pid
            lesson.title = lessonTitle
            lesson.status = 1
            DictationStore.updateDictationLessonRecord2(lesson)
            val extra = Pair(lesson_id, lesson_pid)
            val categoryUwids = DBCollectionApi.getCollectionWordUwids(category.type, category.fid)
            // Keeps each uwid whose bit in the bin file is clear; a null uwid, a missing file or
            // any exception during the lookup leaves flagged false, so that uwid is kept.
            val targetUwids = categoryUwids.filter { uwid ->
                var flagged = false
                if (uwid != null) {
                    val bits = BinResourceReader.instance.readBytes("bin/8221_tingxie.bin")
                    if (bits != null) {
                        try {
                            // one bit per uwid, counted from a fixed base id
                            val offset = uwid.toLong() - 587726849
                            // For example, uwid 587726859 gives offset 10, byteIndex 1 and
                            // bitIndex 2, so the third bit from the top of bits[1] is tested. A
                            // uwid below the base gives a negative index, which throws and is
                            // caught.
                            val byteIndex = offset / 8
                            val bitIndex = (offset % 8).toInt()
                            // Shifting left by bitIndex moves the wanted bit to position 7, where
                            // 0x80 isolates it; sign extension from toInt only affects bits above
                            // 7, which the mask drops.
                            if (((bits[byteIndex.toInt()].toInt() shl bitIndex) and 0x80) shr 7 == 1) {
                                flagged = true
                            }
                        } catch (e: Exception) {
                            WelderexLogApi.info("checkUwidForDictation uwid:$uwid ", e.message)
                        }
                    }
                }
                !flagged
            }
            // With no word left, the coroutine ends without opening any screen, and the lesson
            // record written above stays.
            if (targetUwids.isEmpty()) {
                WelderexLogApi.info("AppCollectionCallbackImpl", "categoryUwids is Empty.No word can dictation.")
                return@launch
            }
            targetUwids.forEach { uwid ->
                DictationStore.updateDictationWordRecord2(extra.first, extra.second, uwid)
            }
            // Switches to the main dispatcher only to start the dictation screen, which gets a
            // one-element lesson id list and the parent id.
            withContext(Dispatchers.Main) {
                val intent = Intent(BaseApplication.mInstance, DictationSelectModelActivity::class.java)
                intent.putStringArrayListExtra("extra_lesson_id_list", arrayListOf(extra.first))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("extra_parent_lesson_id", extra.second)
                BaseApplication.mInstance.startActivity(intent)
            }
        }
    }

    override fun getDictationVersion(): Int {
        val brief by AppPreference("072", 1)
        return brief
    }

    override fun getFontPaths(): Map<FontType, String> {
        // Several types share a file: APP_COMMON, SONG and SPECIAL map to the same font, and
        // PINYIN and SYMBOL share another.
        return mapOf(
            Pair(FontType.APP_COMMON, "font/wys_lwddgjyycd.ttf"),
            Pair(FontType.HEI, "font/hei.ttf"),
            Pair(FontType.SONG, "font/wys_lwddgjyycd.ttf"),
            Pair(FontType.PINYIN, "font/icomoon.ttf"),
            Pair(FontType.SYMBOL_V5, "font/symbol.ttf"),
            Pair(FontType.SYMBOL, "font/icomoon.ttf"),
            Pair(FontType.SPECIAL, "font/wys_lwddgjyycd.ttf")
        )
    }

    override fun isWordAvailable(uwid: String): Boolean {
        return HistoryRepository.hasWordInDict(uwid, null)
    }

    override fun deleteStudyBook(dtype: String) {
        StudyPlanApi.deleteReviewPlan(dtype)
        DBStudyBookApi.removeUserProduct(dtype)
    }

    override fun onDetach() {
    }

    override fun playSoundInScope(
        coroutineScope: CoroutineScope?,
        audioPlayView: AppAudioImageView?,
        uwid: String?,
        soundName: String?,
        lang: String?,
        completeUrl: ((url: String) -> Unit)?,
        completeFile: (() -> Unit)?
    ) {
        // Passes false where playSound above passes true, and adds playType 104. The image view
        // animates while the model's player plays.
        audioPlayView?.startPlayAnimation()
        // No play view is passed, so the image view's animation is driven only by the start call
        // above and by onComplete.
        viewModel.playSound(
            coroutineScope ?: viewModel.viewModelScope,
            null,
            uwid,
            soundName,
            lang,
            false,
            playType = 104,
            onComplete = { audioPlayView?.stopPlayAnimation() },
            completeUrl = completeUrl,
            completeFile = completeFile
        )
    }

    override fun openAutoplayWordDetail(context: Context, uwid: String?, autoUwid: String?) {
        // Unlike openWordDetail, this has no timestamp check and no queue update;
        // WordPagesActivity always opens, with auto_uwid set on the extra.
        val extraInfo = WordExtraInfo(uwid)
        extraInfo.auto_uwid = autoUwid
        context.startActivity(Intent(context, WordPagesActivity::class.java).apply {
            putExtra("extra_data", extraInfo)
        })
    }

    override fun openWordSearchV5(context: Context, uwid: String?) {
        val extraInfo = WordExtraInfo(uwid)
        context.startActivity(
            Intent(
                context,
                WordSearchV5Activity::class.java
            ).apply {
                putExtra("extra_data", extraInfo)
                putExtra("detail_type", "detail_type_index")
            }
        )
    }

    override fun getStudyBookTitle(dtype: String): String? {
        return DBStudyBookApi.getStudyBook(null, dtype)?.title
    }

    override fun isWordInDtype(uwid: String, dtype: String): Boolean {
        return HistoryRepository.hasWordInDict(uwid, dtype)
    }

    override fun saveWordState(uwid: String, state: String, dtype: String) {
        HistoryRepository.saveState(uwid, state, dtype)
    }


    companion object {
        private const val TAG_WORD_DETAIL_BOOK_LIST_SORD_DATA: String = "word_detail_book_list_sort_data"
    }

}
