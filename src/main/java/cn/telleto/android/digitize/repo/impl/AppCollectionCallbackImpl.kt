/*
 * Implements the collection module's callback for this app: it answers word-id checks through
 * WordDbUtil, reads one preference value, maps collection fonts to asset paths, and opens app
 * screens for a word list or a favorite category. Dictation is the only asynchronous path. It runs
 * on the IO dispatcher in the view model's scope, writes a lesson and its words to
 * DictationLessonDb, filters the words through an asset bitmap, then returns to the main thread to
 * open the dictation screen.
 */
package cn.telleto.android.digitize.repo.impl

import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.HdxSearchViewModel
import cn.telleto.android.digitize.module.common.dictation.ui.DictationSelectModelActivity
import cn.telleto.android.digitize.module.dict.ui.WordAutoplayActivity
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity
import cn.telleto.android.digitize.module.home.ui.MemorizeSelectionActivity
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate

import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.constant.CollectFontEnum
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.AppCollectionCallback
import welderex.hub.AssetBytesLoader
import welderex.hub.DictationLessonDb
import welderex.hub.WordDbUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppCollectionCallbackImpl(viewModel: HomeModelViewModel) : AppCollectionCallback {

    /**
     * Held only so startDictation can launch in its viewModelScope, which ties the dictation job's
     * lifetime to this view model.
     */
    private val viewModel: HomeModelViewModel = viewModel

    override fun isGtypeUwid(uwid: String): Boolean {
        // Passes the app's gtype id as a string, so this is the same check as matchesDtype with
        // that id as the dtype.
        return WordDbUtil.isExcludedUwid(uwid, WelderexAppEnvApi.getGtypeId().toString())
    }

    override
    fun matchesDtype(uwid: String?, dtype: String): Boolean {
        // A null uwid returns false through the elvis return before WordDbUtil is called.
        return WordDbUtil.isExcludedUwid(uwid ?: return false, dtype)
    }
    override fun openWordPages(context: Context, uwidAll: String?, uwidCurrent: String?) {
        val wordExtraInfo = WordExtraInfo(uwidAll)
        // The full id list and the id to start on both travel in the single extra_data extra.
        wordExtraInfo.auto_uwid = uwidCurrent
        val intent = Intent(context, WordPagesActivity::class.java).apply {
            putExtra("extra_data", wordExtraInfo)
        }
        context.startActivity(intent)
    }

    override
    fun openWordSearch(context: Context, uwidAll: String?) {
        val wordExtraInfo = WordExtraInfo(uwidAll)
        val intent = Intent(context, WordSearchV5Activity::class.java).apply {
            putExtra("extra_data", wordExtraInfo)
            putExtra("detail_type", "detail_type_index")
        }
        context.startActivity(intent)
    }

    override fun getBrief(): Int {
        // The delegate is created on each call, so each call reads the value currently stored
        // under key 072, or 1 if none is stored.
        val brief: Int by SharedPreferenceDelegate("072", 1)
        return brief
    }

    override fun startAutoplay(category: FavoriteCategory) {
        // 启动自动播放页面
        val intent = Intent(BaseApplication.getApplication(), WordAutoplayActivity::class.java)
            .apply {
                // 打包当前分类信息
                putExtras(
                    bundleOf(
                        "extra_collect_type" to category.type,
                        "extra_fid" to category.fid
                    )
                )
                // The application context is not an activity, so Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        BaseApplication.getApplication().startActivity(intent)
    }

    override fun startDictation(category: FavoriteCategory) {
        WelderexAppUiApi.showToast("正在生成听写课程……")
        viewModel.viewModelScope.launch(context = Dispatchers.IO) {
            // Runs on the IO dispatcher because it does database and asset reads, and the lesson
            // store is prepared before any save.
            DictationLessonDb.prepare()
            val fid = category.fid
            val type = category.type
            val title = category.name ?: ""
            // 收藏夹对应的听写课程
            val parentLessonId = "kc_fav_" + type + "_" + fid
            val dictInfo = MemorizeDictInfo()
            dictInfo.id = parentLessonId
            dictInfo.parentId = "kc_collection"
            dictInfo.title = title
            dictInfo.status = 1
            // Saved before the words are filtered, so the record stays even when the early return
            // below opens no screen.
            DictationLessonDb.saveDictInfo(dictInfo)
            val favInfo = parentLessonId to "kc_collection"
            // 获取分类下的所有 UWID 列表
            val categoryUwids = DBCollectionApi.getCollectionWordUwids(
                category.type, category.fid
            )

            // 按听写词库位图校验，对应位为 1 的词被跳过
            val validUwids = categoryUwids.filterNot { uwid ->
                if (uwid == null) return@filterNot false
                // Null uwids and a missing asset both return false, so those words are kept; the
                // asset is read inside the filter, once per uwid.
                val bitmap = AssetBytesLoader.getInstance().readBytes("bin/8221_tingxie.bin")
                    ?: return@filterNot false
                try {
                    // Worked example: a uwid 10 above the base gives offset 10, byte index 1 and
                    // bit 2; shifting byte 1 left by 2 and masking 0x80 reads its third-highest
                    // bit, so bits run most significant first.
                    val offset = uwid.toLong() - 587726849
                    val index = offset / 8
                    val bit = (offset % 8).toInt()
                    ((bitmap[index.toInt()].toInt() shl bit) and 0x80) shr 7 == 1
                } catch (e: Exception) {
                    // A uwid that is not a number or points outside the bitmap throws, is logged
                    // here, and is kept by returning false.
                    WelderexLogApi.info("checkUwidForDictation uwid:$uwid ", e.message)
                    false
                }
            }

            // 如果 validUwids 是空集，打印日志并退出
            if (validUwids.isEmpty()) {
                WelderexLogApi.info("AppCollectionCallbackImpl", "categoryUwids is Empty.No word can dictation.")
                // Ends the coroutine without opening a screen, so the user sees only the earlier
                // toast.
                return@launch
            }


            validUwids.forEach { uwid ->
                DictationLessonDb.storeCollectionDictLesson(favInfo.first, favInfo.second, uwid)
            }

            // 启动听写选择页面
            withContext(Dispatchers.Main) {
                val lessonIds = arrayListOf(favInfo.first)
                val parentId = favInfo.second
                val intent = Intent(
                    BaseApplication.getApplication(),
                    DictationSelectModelActivity::class.java
                ).apply {
                    putStringArrayListExtra("extra_lesson_id_list", lessonIds)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("extra_parent_lesson_id", parentId)
                }
                BaseApplication.getApplication().startActivity(intent)
            }
        }
    }

    override fun openReviewOrSelection(category: FavoriteCategory) {
        // 收藏夹类型对应的 dtype 偏移
        val dtype = (if (category.type == 1) {
            // Example: a type 1 category with fid 7 gives dtype 60007, and any other type with fid
            // 7 gives 120007; that string keys the review plan lookup and the screen extras.
            category.fid + 60000
        } else {
            category.fid + 120000
        }).toString()
        val reviewPlan = ReviewLearningDb.getReviewPlan2(dtype)
        // An existing plan for this dtype opens the review index; otherwise the selection screen
        // receives the dtype under extra_auto_dtype.
        if (reviewPlan != null) {
            // 当前存在复习方案，进入复习检索页
            val intent = Intent(
                BaseApplication.getApplication(),
                UserReviewIndexActivity::class.java
            ).apply {
                putExtra("extra_active_dtype", dtype)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            BaseApplication.getApplication().startActivity(intent)
        } else {
            // 不存在复习方案，进入新建复习方案页面
            val intent = Intent(
                BaseApplication.getApplication(),
                MemorizeSelectionActivity::class.java
            ).apply {
                putExtra("extra_auto_dtype", dtype)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            BaseApplication.getApplication().startActivity(intent)
        }
    }

    /**
     * 清除记忆方案，去除方案数据和学习进度数据
     */
    override fun clearDtype(dtype: String) {
        // Removes the review plan first, then the study-book product; both stores are keyed by the
        // same dtype string.
        ReviewLearningDb.deleteReviewPlan2(dtype)
        DBStudyBookApi.removeUserProduct(dtype)
    }


    override fun getFontMap(): Map<CollectFontEnum, String> {
        // Several styles share one file: APP_COMMON, SONG and SPECIAL use the same font, and
        // PINYIN and SYMBOL both use icomoon.ttf.
        return mapOf(
            Pair(CollectFontEnum.APP_COMMON, "font/wys_lwddgjyycd.ttf"),
            Pair(CollectFontEnum.HEI, "font/hei.ttf"),
            Pair(CollectFontEnum.SONG, "font/wys_lwddgjyycd.ttf"),
            Pair(CollectFontEnum.PINYIN, "font/icomoon.ttf"),
            Pair(CollectFontEnum.SYMBOL_V5, "font/symbol.ttf"),
            Pair(CollectFontEnum.SYMBOL, "font/icomoon.ttf"),
            Pair(CollectFontEnum.SPECIAL, "font/wys_lwddgjyycd.ttf"),
        )
    }

}
