/*
 * Adapter for OCR history that mixes date rows and photo rows. The view type comes from each
 * item's itemType. Binding does not use the view type: it looks up the data binding attached to
 * the row view and fills that row's date or loads its image. isLoading and itemClickListener are
 * public fields for callers to set and read.
 */
package welderex.hub

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.LayoutImageHeadBinding
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.LayoutImageItemBinding
import com.welderex.lib.ocr.OcrHistoryActivity
import com.welderex.lib.ocr.bean.OcrTranslationInfo

class OcrHistoryAdapter(activity: OcrHistoryActivity?) :
    BaseAdapter<OcrTranslationInfo?, LayoutImageHeadBinding?, LayoutImageItemBinding?>(activity) {
    var isLoading = false
    var itemClickListener: ((View?, OcrTranslationInfo?, Int) -> Unit)? = null

    /**
     * An itemType of 1 gives view type 1; anything else, including a null item or a negative
     * position, gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        // The check skips the lookup for negative positions such as RecyclerView.NO_POSITION.
        val info = if (position >= 0) data?.get(position)
        else null
        return if (info != null && info.itemType == 1) {
            1
        } else {
            0
        }
    }

    /** A header row shows its day, an item row its photo. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = data?.get(position)
        // A row whose view has no binding of either class is left unfilled.
        when (val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)) {
            is LayoutImageHeadBinding -> binding.tvDate.text = info?.date
            is LayoutImageItemBinding -> WelderexAppUiApi.loadFileImage(binding.ivImage, info?.path, 0)
        }
        // The base binding runs after the row's date or image has been set.
        super.onBindViewHolder(holder, position)
    }
}
