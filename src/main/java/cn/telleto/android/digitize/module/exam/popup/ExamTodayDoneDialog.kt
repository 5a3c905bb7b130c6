/*
 * Shows a full-screen result dialog with a star count and an animated GIF, and reports back to its
 * host through two callback slots. initData makes sure a process-wide CameraSizeHelper exists and
 * keeps it in sharedInstance. bindView reads the star count, wires the next button and starts the
 * animation. Closing the dialog by any route runs onSkipCallback, and the next button also runs
 * onDoneCallback.
 */
package cn.telleto.android.digitize.module.exam.popup

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.databinding.LayoutExamAllDoneDialogBinding
import cn.telleto.android.digitize.module.base.BaseVmDbDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.bumptech.glide.Glide
import welderex.hub.CameraSizeHelper
import welderex.hub.ReviewViewModel
import kotlinx.coroutines.delay

class ExamTodayDoneDialog : BaseVmDbDialogFragment<ReviewViewModel,
        LayoutExamAllDoneDialogBinding>() {
    var sharedInstance: CameraSizeHelper? = null


    override fun getDialogSize(): Triple<Int, Int, Float>? {
        // Fills the screen in both directions. The 0.7f is passed on unchanged to the base dialog.
        return Triple(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f)

    }

    override fun getLayoutId()  = R.layout.layout_exam_all_done_dialog


    override fun initView() {

    }
    var onDoneCallback:(()->Unit)?=null

    /** Runs when the dialog goes away, however it is closed. */
    var onSkipCallback: (() -> Unit)? = null

    /** Other names of [onDoneCallback] and [onSkipCallback] used by DialogFactory. */
    var pendingCallback: (() -> Unit)?
        get() = onDoneCallback
        set(value) { onDoneCallback = value }
    var onDismiss: (() -> Unit)?
        get() = onSkipCallback
        set(value) { onSkipCallback = value }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onSkipCallback?.invoke()
    }

    companion object {
        /** Read (to no effect) by the click dispatcher before it closes the dialog. */
        const val DEFAULT_VALUE = 0
    }

    override fun initData() {
        // 共享实例懒创建
        if (CameraSizeHelper.instance == null) {
            CameraSizeHelper.instance = CameraSizeHelper()
        }
        sharedInstance = CameraSizeHelper.instance

    }

    override fun bindView() {

        // requireArguments throws when the dialog was created without arguments. A missing star
        // entry falls back to 0.
        val stars = requireArguments().getInt("extra_stars_count",0)
        val binding = dataBinding()

        binding.stars=stars

        // 点击完成，结束学习
        binding.btnResultNext.setOnClickListener{this.dismiss()
            // dismiss also leads to onDismiss, so this tap runs both onDoneCallback and
            // onSkipCallback. A listener assigned to both slots fires twice.
            onDoneCallback?.invoke()
        }

        binding.btnResultShare.setOnClickListener {
        }

        binding.btnResultShare.visibility = View.VISIBLE

        requireActivity().apply {
            val gifView = binding.ivExamGifRush

            // 显示gif动画
            Glide.with(this).load(R.raw.gif_rush).into(gifView)

            // 等动画先播放一段
            this@ExamTodayDoneDialog.lifecycleScope.launchWhenCreated {
                delay(600)

                sharedInstance
            }
        }

    }




}
