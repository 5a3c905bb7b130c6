/*
 * Shows each entry of pagePaths as one full-size RecyclerView item. onCreateViewHolder builds a
 * WelderexWebView linked both ways to its own PdfJsInterface and to a PdfPageLoadListener sharing
 * the same Ref. onBindViewHolder resolves the entry through the activity and opens the bundled
 * pdf.js viewer on that file, or hides the item when the file is missing. For holders whose view
 * is a PDFView, attaching starts a PdfLoadRequest for the page file and recycling releases it.
 * pagePaths is read on every call, not copied.
 */
package cn.telleto.android.digitize.module.pdf

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.PDFView
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.view.WelderexWebView
import welderex.hub.LogHelper
import welderex.hub.PdfLoadRequest
import welderex.hub.PdfPageViewHolder
import welderex.hub.SourceHolder
import java.io.File
import kotlin.jvm.internal.Ref

class PdfPageAdapter(
    val activity: PdfViewerActivity,
    val context: AppBaseActivity
) :
    RecyclerView.Adapter<PdfPageViewHolder>() {
    val TAG by lazy { javaClass.simpleName }
    /**
     * A null list means zero items; a null entry binds nothing and leaves the reused view showing
     * whatever it had.
     */
    var pagePaths: MutableList<String?>? = null

    override fun getItemCount(): Int {
        return pagePaths?.size ?: 0
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
        pagePaths?.get(position)?.let {
            val path = activity.getPdfPath(it)
            if (WelderexAppFileApi.isFileExist(path)) {
                val itemView = holder.view
                itemView.visibility = View.VISIBLE
                if (itemView is WebView) {
                    // API levels above 28 load the pdfjs viewer and 28 or below use the pdfjs_old
                    // copy, each given the resolved path as its file query parameter.
                    if (Build.VERSION.SDK_INT > 28) {
                        itemView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=$path")
                    } else {
                        itemView.loadUrl("file:///android_asset/pdfjs_old/web/viewer.html?file=$path")
                    }
                }
            } else {
                // The view is hidden, so it shows no other page's content, and a log entry records
                // the missing file.
                holder.view.visibility = View.INVISIBLE
                LogHelper.logJoined(WelderexLogApi, "loadPdf() error file=", path, " not exist")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageViewHolder {
        // The Ref lets the load listener hold the WebView reference before the view exists; element
        // is filled once construction returns.
        val webView = Ref.ObjectRef<WelderexWebView?>()
        val pji = PdfJsInterface(context)
        webView.element = WelderexWebView(
            context, pji, PdfPageLoadListener(webView, activity, pji))
            .apply {
                pji.webView = this
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                settings.javaScriptEnabled = true
                settings.allowFileAccess = true
                settings.allowUniversalAccessFromFileURLs = false
                // Lets the viewer page, itself a file URL, read other file URLs such as the page
                // PDF, while access from file pages to any origin stays off.
                settings.allowFileAccessFromFileURLs = true
                isVerticalScrollBarEnabled = false
            }
        // element was assigned just above, so the non-null assertion holds here.
        return PdfPageViewHolder(webView.element!!)
    }

    override fun onViewAttachedToWindow(holder: PdfPageViewHolder) {
        with(holder) {
            super.onViewAttachedToWindow(this)
            (view as? PDFView)?.apply {
                // The page is looked up by the holder's current adapter position, and only a
                // non-null path starts a load.
                this@with.bindingAdapterPosition.let { adapterPosition ->
                    pagePaths?.get(adapterPosition)?.let {
                        val source = SourceHolder(16, false)
                        source.source = File(activity.getPdfPath(it))
                        val request = PdfLoadRequest(this, source)
                        request.enabled = true
                        request.load()
                    }
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: PdfPageViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: PdfPageViewHolder) {
        // A PDFView is recycled before the holder goes back to the pool, so its loaded document is
        // released before reuse.
        with(holder) {
            (view as? PDFView)?.recycle()
            super.onViewRecycled(this)
        }
    }
}
