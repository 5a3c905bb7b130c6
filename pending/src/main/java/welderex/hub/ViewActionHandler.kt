/*
 * Routes one click listener to one of three behaviors chosen by kind, casting target and payload
 * to the types that branch expects. Kind 0 scrolls a scrollable container fragment to the first
 * child of a tagged group. Kind 1 pauses a video player, then fills and shows its popup plate from
 * course popup info. Any other kind throttles clicks on a view before calling a callback. A kind
 * that does not match the given target or payload makes the casts throw at click time.
 */
package welderex.hub

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.telleto.android.digitize.databinding.FragmentScrollableContainerBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.home.fragment.ScrollableContainerFragment
import cn.telleto.android.digitize.module.home.ui.VideoPlayerActivity
import cn.telleto.android.digitize.pojo.CoursePopupInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.widgets.AutoWrapTextView

import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi

import org.apache.commons.lang3.StringUtils

/**
 * Target and payload share no type, so each branch casts them; for example, kind 0 needs the
 * fragment and a String tag.
 */
class ViewActionHandler(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val __frag = target as ScrollableContainerFragment
                val __tag = payload as String
                // Keeps tab index entries whose keys start with dtype_<tag>_; tag "a" matches
                // "dtype_a_1" but not "dtype_ab_1", because the trailing underscore must follow
                // the tag.
                val matchedEntries = __frag.tabIndexMap.entries.asSequence()
                    .filter { (k, _) ->
                        k.startsWith("dtype_${__tag}_")
                    }.map { (k, v) -> k to v }
                    .toMap()
                // Scroll to the first child of the group, i.e. the smallest matching index
                val minTabIndex =
                    matchedEntries.minByOrNull { it.value }
                        ?.value
                // When no key matches the tag, the click does nothing.
                if (minTabIndex != null) {
                    // The map value is used as a child position in the container layout, and
                    // getChildAt gives null for an out-of-range position, which the also block
                    // then skips.
                    val targetView = (__frag.requireBinding() as FragmentScrollableContainerBinding).containerLayout.getChildAt(minTabIndex)
                    targetView?.also { child ->
                        val displayTop = __frag.onTabSelectedListener
                        // The listener receives the child's top plus 360, so a top of 1000 yields
                        // 1360; if no listener is set, nothing is scrolled.
                        displayTop?.invoke(child.top + 360)
                    }
                }
            }
            1 -> {
                val __act = target as VideoPlayerActivity
                val __info = payload as CoursePopupInfo
                // Playback is paused only if a player fragment exists, and the plate is made
                // visible either way.
                __act.videoPlayerFragment?.pausePlayback()
                __act.findViewById<RelativeLayout>(R.id.rl_video_plate).visibility = View.VISIBLE
                run {
                    val __ctx = __act
                    val screenWidth = __ctx.resources.displayMetrics.widthPixels
                    val displayWidth = screenWidth
                    val topPx = ScreenUtils.dpToPx(__act.mContext, 18f)
                    // Horizontal padding is a tenth of the screen width and vertical padding is 18
                    // dp, so a 1080 px screen gets 108 px on each side.
                    __act.findViewById<RelativeLayout>(R.id.rl_video_plate).setPadding(
                        displayWidth / 10,
                        topPx,
                        displayWidth / 10,
                        topPx,
                    )
                    // Square illustration sized to 60% of the screen width
                    val layoutParams = __act.findViewById<ImageView>(R.id.iv_illustration).layoutParams
                    // Multiplying before dividing keeps integer precision: 1080 * 60 / 100 gives
                    // 648, while 60 / 100 computed first would give 0.
                    layoutParams.height = displayWidth * 60 / 100
                    layoutParams.width = displayWidth * 60 / 100
                    __act.findViewById<ImageView>(R.id.iv_illustration).setLayoutParams(layoutParams)

                    __act.findViewById<TextView>(R.id.tv_plate_title).text = __info.title
                    // The illustration starts hidden and is shown again only in the image-entry
                    // branch below.
                    __act.findViewById<ImageView>(R.id.iv_illustration).visibility = View.GONE
                    // With no def, the content text is not updated, so it keeps whatever the plate
                    // last showed.
                    if (__info.def != null) {
                        WelderexLogApi.info(__act.logTag(), "coursePopupInfo.def = ${__info.def}")
                        __act.findViewById<AutoWrapTextView>(R.id.tv_plate_content).setTypeface(__act.lessonViewModelLazy.value.typeface)
                        // A leading image entry is shown as the illustration instead of as text
                        if (__info.def?.firstOrNull() == "data/biaoge.png") {
                            // The remaining entries are joined with <br> and converted to HTML, so
                            // each entry shows on its own line.
                            val textLines = __info.def?.drop(1)
                            __act.findViewById<AutoWrapTextView>(R.id.tv_plate_content).setCnWrapText(
                                WelderexAppStringApi.text2Html(
                                    StringUtils.join(
                                        textLines,
                                        "<br>",
                                    ),
                                ),
                            )
                            // The illustration is shown and loaded from that same image path,
                            // using the extra data's module id, which may be null.
                            __act.findViewById<ImageView>(R.id.iv_illustration).visibility = View.VISIBLE
                            (__act.homeModelViewModelLazy.value as BaseViewModel).loadLessonImage(
                                __act.findViewById(R.id.iv_illustration),
                                __act.extraData?.moduleId,
                                "data/biaoge.png",
                            )
                        } else {
                            __act.findViewById<AutoWrapTextView>(R.id.tv_plate_content).setCnWrapText(
                                WelderexAppStringApi.text2Html(
                                    StringUtils.join(
                                        __info.def,
                                        "<br>",
                                    ),
                                ),
                            )
                        }
                    }
                    // Removing pending callbacks first leaves only one plate runnable queued, and
                    // the zero delay runs it on a later pass of the main loop.
                    __act.handler.also { handler ->
                        handler.removeCallbacks(__act.plateRunnable)
                        handler.postDelayed(__act.plateRunnable, 0)
                    }
                }
            }
            else -> {
                run {
                    val __v = target as View
                    @Suppress("UNCHECKED_CAST")
                    val callback = payload as Function1<View, Unit>
                    // Throttle: the last click time and the minimum interval are kept as view tags
                    val currentTime = System.currentTimeMillis()
                    // With no stored time, -601 lets the first click pass under the default
                    // interval even at time 0, since 0 - (-601) = 601 >= 600.
                    val lastClickTime = if (__v.getTag(1123460103) != null) {
                        __v.getTag(1123460103) as Long
                    } else {
                        -601L
                    }
                    // A per-view minimum interval can be stored in the second tag; otherwise 600
                    // ms applies.
                    val triggerDelay = if (__v.getTag(1123461123) != null) {
                        __v.getTag(1123461123) as Long
                    } else {
                        600L
                    }
                    val triggered = currentTime - lastClickTime >= triggerDelay
                    // The time is stored on every click, blocked or not, so clicks at 0, 500 and
                    // 1000 ms run only the first, because each gap is 500 ms.
                    __v.setTag(1123460103, currentTime)
                    if (triggered) {
                        // The callback receives the clicked view v rather than target.
                        callback(v)
                    }
                    Unit
                }
            }
        }
    }
}
