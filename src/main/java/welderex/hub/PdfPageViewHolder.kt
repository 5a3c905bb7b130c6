// The app's PdfPageViewHolder: the holder of one page view (a web view or a PDF view) in the PDF pager.
package welderex.hub

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PdfPageViewHolder(val view: View) : RecyclerView.ViewHolder(view)
