/*
 * Base for adapters on the OCR text-compare screen. It fixes the item layout and holds an optional
 * item click listener, which is null until set.
 */
package welderex.hub

import androidx.databinding.ViewDataBinding
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.lib.ocr.OcrTextCompareActivity

abstract class TextCompareBaseAdapter<M : Any, B : ViewDataBinding>(activity: OcrTextCompareActivity) :
    BindingListAdapter<M, B>(activity) {

    val layoutResId: Int = R.layout.layout_text_compare_item

    var itemListener: BaseAdapter.OnItemClickListener? = null
}
