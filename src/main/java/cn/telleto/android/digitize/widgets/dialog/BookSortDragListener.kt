/*
 * Reacts to drag-sorting in DialogBookSort. A drag start gives a short vibration, and a drag end
 * refreshes the whole list and saves the new order. Every callback also logs under the dialog's
 * logTag.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.os.Build
import android.os.Vibrator
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.welderex.log.api.WelderexLogApi
import welderex.hub.VibrationEffects

class BookSortDragListener(private val sortDialog: DialogBookSort) : OnItemDragListener {
    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int){
        WelderexLogApi.error(sortDialog.logTag, "onItemDragStart()")
        // API 26 and later take a VibrationEffect. Older releases play vibratePattern once, since
        // -1 means no repeat.
        if (Build.VERSION.SDK_INT >= 26) {
            sortDialog.vibrator?.vibrate(VibrationEffects.createEffect())
        } else {
            sortDialog.vibrator?.vibrate(sortDialog.vibratePattern,-1)
        }
    }

    override fun onItemDragMoving(viewHolder: RecyclerView.ViewHolder?, pos: Int, viewHolder1: RecyclerView.ViewHolder?, pos1: Int){
        WelderexLogApi.error(sortDialog.logTag, "onItemDragMoving()")
    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, p1: Int){
        WelderexLogApi.error(sortDialog.logTag, "onItemDragEnd()")
        sortDialog.sortAdapter?.notifyDataSetChanged()
        // 拖动结束后保存排序
        sortDialog.saveBookSortData()
    }
}
