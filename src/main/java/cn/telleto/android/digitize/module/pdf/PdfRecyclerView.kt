/*
 * A RecyclerView that never intercepts touches with two or more pointers, which leaves
 * multi-finger gestures to its children. It stores the pointer count in touchPointerCount for
 * those events and for each first-finger down.
 */
package cn.telleto.android.digitize.module.pdf

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class PdfRecyclerView : RecyclerView {

    var touchPointerCount = 0

    constructor(context: Context , attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context , attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){}

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return if (e.pointerCount >=2){
            touchPointerCount = e.pointerCount
            false
        }else{
            if (e.action == MotionEvent.ACTION_DOWN){
                touchPointerCount = e.pointerCount
            }
            super.onInterceptTouchEvent(e)
        }
    }

}
