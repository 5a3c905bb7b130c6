/*
 * Shows a list of grade-based reading or course recommendations and sends each tapped item to the
 * screen that opens it. onCreate records the current grading level, picks the mode from an intent
 * int, and decodes the item list from a JSON intent string with Gson. It then hands the mode, the
 * items and the back and click callbacks to a Compose screen. The click callback first handles
 * items with the reading action label by their book category, and dispatches all other items on
 * dtype to the assessment, lesson-module or video-tab screens. onResume compares the stored level
 * with the store's latest level and closes the activity when they differ.
 */
package cn.telleto.android.digitize.module.exam.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.bookshelf.ui.BookReaderDetailActivity
import cn.telleto.android.digitize.module.exam.pojo.GradeRecommendMode
import cn.telleto.android.digitize.module.exam.ui.GradeRecommendScreen
import cn.telleto.android.digitize.module.home.ui.VideoMicrolessonTabsActivity
import cn.telleto.android.digitize.module.listen.ui.ListenBookshelfActivity
import cn.telleto.android.digitize.module.reader.ui.BookReaderFlutterActivity
import cn.telleto.android.digitize.module.reader.ui.ReadBookshelfActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.lib.lesson.api.LessonOpenHelper
import com.welderex.lib.lesson.pojo.LessonConfig
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ApplicationHolder
import welderex.hub.BannerCoverCache
import welderex.hub.GradeRecommendItem
import welderex.hub.GradingLevelStore
import welderex.hub.QuestionTagUtils

/**
 * 读物/课程推荐活动容器
 */
class GradeRecommendActivity : ComponentActivity() {
    /**
     * Set from GradingLevelStore in onCreate and compared against in onResume. It stays null until
     * onCreate runs.
     */
    var gradeLevel : String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        gradeLevel = GradingLevelStore.getLatestLevel()
        // Only an extra_mode of exactly 1 selects READING. A missing extra defaults to 0, and any
        // other value also gives COURSE, e.g. 2 gives COURSE.
        val mode = if (intent.getIntExtra("extra_mode", 0) == 1) {
            GradeRecommendMode.READING
        } else {
            GradeRecommendMode.COURSE
        }
        // A missing extra becomes an empty JSON array, so parsing produces an empty list instead
        // of throwing.
        val itemsJson = intent.getStringExtra("extra_items") ?: "[]"
        val items: List<GradeRecommendItem> = try {
            // The anonymous TypeToken subclass keeps the generic List<GradeRecommendItem> type at
            // runtime. Gson needs it to build typed elements rather than generic maps.
            val listType = object : TypeToken<List<GradeRecommendItem>>() {}.type
            Gson().fromJson(itemsJson, listType)
        } catch (e: Exception) {
            // Malformed JSON is logged, and the screen then shows no items instead of crashing the
            // activity.
            WelderexLogApi.error("GradeRecommendActivity", "parse items failed")
            emptyList()
        }
        setContent {
            Surface(modifier = Modifier.fillMaxSize()) {
                // The activity itself is the context for every navigation intent launched below.
                val context = this@GradeRecommendActivity
                GradeRecommendScreen(
                    mode = mode,
                    items = items,
                    onBack = { finish() },
                    onItemClick = { item ->
                        if (item.actionLabel == "去阅读") {
                            // An item with the reading label but a null category does nothing
                            // except return.
                            val category = item.category
                            // A null chapter id becomes empty, and in category "2" that selects
                            // the detail screen over the reader.
                            val uwid = item.lastChapterId ?: ""
                            if (category != null) {
                                val bookId = item.id
                                when (category) {
                                    "3" -> {
                                        val intent = Intent(context, ReadBookshelfActivity::class.java)
                                        intent.putExtra("extra_book_id", bookId)
                                        context.startActivity(intent)
                                    }
                                    "2" -> {
                                        // Category "2" with a chapter id opens the reader at that
                                        // chapter and passes both ids. Without a chapter id it
                                        // opens the detail screen, which gets the book id under
                                        // extra_book_info.
                                        if (uwid.isNotEmpty()) {
                                            val intent = Intent(context, BookReaderFlutterActivity::class.java)
                                            intent.putExtra("extra_book_id", bookId)
                                            intent.putExtra("extra_book_uwid", uwid)
                                            context.startActivity(intent)
                                        } else {
                                            val intent = Intent(context, BookReaderDetailActivity::class.java)
                                            intent.putExtra("extra_book_info", bookId)
                                            context.startActivity(intent)
                                        }
                                    }
                                    else -> {
                                        // Every category other than "3" and "2", e.g. "1", goes to
                                        // the listening bookshelf.
                                        val intent = Intent(context, ListenBookshelfActivity::class.java)
                                        intent.putExtra("extra_book_id", bookId)
                                        context.startActivity(intent)
                                    }
                                }
                            }
                            // Returning here stops reading items from falling through to the dtype
                            // dispatch below.
                            return@GradeRecommendScreen
                        }

                        val dtype = item.dtype
                        if (dtype != null) {
                            // This dtype opens the grading assessment. When the user is not logged
                            // in, the assessment intent goes to BaseApplication.openAccount
                            // instead of being started directly.
                            if (dtype == "5351") {
                                if (WelderexAppAccountApi.isLogin()) {
                                    context.startActivity(Intent(context, LwGradingAssessmentActivity::class.java))
                                } else {
                                    ApplicationHolder.getApplication()
                                    BaseApplication.openAccount(
                                        context, null, null, Intent(context, LwGradingAssessmentActivity::class.java)
                                    )
                                }
                            } else if (QuestionTagUtils.isBlockedKeyword(dtype) ||
                                dtype == "5215" || dtype == "5243" || dtype == "5342" ||
                                dtype == "5343" || dtype == "5344"
                            ) {
                                // A dtype that matches QuestionTagUtils.isBlockedKeyword or one of
                                // the listed codes opens through LessonOpenHelper. It requires
                                // joining to study and has downloads disabled.
                                LessonOpenHelper.openModule(
                                    context, dtype, item.title,
                                    item.grant,
                                    LessonConfig().apply {
                                        needJoinToStudy = true
                                        supportDownload = false
                                    },
                                    null, 0
                                )
                            } else {
                                // Every other non-null dtype opens the video tabs screen. A
                                // non-reading item with a null dtype does nothing.
                                val intent = Intent(context, VideoMicrolessonTabsActivity::class.java)
                                intent.putExtra("key_module_dtype", dtype)
                                // 从缓存中获取封面名称
                                val cover = BannerCoverCache.getCover(dtype)
                                if (cover != null) {
                                    // The cover extra is added only when the cache has an entry,
                                    // so the receiving screen must allow it to be absent.
                                    intent.putExtra("key_banner_cover_name", cover)
                                }
                                context.startActivity(intent)
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val newLevel = GradingLevelStore.getLatestLevel()
        // Any difference from the level captured in onCreate closes the page, including a change
        // to or from null. For example, a level that changed while the user was on another screen
        // ends this page on return.
        if (newLevel != gradeLevel) {
            WelderexLogApi.iLog("level changed from $gradeLevel to $newLevel, finish")
            finish()  // 如果返回前台的时候和加载页面的时候年级数据不一致，finish当前页面。
        }
    }

}
