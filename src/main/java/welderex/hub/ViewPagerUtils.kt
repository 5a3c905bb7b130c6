// The app's ViewPagerUtils: Pager, list and click helpers reached as ViewPagerUtils.x(view, ...). Clicks are throttled: one within 300 ms of the last one let through is dropped.
package welderex.hub

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

object ViewPagerUtils {
    private const val CLICK_INTERVAL = 300L

    @JvmStatic
    fun <T : View> setClickListener(view: T?, action: (T) -> Unit) {
        view?.onThrottledClick(CLICK_INTERVAL, action)
    }

    @JvmStatic
    fun <T : View> setOnClick(view: T?, action: (T) -> Unit) = setClickListener(view, action)

    @JvmStatic
    fun <T : View> setClick(view: T?, action: (T) -> Unit) = setClickListener(view, action)

    /** Removes every item decoration of the list, so a new one is not stacked on the old ones. */
    @JvmStatic
    fun clearDecorations(recyclerView: RecyclerView?) {
        recyclerView ?: return
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
    }

    /** Pages without the overscroll glow of the pager's inner list. */
    @JvmStatic
    fun setup(pager: ViewPager2?) {
        (pager?.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
    }

    @JvmStatic
    fun setTintColor(imageView: ImageView?, color: Int) {
        imageView?.imageTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    fun setImageTint(imageView: ImageView?, color: Int) = setTintColor(imageView, color)

    /**
     * The exam pager's handler of a refused swipe (SwipeTouchListener.swipeAction hands it a
     * message, "" for none): the swipe ends the swipe guide ([onGuideFinished]) and a message is
     * shown as a toast.
     */
    @JvmStatic
    fun createScrollManager(activity: Activity, onGuideFinished: () -> Unit): (String) -> Unit = { message ->
        onGuideFinished()
        if (message.isNotEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
