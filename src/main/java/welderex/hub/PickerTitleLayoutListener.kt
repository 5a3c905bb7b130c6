package welderex.hub

import android.view.View
import android.widget.TextView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlin.jvm.internal.Ref

/**
 * Fills the picker's top bar (picker_view_topview): the title, a cancel button that closes the
 * picker, and a confirm button that hands the choice on and closes it. [pickerRef] is filled with
 * the picker once it is built.
 */
class PickerTitleLayoutListener(
    val title: String?,
    val pickerRef: Ref.ObjectRef<*>
) : PickerLayoutListener {

    override fun customLayout(view: View) {
        view.findViewById<TextView>(R.id.picker_title)?.text = title
        view.findViewById<TextView>(R.id.left_btn)?.let {
            if (it.text.isNullOrEmpty()) it.setText(R.string.title_cancel)
            it.setOnClickListener { (pickerRef.element as Disposable<*>?)?.dispose() }
        }
        view.findViewById<TextView>(R.id.right_btn)?.let {
            if (it.text.isNullOrEmpty()) it.setText(R.string.dialog_sure)
            it.setOnClickListener {
                val picker = pickerRef.element as Disposable<*>?
                picker?.returnData()
                picker?.dismiss()
            }
        }
    }
}
