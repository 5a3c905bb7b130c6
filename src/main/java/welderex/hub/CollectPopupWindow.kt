/*
 * Shows a focusable, wrap-content popup inflated from a settings layout and turns taps on its
 * label, master and delete rows into calls to optional callbacks. onClick matches the tapped
 * view's id, dismisses the popup first, then invokes the matching callback, so a callback left
 * null makes the tap only dismiss.
 */
package welderex.hub

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@StabilityInferred(parameters = 0)
class CollectPopupWindow(val context: Context) : PopupWindow(context), View.OnClickListener {
    var onLabelSelected: ((isSimple: Boolean) -> Unit)? = null
    var onMasterSelected: ((Int) -> Unit)? = null
    var onDeleteSelected: ((label: String?) -> Unit)? = null
    var labelName: String? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater.inflate(R.layout.collection_substance_item_lib_setting, null)
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // A fully transparent background drawable is set so that, together with
        // isOutsideTouchable, a touch outside the popup can dismiss it.
        setBackgroundDrawable(ColorDrawable(0x00000000))
        update()
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        val id = v?.id
        when {
            id == R.id.collect_label_ll -> {
                dismiss()
                // Passes true only when the label row's text equals the mark_position string; the
                // !! throws if that TextView is missing from the content view.
                onLabelSelected?.invoke(
                    (contentView.findViewById<TextView>(
                        R.id.collect_label_tv
                    ))!!.text == context.getString(
                        R.string.mark_position
                    )
                )
            }
            id == R.id.collect_master_ll -> {
                dismiss()
                onMasterSelected?.invoke(
                    if ((contentView.findViewById<TextView>(R.id.collect_master_tv))!!.text == context.getString(
                            R.string.mark_master
                        )
                    ) {
                        4
                    } else {
                        1
                    }
                )

            }
            id == R.id.collect_delete_ll -> {
                dismiss()
                onDeleteSelected?.invoke(labelName)
            }
        }

    }
}
