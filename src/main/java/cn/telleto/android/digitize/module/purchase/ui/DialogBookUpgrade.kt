/*
 * Shows an upgrade dialog whose banner image, image aspect ratio, close-button guideline position
 * and underlined original-version text are chosen from the gtype ID and two authorization checks.
 * getLayoutId and getDialogSize supply the layout and size, initView wires the three buttons, and
 * initData fills the views, with setImageRatio applying the banner's ratio. showFullBanner must be
 * set before initData runs, because that method reads it once to pick between the tall and short
 * image variants. onResultCallback is invoked only from the original-version button, and only with
 * false.
 */
package cn.telleto.android.digitize.module.purchase.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.setThrottledClickListener
import welderex.hub.setVisible
import kotlinx.coroutines.launch

class DialogBookUpgrade : BaseDialogFragment() {

    /**
     * Receives false when the original-version text is clicked under gtype 8221; nothing else in
     * this class invokes it.
     */
    var onResultCallback: ((Boolean) -> Unit)? = null

    /**
     * 大图banner还是小图banner
     */
    var showFullBanner = true

    /**
     * Resolved on first access and then cached for this dialog instance, so initData and the
     * original-version click see the same gtype value.
     */
    val gtypeIdLazy = lazy { DialogBookUpgradeGtypeSupplier() }

    companion object {
        /**
         * Computed once, on first read, from a supplier that returns the class name.
         */
        val TAG: String by lazy { DialogBookUpgradeTagSupplier() }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_book_upgrade
    }

    /**
     * Width is the shorter screen side less dip2px(48f), so the dialog fits in portrait and
     * landscape alike; on a 1080x2340 screen where dip2px returns 144, the width is 936. Height is
     * MATCH_PARENT, and 0.7f is passed through unchanged.
     */
    override fun getDialogSize(): Triple<Int, Int, Float>? {
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        val minLen: Int = (if (screenWidth > screenHeight) screenHeight else screenWidth) - WelderexAppUiApi.dip2px(
            48f
        )
        return Triple(minLen, LinearLayout.LayoutParams.MATCH_PARENT, 0.7f)
    }

    override fun initView() {
        // Each button ignores repeat clicks within 300 ms and logs the clicked view's current
        // text.
        rootView.findViewById<TextView>(R.id.tv_action_try_it_now).setThrottledClickListener(300L) {
            WelderexLogApi.uLog("[click] action=${rootView.findViewById<TextView>(R.id.tv_action_try_it_now).text}")
            // Inside launch the receiver is the coroutine scope, so the dialog itself is passed
            // through the labelled this.
            launch {
                UpgradeDialogTryItTask(this@DialogBookUpgrade)!!
            }
        }
        rootView.findViewById<TextView>(R.id.tv_action_use_original_version)
            .setThrottledClickListener(300L) {
                WelderexLogApi.uLog("[click] action=${rootView.findViewById<TextView>(R.id.tv_action_use_original_version).text}")
                // Only gtype 8221 reports false to the callback, but every gtype dismisses
                // afterward.
                if (gtypeIdLazy.value == 8221) {
                    onResultCallback?.invoke(false)
                }
                dismiss()
            }
        // Closing dismisses without invoking onResultCallback.
        rootView.findViewById<FloatingActionButton>(R.id.fab_close).setThrottledClickListener(300L) {
            this@DialogBookUpgrade.dismiss()
        }
    }

