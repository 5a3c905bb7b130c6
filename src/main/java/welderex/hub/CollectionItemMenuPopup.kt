/*
 * Shows a dropdown menu of collection actions anchored to a view, built from one inflated binding
 * whose rows are shown or hidden on each call. The constructor configures the window once.
 * showMenu then anchors it and picks row visibility from id, the current WelderexAppEnvApi.atypeId
 * and the restricted flag. It also attaches a CollectionMenuClickListener tagged with a row number
 * from 0 to 6 to every row.
 */
package welderex.hub

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.welderex.collection.databinding.CollectionSubstanceItemLibManagerBinding
import com.welderex.framework.api.WelderexAppEnvApi

class CollectionItemMenuPopup(context: Context, val restricted: Boolean): PopupWindow(context) {

    var onSortClick: (() -> Unit)? = null
    var onShowClick: (() -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null
    var onMoveClick: (() -> Unit)? = null
    var onCopyClick: (() -> Unit)? = null
    var onImportClick: ((Boolean) -> Unit)? = null

    /**
     * Inflated with a null parent, so the root gets no layout params from a container; init makes
     * it the popup's content view.
     */
    val binding = CollectionSubstanceItemLibManagerBinding.inflate(LayoutInflater.from(context), null, false)
    init {
        contentView = binding.root
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it. The
        // transparent background drawable keeps the layout's own look while still giving
        // PopupWindow a background to handle those outside touches.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        update()
    }

    fun showMenu(id: Int, view: View) {
        showAsDropDown(view)
        if (WelderexAppEnvApi.atypeId == 10034 && id == 1) {
            binding.collectSettingShowLl.visibility = View.GONE
        } else {
            binding.collectSettingShowLl.visibility = View.VISIBLE
        }

        // The import row shows only for id 1 when the atypeId is in
        // TypeIdConfig.supportedAtypeIds. The scan row below depends on the atypeId alone.
        if (id == 1 && welderex.hub.TypeIdConfig.supportedAtypeIds.contains(WelderexAppEnvApi.atypeId)) {
            binding.collectSettingImportLl.visibility = View.VISIBLE
        } else {
            binding.collectSettingImportLl.visibility = View.GONE
        }
        if (welderex.hub.TypeIdConfig.supportedAtypeIds.contains(WelderexAppEnvApi.atypeId)) {
            binding.collectSettingQrscanLl.visibility = View.VISIBLE
        } else {
            binding.collectSettingQrscanLl.visibility = View.GONE
        }
        binding.collectSettingSortLl.setOnClickListener(CollectionMenuClickListener(this, 0))
        binding.collectSettingShowLl.setOnClickListener(CollectionMenuClickListener(this, 1))
        binding.collectSettingDeleteLl.setOnClickListener(CollectionMenuClickListener(this, 2))
        binding.collectSettingMoveLl.setOnClickListener(CollectionMenuClickListener(this, 3))
        binding.collectSettingCopyLl.setOnClickListener(CollectionMenuClickListener(this, 4))
        binding.collectSettingImportLl.setOnClickListener(CollectionMenuClickListener(this, 5))
        binding.collectSettingQrscanLl.setOnClickListener(CollectionMenuClickListener(this, 6))
        // Runs after the visibility choices above, so in a restricted menu these five rows end up
        // hidden whatever id is. The import and scan rows keep the visibility chosen earlier.
        if (restricted) {
            binding.collectSettingShowLl.applyRestriction()
            binding.collectSettingCopyLl.applyRestriction()
            binding.collectSettingSortLl.applyRestriction()
            binding.collectSettingMoveLl.applyRestriction()
            binding.collectSettingDeleteLl.applyRestriction()
        }
    }

}

/** A restricted row is hidden, as CollectionPopupMenu hides the same rows when limited. */
private fun View.applyRestriction() {
    visibility = View.GONE
}
