/*
 * Shows a word's characters with a stroke-order animation view, a horizontal strip of the
 * characters and a wrapping grid of stroke steps. onCreate first applies stored display metrics,
 * and initView then sizes the animation view and wires both recyclers to their adapters. initData
 * reads the text and a per-character bitmask from the intent, but defers setting up the animation
 * view until that view has been laid out. A coroutine then fills the character adapter and hands
 * both adapters and the click handlers to the view. onDestroy releases the view.
 */
package com.welderex.ciku.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.welderex.ciku.component.StrokeItemClickListener
import com.welderex.ciku.component.StrokePlayClickListener
import com.welderex.ciku.component.WordStrokeAnimView
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ActivityClickHandler
import welderex.hub.ActivityStrokeShowBinding
import welderex.hub.BaseBindingListAdapter as BaseBindingAdapter
import welderex.hub.BindingItemHolder as BindingViewHolder
import welderex.hub.HdbItemStrokeStepBinding
import welderex.hub.HdbItemStrokeWordBinding
import welderex.hub.SharedPrefDelegate
import welderex.hub.StrokeStepSpacingDecoration
import welderex.hub.StrokeViewClickHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * initView casts getViewBinding() to ActivityStrokeShowBinding with as, so every subclass must
 * supply that binding type.
 */
open class AppStrokeShowActivity<VB : ViewBinding> : AppBaseViewBindingActivity<VB>() {
    companion object {
        const val EXTRA_PARAM_TEXT: String = "extra_stroke_text"
        /**
         * The flag is a bitmask with one bit per character, and the highest used bit belongs to
         * the first character.
         */
        const val EXTRA_PARAM_FLAG: String = "extra_stroke_flag"
        /**
         * The page index is only logged here.
         */
        const val EXTRA_PARAM_PAGE_INDEX: String = "extra_stroke_page_index"
    }

    /**
     * Assigned in initView; initData and onDestroy read it, so they depend on initView having run
     * first.
     */
    lateinit var mBinding: ActivityStrokeShowBinding

    /**
     * Lazy, so it is first computed by the log call in initView.
     */
    private val screenHeight: Int by lazy {
        WelderexAppUiApi.getScreenHeight(this, false)
    }
    /**
     * Renames the JVM getter so it does not clash with the public getStrokeAnimWordSize() declared
     * below.
     */
    @get:JvmName("strokeAnimWordSizeLazy")
    private val strokeAnimWordSize: Int by lazy {
        ((screenHeight - WelderexAppUiApi.dip2px(28f)) * 2 / 3.0).toInt()
    }
    /**
     * The same adapter instance is later handed to the animation view, which fills and drives it.
     */
    private val titleAdapter: StrokeWordAdapter by lazy {
        StrokeWordAdapter(HdbItemStrokeWordBinding::inflate)
    }
    private val stepAdapter: StrokeStepAdapter by lazy {
        StrokeStepAdapter(HdbItemStrokeStepBinding::inflate)
    }

    override fun initView() {
        mBinding = getViewBinding() as ActivityStrokeShowBinding
        WelderexLogApi.error(getTag(), "screenHeight=$screenHeight strokeAnimWordSize=${getStrokeAnimWordSize()}")

        // The back button's handler receives this activity and the code 3.
        mBinding.backButton.setOnClickListener(ActivityClickHandler(this, 3))

        val wordView = mBinding.strokeAnimView
        // Makes the animation view a square whose side is strokeAnimWordSize.
        wordView.updateLayoutParams<ViewGroup.LayoutParams> {
            width = getStrokeAnimWordSize()
            height = getStrokeAnimWordSize()
        }

        mBinding.strokeTitleRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.strokeTitleRecycler.adapter = titleAdapter
        // Flexbox wraps the stroke steps onto further rows instead of scrolling, with spacing of
        // 25dp and 14dp added by the decoration.
        mBinding.strokeStepRecycler.layoutManager = FlexboxLayoutManager(this)
        mBinding.strokeStepRecycler.addItemDecoration(
            StrokeStepSpacingDecoration(WelderexAppUiApi.dip2px(25f), WelderexAppUiApi.dip2px(14f))
        )
        mBinding.strokeStepRecycler.adapter = stepAdapter
    }

