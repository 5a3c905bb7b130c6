/*
 * Passes a web page event on to the hosting WordPagesActivity when run: mode 0 asks it to scroll,
 * and any other mode toggles the indicator mask and forwards the dialog state. Both paths start
 * coroutines in the activity's scope and skip that step when the fragment's activity is not a
 * WordPagesActivity.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.View

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.log.api.WelderexLogApi

import welderex.hub.ViewUtils2

import kotlinx.coroutines.launch

/**
 * 把网页的横向滚动(mode 0)或弹窗显示状态(其它 mode)转给 WordPagesActivity。
 */
class WebEventRunnable(val fragment: WordPageFragment, val show: Boolean, val mode: Int) : Runnable {

    override fun run() {
        if (mode == 0) {
            val a = fragment.activity as? WordPagesActivity
            if (a != null) {
                a.launch { a.ScrollXtoNext(show) }
            }
            return
        } else {
            // requireView throws if the fragment has no view, and the mask is toggled even when no
            // WordPagesActivity is found.
            val maskView = fragment.requireView().findViewById(R.id.mask_recycle_view_word_indicator) as View
            ViewUtils2.setVisible(maskView, show)

            val a = fragment.activity as? WordPagesActivity

            if (a != null) {
                val onDialogShow = { fragment.onWebDialogChanged() }
                WelderexLogApi.error(a.logTag(), "onWebDialogShow() show=$show")
                a.launch {
                    a.SlideDialogShow(show, onDialogShow)
                }
            }
        }
    }
}
