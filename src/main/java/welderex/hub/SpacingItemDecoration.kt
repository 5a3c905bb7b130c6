/*
 * Item decoration that sizes and spaces RecyclerView children through their layout params instead
 * of through offsets. Each getItemOffsets call queues an ItemLayoutUpdater carrying the parent,
 * this decoration, the child, its adapter position and the item count. That work therefore runs in
 * a later main-thread message rather than inside the offset pass. applyLayoutParams is the helper
 * that writes margins and size. itemWidth, itemHeight, listener and spacing are public state on
 * the decoration that is handed to the updater.
 */
package welderex.hub

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    var itemWidth = 0

    var itemHeight = 0

    var listener: PositionListener? = null

    val spacing = 50


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The default implementation zeroes outRect, so this decoration reserves no offsets of its
        // own.
        super.getItemOffsets(
            outRect,
            view, parent, state
        )
        // The position may be RecyclerView.NO_POSITION (-1) for a child being removed, and it is
        // passed on unchanged. An adapter must be attached, or the !! below throws.
        val i = parent.getChildAdapterPosition(view)
        val count = parent.adapter!!.itemCount
        parent.post(ItemLayoutUpdater(parent, this, view, i, count))
        // 点击不做处理
        view.setOnClickListener {
        }
    }

    interface PositionListener {
        fun onPosition(position: Int)
    }

    companion object {
        /**
         * Writes margins and size into the child's RecyclerView.LayoutParams and reassigns them
         * only when some value differs, so an unchanged child does not request another layout. The
         * view must be a RecyclerView child, or the cast throws. Example: margins already
         * 0,50,0,50 with width 300, and a call asking width 200 with the same margins, changes
         * only width and flushes once.
         */
        @JvmStatic
        fun applyLayoutParams(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            width: Int,
            height: Int
        ) {
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            var needFlush = false
            if ((layoutParams.leftMargin != left
                        || layoutParams.topMargin != top
                        || layoutParams.rightMargin != right
                        || layoutParams.bottomMargin != bottom)
            ) {
                needFlush = true
                layoutParams.setMargins(left, top, right, bottom)
            }
            if (layoutParams.width != width) {
                needFlush = true
                layoutParams.width = width
            }
            if (layoutParams.height != height) {
                needFlush = true
                layoutParams.height = height
            }
            if (needFlush) {
                view.layoutParams = layoutParams
            }
        }
    }
}
