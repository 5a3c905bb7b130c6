// Stand-in for the options-picker library, which is not served.
package welderex.hub

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView

/**
 * An options picker: a bottom dialog with up to three wheels. The second wheel lists the entry of
 * list2 that belongs to the first wheel's choice, the third the entry of list3 for the first two.
 */
class Disposable<T>(private val config: PickerConfig) : Cancellable {
    private var list1: List<T> = emptyList()
    private var list2: List<List<T>>? = null
    private var list3: List<List<List<T>>>? = null
    private var dialog: Dialog? = null
    private var wheel1: WheelView? = null
    private var wheel2: WheelView? = null
    private var wheel3: WheelView? = null

    fun setPicker(options1: List<T>, options2: List<List<T>>?, options3: List<List<List<T>>>?) {
        list1 = options1
        list2 = options2
        list3 = options3
        if (dialog != null) {
            bindWheels()
        }
    }

    override fun show() {
        val dialog = dialog ?: createDialog().also { dialog = it }
        bindWheels()
        dialog.show()
    }

    override fun dismiss() {
        dialog?.dismiss()
    }

    /** Closes the picker without choosing, as its cancel button does. */
    fun dispose() {
        dismiss()
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    /** Hands the wheels' current indices to the select listener. */
    fun returnData() {
        config.selectListener?.onOptionsSelect(
            wheel1?.currentItem ?: 0,
            if (list2 != null) wheel2?.currentItem ?: 0 else 0,
            if (list3 != null) wheel3?.currentItem ?: 0 else 0
        )
    }

    private fun createDialog(): Dialog {
        val context = config.context
        val layoutRes = if (config.layoutRes != 0) config.layoutRes else R.layout.pickerview_options
        val view = LayoutInflater.from(context).inflate(layoutRes, null)
        wheel1 = view.findViewById(R.id.options1)
        wheel2 = view.findViewById(R.id.options2)
        wheel3 = view.findViewById(R.id.options3)
        // A new choice in one wheel changes the lists of the wheels after it.
        wheel1?.setOnTouchListener(RelinkOnRelease())
        wheel2?.setOnTouchListener(RelinkOnRelease())
        config.customLayoutListener?.customLayout(view)
        val dialog = Dialog(context)
        dialog.setContentView(view)
        dialog.setCancelable(config.cancelable)
        dialog.setCanceledOnTouchOutside(config.cancelable)
        dialog.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    private fun bindWheels() {
        wheel1?.let { wheel ->
            val current = wheel.currentItem
            wheel.adapter = ListWheelAdapter(list1)
            wheel.currentItem = current
        }
        relink()
    }

    /** Gives wheels 2 and 3 the lists that belong to the choices before them. */
    private fun relink() {
        val first = wheel1?.currentItem ?: 0
        val second = list2?.getOrNull(first)
        wheel2?.let { wheel ->
            wheel.visibility = if (list2 == null) View.GONE else View.VISIBLE
            val current = wheel.currentItem
            wheel.adapter = ListWheelAdapter(second ?: emptyList())
            wheel.currentItem = current
        }
        val third = list3?.getOrNull(first)?.getOrNull(wheel2?.currentItem ?: 0)
        wheel3?.let { wheel ->
            wheel.visibility = if (list3 == null) View.GONE else View.VISIBLE
            val current = wheel.currentItem
            wheel.adapter = ListWheelAdapter(third ?: emptyList())
            wheel.currentItem = current
        }
    }

    private inner class RelinkOnRelease : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val action = event.actionMasked
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // The wheel snaps to its row in its own handling of this event, which runs after.
                v.post { relink() }
            }
            return false
        }
    }

    private class ListWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {
        override fun getItemsCount(): Int = items.size

        override fun getItem(index: Int): T = items[index]

        override fun indexOf(o: T): Int = items.indexOf(o)
    }
}
