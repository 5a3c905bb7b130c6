// The app's PdfLoadRequest: loads the PDF file a SourceHolder carries into a PDFView (the viewer library's configurator).
package welderex.hub

import com.github.barteksc.pdfviewer.PDFView
import java.io.File

class PdfLoadRequest(private val pdfView: PDFView, private val source: SourceHolder) {

    /** Whether the pages' annotations are drawn too. */
    var enabled: Boolean = false

    /** Shows the file; a holder without a file loads nothing. */
    fun load() {
        val file = source.source as? File ?: return
        pdfView.fromFile(file).enableAnnotationRendering(enabled).load()
    }
}