    /**
     * Both authorization flags are read up front, even though only the fallback branch below uses
     * them.
     */
    override fun initData() {
        val showCourseUpgrade = WelderexAppAuthApi.isAuthorize("2054913", false)
        val showCommonUpgrade = WelderexAppAuthApi.isAuthorize("2054912", false)
        val bigBanner = showFullBanner
        // Each branch sets the banner image as a side effect and yields the label text. 8027 takes
        // the v5_v7 banner and v5 text, and 8207 takes the v6_v7 banner and v6 text.
        val targetStr = when (val gtypeId = gtypeIdLazy.value) {
            8027 -> {
                // v5_v7升级
                if (bigBanner) rootView.findViewById<ImageView>(R.id.iv_dialog_bg)
                    .setImageResource(R.drawable.pic_book_upgrade_info_v5_v7)
                else rootView.findViewById<ImageView>(R.id.iv_dialog_bg)
                    .setImageResource(R.drawable.pic_book_upgrade_info_v5_v7_short)
                getString(R.string.action_use_original_version_v5)
            }

            8207 -> {
                // v6_v7 升级 无原版切换
                if (bigBanner) rootView.findViewById<ImageView>(R.id.iv_dialog_bg)
                    .setImageResource(R.drawable.pic_book_upgrade_info_v6_v7)
                else rootView.findViewById<ImageView>(R.id.iv_dialog_bg)
                    .setImageResource(R.drawable.pic_book_upgrade_info_v6_v7_short)
                getString(R.string.action_use_original_version_v6)
            }

            else -> {
                // "2054913" is checked before "2054912". An account authorized for both therefore
                // gets the v6_v7 banner with v6 text, and one authorized for neither gets v6_v7
                // with the generic text.
                when {
                    showCourseUpgrade -> {
                        if (bigBanner) rootView.findViewById<ImageView>(R.id.iv_dialog_bg)
                            .setImageResource(R.drawable.pic_book_upgrade_info_v6_v7)
                        else rootView.findViewById<ImageView>(R.id.iv_dialog_bg)
                            .setImageResource(R.drawable.pic_book_upgrade_info_v6_v7_short)
                        getString(R.string.action_use_original_version_v6)
                    }

                    showCommonUpgrade -> {
                        if (bigBanner) rootView.findViewById<ImageView>(R.id.iv_dialog_bg)
                            .setImageResource(R.drawable.pic_book_upgrade_info_v5_v7)
                        else rootView.findViewById<ImageView>(R.id.iv_dialog_bg)
                            .setImageResource(R.drawable.pic_book_upgrade_info_v5_v7_short)
                        getString(R.string.action_use_original_version_v5)

                    }

                    else -> {
                        if (bigBanner) rootView.findViewById<ImageView>(R.id.iv_dialog_bg)
                            .setImageResource(R.drawable.pic_book_upgrade_info_v6_v7)
                        else rootView.findViewById<ImageView>(R.id.iv_dialog_bg)
                            .setImageResource(R.drawable.pic_book_upgrade_info_v6_v7_short)
                        getString(R.string.action_use_original_version)
                    }
                }
            }
        }

        when {
            // ConstraintLayout ratios are width:height, so the full banner's box (1005:1938) is
            // taller than the short one's (1005:1866) at the same width.
            bigBanner -> setImageRatio(
                "1005:1938"
            )

            else -> setImageRatio("1005:1866")
        }
        // 大图fab 布局
        (rootView.findViewById<Guideline>(R.id.guideline).layoutParams as ConstraintLayout.LayoutParams).apply {
            // The guideline sits at 82% of the parent for the full banner and 85% for the short
            // one.
            guidePercent = when {
                bigBanner -> 0.82f
                else -> 0.85f
            }
            // Assigning the modified params back is what requests a new layout; changing
            // guidePercent on the existing object alone does not.
            rootView.findViewById<Guideline>(R.id.guideline).layoutParams = this
        }
        SpannableString(targetStr).let {
            // The underline covers the whole label, from index 0 to its length.
            it.setSpan(UnderlineSpan(), 0, targetStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            rootView.findViewById<TextView>(R.id.tv_action_use_original_version).text = it
        }
        // 只有大图时候可见
        rootView.findViewById<TextView>(R.id.tv_action_use_original_version)
            .setVisible(bigBanner)
    }

    /**
     * Requires the view to be inflated and iv_dialog_bg to sit in a ConstraintLayout, otherwise
     * the cast throws. The params are reassigned so the new ratio takes effect on the next layout
     * pass.
     */
    fun setImageRatio(ratio: String) {
        (rootView.findViewById<ImageView>(R.id.iv_dialog_bg).layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = ratio
            rootView.findViewById<ImageView>(R.id.iv_dialog_bg).layoutParams = this
        }
    }
}
