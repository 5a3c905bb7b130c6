/*
 * Shows a scan guide dialog with no data to load. Its close and play-video icons get indexed click
 * handlers with indices 5 and 4, and its cover image is sized from the screen width before a
 * drawable is loaded into it with a radius argument of 12.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.widget.ImageView

import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppUiApi

import welderex.hub.IndexedClickHandler
import welderex.hub.IndexedClickListener

class DialogBookScanGuide : BaseDialogFragment() {

    companion object {
        private val tagLazy = lazy { "DialogBookScanGuide" }
    }

    override fun initData() {}

    override fun getDialogSize(): Triple<Int, Int, Float>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_book_scan_guide
    }

    override fun initView() {
        rootView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(IndexedClickListener(this, 5))
        rootView.findViewById<ImageView>(R.id.iv_play_video).setOnClickListener(IndexedClickHandler(this, 4))
        val lp = rootView.findViewById<ImageView>(R.id.iv_cover).layoutParams
        // The width is the screen width less 36dp. On a 1080px screen where dip2px gives 108, that
        // is 972px, and the next line yields 972*1080/1920 = 546 after integer truncation.
        lp.width =
            WelderexAppUiApi.getScreenWidth(
                rootView.findViewById<ImageView>(R.id.iv_cover).context,
                false
            ) - WelderexAppUiApi.dip2px(36f)
        // Keep the cover at a 1920x1080 aspect ratio
        lp.height = lp.width * 1080 / 1920
        // Assigning the modified params back makes the view lay out again at the new size.
        rootView.findViewById<ImageView>(R.id.iv_cover).layoutParams = lp
        WelderexAppUiApi.loadResImage(
            rootView.findViewById<ImageView>(R.id.iv_cover),
            R.drawable.scan_guide_cover,
            false,
            false,
            12,
            false
        )
    }

}
