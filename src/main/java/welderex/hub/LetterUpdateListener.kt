package welderex.hub

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Index bar listener of the word index lists: while the finger moves, the entry's title is shown
 * in the centre tip (tv_index_scroller_tip) and the list (recycle_view) jumps to the entry's row;
 * the tip hides when the finger is lifted.
 */
class LetterUpdateListener(private val fragment: Fragment) : OnLetterUpdateListener {

    override fun onLetterUpdate(header: IndexHeader) {
        val root = fragment.view ?: return
        val title = header.title ?: header.subtitle ?: return
        root.findViewById<TextView>(R.id.tv_index_scroller_tip)?.apply {
            visibility = View.VISIBLE
            text = title
        }
        val list = root.findViewById<RecyclerView>(R.id.recycle_view) ?: return
        val manager = list.layoutManager
        if (manager is LinearLayoutManager) {
            manager.scrollToPositionWithOffset(header.listPosition, 0)
        } else {
            list.scrollToPosition(header.listPosition)
        }
    }

    override fun onTouchReleased() {
        fragment.view?.findViewById<TextView>(R.id.tv_index_scroller_tip)?.visibility = View.GONE
    }
}
