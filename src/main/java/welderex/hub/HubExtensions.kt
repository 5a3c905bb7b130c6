// The app's missing top-level helpers that callers import from this package: extension forms of members the hub already has.
package welderex.hub

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import androidx.viewpager2.widget.ViewPager2
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import com.google.gson.Gson
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import org.json.JSONArray
import org.json.JSONObject

/** This text read as a JSON object; null when it is empty or not an object ([JsonStringUtils.parseJsonObject]). */
fun String?.parseJsonObject(): JSONObject? = JsonStringUtils.parseJsonObject(this)

/** True for a missing or empty array ([JsonArrayUtils.isEmpty]). */
fun JSONArray?.isEmpty(): Boolean = JsonArrayUtils.isEmpty(this)

/** Sets the pager up as the app's pagers are ([ViewPagerUtils.setup]: no overscroll glow). */
fun ViewPager2?.initViewPager() = ViewPagerUtils.setup(this)

/** The word-detail pager's set-up (WordDetailV5TabFragment): pages without the overscroll glow, as [initViewPager]. */
fun ViewPager2.configurePager() = ViewPagerUtils.setup(this)

/** The review-learning tables (the plan and book word lists). */
val reviewLearningDb: ReviewLearningDb get() = ReviewLearningDb

/** Clips the content to corners of [radiusDp] dp ([clipRounded]). */
fun Modifier.roundCorner(radiusDp: Float): Modifier = clipRounded(radiusDp)

/** Clips the content to corners of [radius] ([roundedCorner]). */
fun Modifier.roundedCorners(radius: Dp): Modifier = roundedCorner(radius)

/** Navigates to [id] with [args], throttled as the app's navigation is ([navigateSafely]). */
fun NavController.navigateTo(@IdRes id: Int, args: Bundle? = null) = navigateSafely(id, args, null)

/** A log-tag supplier read once, on first use. */
fun (() -> String).logLazy(): Lazy<String> = lazy(this)

/** The intro (title, key, parent...) of the home module with this dtype ([GsonUtils.getModuleIntroInfo]); null when unknown. */
fun String?.toModuleIntroInfo(gson: Gson?): HomeModuleInfo.HomeModuleIntroInfo? = GsonUtils.getModuleIntroInfo(this, gson)

// The daily-study counts under the names the daily discrimination loader uses (DailyWordsUtilsKt).

/** The words of daily module [type] with the time each was last studied ([queryDailyStudyModifyTimes]). */
fun getUwidModifyTimes(type: String?): LinkedHashMap<String, Long>? = queryDailyStudyModifyTimes(type)

/** The intro of the home module [dtype] ([GsonUtils.getHomeModuleIntroInfo]). */
fun getHomeModuleIntroInfo(dtype: String?, gson: Gson?): HomeModuleInfo.HomeModuleIntroInfo? = GsonUtils.getHomeModuleIntroInfo(dtype, gson)

/** How many words of daily module [type] were studied today (not yet counted as done). */
fun getUnfinishedWords(type: Int?): Int = countStudyWordsModifiedToday(type)

/** How many words of daily module [type] have been studied. */
fun getStudyWords(type: Int?): Int = countDailyStudyWords(type)

/** The entry [uwid] of a lexicon's own JSON read as [clazz] ([JsonBeanParser.parse]); the fallback when the ciku has no such entry. */
fun loadUwidData(uwid: String?, clazz: Class<*>, gson: Gson): Any? = JsonBeanParser.parse(uwid, clazz, gson)

/**
 * A lexicon value that lists uwids as 4-byte big-endian ints (the encoding the uwid index files
 * use, see FaissIndex), as strings; empty for no value. Trailing bytes short of an int are dropped.
 */
fun ByteArray?.decodeIntsToStrList(): List<String> {
    if (this == null) return emptyList()
    val ints = java.nio.ByteBuffer.wrap(this).order(java.nio.ByteOrder.BIG_ENDIAN).asIntBuffer()
    return List(ints.remaining()) { ints.get(it).toString() }
}

/** The common confirm prompt: [message], a cancel button and a "Confirm" button that runs [onConfirm] ([DialogHelper.showCommonDialog]). */
fun showConfirmDialog(context: Context?, message: Int, onConfirm: () -> Unit) =
    DialogHelper.showCommonDialog(context, message, StringRes.title_confirm) { onConfirm() }

/** The common confirm prompt with [confirmText] on its confirm button, which hands the dialog to [onConfirm]. */
fun showConfirmDialog(context: Context?, message: Int, confirmText: Int, onConfirm: (DialogInterface?) -> Unit) =
    DialogHelper.showCommonDialog(context, message, confirmText) { onConfirm(it) }
