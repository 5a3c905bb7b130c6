/*
 * Turns the app bar's vertical offset into a collapse fraction and drives the home header from it,
 * only on the main thread. As the fraction grows, the history guideline gets shorter and the
 * history list, header background and empty hint fade out. The search icons, separator and hint
 * blend from grey to the main font colour, and the search bar's side margins narrow. The
 * fragment's pendingCount holds the last offset handled, so an offset repeated back to back is
 * ignored. Sizes and colours are read from the fragment through .value.
 */
package welderex.hub

import android.animation.ArgbEvaluator
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import cn.telleto.android.digitize.module.home.fragment.HomeDacapoFragment
import com.google.android.material.appbar.AppBarLayout
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi

/**
 * Updates the home header (history height, alpha, search bar colors and margins) while the app bar scrolls.
 */
class ToolbarOffsetListener(private val fragment: HomeDacapoFragment, private val mInterpolator: AccelerateInterpolator) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        with(fragment) {
            val range = appBarLayout.totalScrollRange
            // Skips the update when the offset equals the last one handled, when the bar cannot
            // scroll (range 0 would also divide by zero below), or off the main thread, since
            // views are changed.
            if (pendingCount != verticalOffset && range > 0 && WelderexAppThreadApi.isMainThread) {
                // pendingCount is stored before the try, so an offset whose update throws is not
                // tried again on an identical next callback.
                pendingCount = verticalOffset
                try {
                    // verticalOffset runs from 0 when expanded down to -range when collapsed. For
                    // example, offset -150 with range 300 gives 0.5.
                    val mScrollPercentage = -verticalOffset * 1.0f / range
                    // A positive offset would give a negative fraction, and then the header is
                    // left untouched.
                    if (mScrollPercentage >= 0) {
                        val alphaScrollPercentage = 1f - mScrollPercentage
                        // This equals alphaScrollPercentage, so a 0.5 collapse gives alpha 0.5 to
                        // all three faded views below.
                        val largeAlphaScrollPercentage = alphaScrollPercentage * 1.0f
                        val binding = mDatabind
                        // 1. 头部高度过渡
                        binding.guidelineHistory.apply {
                            val topLineParams = layoutParams
                            // The target height is iconSizePx when fully expanded and 0 when fully
                            // collapsed, before the floor applied below.
                            val min = alphaScrollPercentage * iconSizePx.value
                            // This compares with the unfloored target, so while the floor applies,
                            // this branch runs again on each new offset.
                            if (topLineParams.height != min.toInt()) {
                                val maxOffsetPx = smallMarginPx.value
                                // The height never drops below smallMarginPx. For example,
                                // iconSizePx 120, smallMarginPx 16 and collapse 0.9 give min 12,
                                // so the height becomes 16.
                                topLineParams.height = if (maxOffsetPx.toInt() >= min.toInt()) {
                                    maxOffsetPx.toInt()
                                } else {
                                    min.toInt()
                                }
                                // Reassigning layoutParams is what makes the view lay out again
                                // with the new height.
                                layoutParams = topLineParams
                            }
                        }
                        // 2. 历史区域透明度
                        binding.homeHistoryRecycleview.alpha = largeAlphaScrollPercentage
                        binding.flHeaderBg.alpha = largeAlphaScrollPercentage
                        binding.tvEmptyHistoryHint.alpha = largeAlphaScrollPercentage
                        // 3. 搜索区域
                        val interpolatorScrollPercentage = mInterpolator.getInterpolation(mScrollPercentage)
                        // Blends each channel, giving colorGrey at 0 and fontColorMain at 1. A new
                        // evaluator is created on every callback.
                        val evaluate = ArgbEvaluator().evaluate(
                            (interpolatorScrollPercentage),
                            colorGrey.value,
                            fontColorMain.value
                        ) as Int
                        // 3.1. 搜索区域图标
                        evaluate.let {
                            // One blended colour tints both icons, the separator background and
                            // the hint text, so they change together.
                            WelderexAppUiApi.setTint(binding.ivIconSearch, it)
                            WelderexAppUiApi.setTint(binding.ivBtnCamera, it)
                            binding.viewSearchSepline.setBackgroundColor(it)
                            binding.tvSearchHint.setTextColor(it)
                        }
                        // 3.1. 搜索区域布局
                        binding.bvHomeSearch.let {
                            // If the bar's params are not MarginLayoutParams, the cast gives null
                            // and the margins are not changed.
                            val layoutParams = it.layoutParams as? ViewGroup.MarginLayoutParams
                            layoutParams?.apply {
                                val min = largeMarginPx.value * largeAlphaScrollPercentage
                                val maxOffsetPx = smallMarginPx.value
                                // The margin shrinks from largeMarginPx toward a floor of
                                // smallMarginPx. For example, 48 and 16 with alpha 0.25 give 12,
                                // so 16 is used.
                                val newMargin = if (min.toInt() < maxOffsetPx.toInt()) {
                                    maxOffsetPx.toInt()
                                } else {
                                    min.toInt()
                                }
                                // Both sides use the same value, so the left and right insets stay
                                // equal.
                                leftMargin = newMargin
                                rightMargin = newMargin
                            }
                            it.layoutParams = layoutParams
                        }
                    }
                } catch (throwable: Throwable) {
                    // Any error from the view updates is logged with the fragment's logTag and not
                    // rethrown, so later offsets are still handled.
                    WelderexLogApi.exception(logTag, throwable)
                }
            }
        }
    }
}
