/*
 * Reacts to primary clipboard changes for ClipboardSearchService. It reads the clip as text, then
 * shows one of two overlay windows. Working inside `with(service)`, it shares the service's
 * overlayView, hintView, windowManager and view model, so each overlay is created once and reused
 * for later clips. When the stripped text passes ClipTextFilter, the popup overlay is shown and
 * filled by updateUI on the main dispatcher. Otherwise the hint overlay shows the text through
 * WordShowView2.showWords.
 */
package welderex.hub

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.service.ClipboardSearchService
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClipboardChangeListener(
    val service: ClipboardSearchService
) : ClipboardManager.OnPrimaryClipChangedListener {

    override fun onPrimaryClipChanged() {
        // The block yields the clip text, or null when there is no manager, no primary clip, or
        // the clip or its description is missing.
        val text = with(service)
        {
            WelderexLogApi.error(ClipboardSearchService.getTag(), "onPrimaryClipChanged")

            val clip :ClipData?
            if(clipboardManager!=null && clipboardManager!!.hasPrimaryClip()) {
                val description = clipboardManager!!.primaryClipDescription
                clip =  clipboardManager!!.primaryClip
                if (clip == null || description == null) {
                    null
                } else if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    // Only the first item is read. For plain text, the item's own text is used,
                    // falling back to coerceToText with the service as Context. Every other MIME
                    // type goes straight through coerceToText.
                    clip.getItemAt(0).text?.toString() ?: clip.getItemAt(0).coerceToText(this).toString()
                } else {
                    clip.getItemAt(0).coerceToText(this).toString()
                }
            } else {
                null
            }
        }

        // Null or empty text does nothing, so clearing the clipboard shows no overlay.
        if (!text.isNullOrEmpty()) {
            with(service)
            {
                WelderexLogApi.error(ClipboardSearchService.getTag(), "onPrimaryClipChanged clip text length = ${text.length}")
                val regex = Pattern.compile("[0-9a-zA-Z]")
                // Letters and digits are stripped before the text is checked
                val isValid = ClipTextFilter.isValid(
                    if (text.isEmpty()) text else regex.matcher(text).replaceAll("").trim()
                )
                // The check runs on the stripped text: "a1 + b2" becomes " + " and then "+". Both
                // branches below still receive the original text.
                if (isValid) {
                    // The window is added only on first use. Later clips just make the same view
                    // visible again.
                    if (null == overlayView) {
                        val wmLayoutParams = WindowManager.LayoutParams()
                        // TYPE_APPLICATION_OVERLAY is required for overlay windows from Android O
                        // on; older versions use TYPE_PHONE.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            wmLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        } else {
                            wmLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
                        }
                        wmLayoutParams.format = PixelFormat.RGBA_8888
                        // Not focusable and not touch-modal, so key input stays with the app
                        // underneath and touches outside the window reach it.
                        wmLayoutParams.flags = (
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                )
                        wmLayoutParams.gravity = Gravity.CENTER or Gravity.CENTER
                        wmLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT  // 宽度全屏
                        wmLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                        overlayView = ClipboardPopupView(BaseApplication.application)
                        // The view launches its work in the view model's scope, so that work is
                        // cancelled when the view model is cleared.
                        overlayView!!.coroutineScope = viewModelLazy.value.viewModelScope
                        overlayView?.dismissCallBack = ClipboardSearchService.OverlayDismissCallback(this)
                        windowManager?.addView(overlayView, wmLayoutParams)
                    }
                    overlayView?.visibility = View.VISIBLE

                    val v = overlayView
                    if (null != v) {
                        val value = viewModelLazy.value
                        // The popup is filled only when its layout has the recycler view. Then the
                        // logo row is shown, the view model attached, and updateUI launched on the
                        // main dispatcher.
                        val rv = v.findViewById<RecyclerView>(R.id.recycle_view)
                        if (rv != null) {
                            v.findViewById<RelativeLayout>(R.id.rl_logo)!!.visibility = View.VISIBLE
                            v.viewModel = value

                            v.coroutineScope?.launch(Dispatchers.Main) {
                                updateUI(v,text)
                            }
                        }
                    }

                } else {
                    // Same window parameters as the popup, but with WordShowView2 and the hint
                    // dismiss callback, both wrapping the service.
                    if (null == hintView) {
                        val wmLayoutParams = WindowManager.LayoutParams()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            wmLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        } else {
                            wmLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
                        }
                        wmLayoutParams.format = PixelFormat.RGBA_8888
                        wmLayoutParams.flags = (
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                )
                        wmLayoutParams.gravity = Gravity.CENTER or Gravity.CENTER
                        wmLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT  // 宽度全屏
                        wmLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                        hintView = WordShowView2(BaseApplication.application)
                        hintView!!.coroutineScope = viewModelLazy.value.viewModelScope
                        hintView?.dismissCallBack = ClipboardSearchService.HintDismissCallback(this)
                        windowManager?.addView(hintView, wmLayoutParams)
                    }
                    hintView?.visibility = View.VISIBLE
                    // The hint view gets the full unstripped text and the view model.
                    if(hintView!=null) WordShowView2.showWords(
                        hintView!!,
                        text,
                        true,
                        viewModelLazy.value
                    )
                }
            }
        }
    }
}