    fun getStrokeAnimWordSize(): Int {
        return strokeAnimWordSize
    }

    override fun initData() {
        // Without an intent, nothing is loaded and the view stays unconfigured.
        val intent = intent ?: return
        val strokeText = intent.getStringExtra(EXTRA_PARAM_TEXT)
        val strokeFlag = intent.getIntExtra(EXTRA_PARAM_FLAG, 0)
        val strokeIndex = intent.getIntExtra(EXTRA_PARAM_PAGE_INDEX, 0)
        // Empty text is only logged; the setup below still runs but skips filling the adapters,
        // because the title is then null or empty.
        if (strokeText.isNullOrEmpty()) {
            WelderexLogApi.eLog("${getTag()}->initData() strokeText=null strokeFlag=$strokeFlag strokeIndex=$strokeIndex")
        } else {
            WelderexLogApi.dLog("${getTag()}->initData() strokeText=$strokeText strokeFlag=$strokeFlag strokeIndex=$strokeIndex")
        }

        val wordView = mBinding.strokeAnimView
        // Setup waits for a layout pass so the view is measured before it is configured.
        wordView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener first makes the setup run only once, even if the view is
                // laid out again.
                wordView.removeOnLayoutChangeListener(this)
                launch {
                    delay(100)
                    val wordSize = getStrokeAnimWordSize()
                    val ivWordStrokeDefault = mBinding.ivWordStrokeDefault
                    val ivPlay = mBinding.ivPlay
                    // Strips every character in the class from the text, including spaces and
                    // hyphens, before it is used as the title.
                    wordView.title = strokeText?.let {
                        Regex("[\u30fb\uff0c\u300a\u300b\u2026\u2015\\-\uff3b\uff3d ]").replace(it, "")
                    }
                    WelderexLogApi.uLog("${wordView.TAG}->loadData() strokeAnimWordSize=$wordSize text=$strokeText => title=${wordView.title} flag=$strokeFlag")
                    wordView.strokeAnimWordSize = wordSize
                    // Maps a 512-unit size onto the view; e.g. 664 / 512 = 1.296875.
                    wordView.scale = wordSize / 512f
                    wordView.ivWordStrokeDefault = ivWordStrokeDefault
                    wordView.ivPlay = ivPlay
                    wordView.strokeTitleAdapter = titleAdapter
                    wordView.strokeStepAdapter = stepAdapter
                    if (!wordView.title.isNullOrEmpty()) {
                        wordView.currentIndex = 0
                        // Clears earlier items so the loop below rebuilds the strip from scratch.
                        wordView.strokeTitleAdapter?.setNewData(null)
                        var firstFound = false
                        for (i in 0 until wordView.title!!.length) {
                            // bit (length - 1 - i) of the flag marks whether character i has stroke data
                            val hasStroke = ((1 shl (wordView.title!!.length - i - 1)) and strokeFlag) > 0
                            // Only the first character with stroke data is marked as animating and
                            // becomes currentIndex; e.g. a title of length 3 with flag 5 (binary
                            // 101) marks index 0 as animating, index 1 without strokes and index 2
                            // with strokes but not animating. If no bit matches, currentIndex
                            // stays 0.
                            val item = if (hasStroke && !firstFound) {
                                wordView.currentIndex = i
                                firstFound = true
                                WordStrokeAnimView.StrokeWordItem(wordView.title!!.substring(i, i + 1), true, true)
                            } else {
                                WordStrokeAnimView.StrokeWordItem(wordView.title!!.substring(i, i + 1), hasStroke, false)
                            }
                            wordView.strokeTitleAdapter?.addData(item)
                        }
                        // Runs only after every item has been added, so the selected index exists
                        // in the adapter.
                        wordView.selectWord(wordView.currentIndex)
                        wordView.ivPlay?.setOnClickListener(StrokeViewClickHandler(wordView, 6))
                        wordView.strokeTitleAdapter?.onItemClickListener = StrokeItemClickListener(wordView)
                        // Clicks on the play icon, on a character and on a stroke step are all
                        // routed to the animation view.
                        stepAdapter.onItemClickListener = StrokePlayClickListener(wordView)
                    }
                }
            }
        })
        // When the view has already finished a layout, this forces another pass so the listener
        // above still fires.
        if (wordView.layoutCompleted) {
            mBinding.strokeAnimView.requestLayout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Stored values default to 0, and a density of 0 leaves the system metrics untouched.
        val density by SharedPrefDelegate("00670", 0f)
        val scaledDensity by SharedPrefDelegate("00671", 0f)
        val densityDpi by SharedPrefDelegate("00672", 0f)
        // apply the stored display metrics before the views are created
        if (density > 0) {
            // Both the application's and the activity's DisplayMetrics are overwritten, so
            // resources resolved through either use the same density.
            val appDm = AppBaseApplication.getInstance().resources.displayMetrics
            appDm.density = density
            appDm.scaledDensity = scaledDensity
            appDm.densityDpi = densityDpi.toInt()
            val activityDm = resources.displayMetrics
            activityDm.density = density
            activityDm.scaledDensity = scaledDensity
            activityDm.densityDpi = densityDpi.toInt()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The view is released before the base class tears down the activity.
        mBinding.strokeAnimView.release()
        super.onDestroy()
    }


    class StrokeWordAdapter(
        bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HdbItemStrokeWordBinding,
        data: MutableList<WordStrokeAnimView.StrokeWordItem>? = null
    ) :
        BaseBindingAdapter<WordStrokeAnimView.StrokeWordItem>(bindingInflater, data) {
        override fun convert(bindingHolder: BindingViewHolder, item: WordStrokeAnimView.StrokeWordItem) {
            val binding = bindingHolder.binding as HdbItemStrokeWordBinding
            binding.tvStrokeWord.text = item.word ?: ""

            // An item is highlighted only when it has stroke data and is the one animating.
            val isSelected = item.hasStroke && item.isAnimating
            bindingHolder.itemView.isSelected = isSelected
            val textColorRes = if (isSelected) R.color.hdb_animating_color else android.R.color.white
            binding.tvStrokeWord.setTextColor(WelderexAppUiApi.getCompatColor(textColorRes))
            // The divider is shown only under characters that have stroke data.
            bindingHolder.setViewVisible(binding.divider, item.hasStroke)
            val dividerRes = if (bindingHolder.itemView.isSelected) R.color.hdb_animating_color else android.R.color.white
            binding.divider.setBackgroundColor(WelderexAppUiApi.getCompatColor(dividerRes))
        }
    }

    class StrokeStepAdapter(
        bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HdbItemStrokeStepBinding,
        data: MutableList<WordStrokeAnimView.StrokeStepItem>? = null
    ) :
        BaseBindingAdapter<WordStrokeAnimView.StrokeStepItem>(bindingInflater, data) {
        /**
         * One background is shared by every step row; it is assigned from outside this class, and
         * while it is null the background image is cleared.
         */
        var strokeBackground: Bitmap? = null

        override fun convert(bindingHolder: BindingViewHolder, item: WordStrokeAnimView.StrokeStepItem) {
            val binding = bindingHolder.binding as HdbItemStrokeStepBinding
            binding.tvStrokeStepName.text = item.name ?: ""
            binding.ivStrokeBg.setImageBitmap(strokeBackground)
            binding.ivStrokeStep.setImageBitmap(item.bitmap)
        }
    }
}
