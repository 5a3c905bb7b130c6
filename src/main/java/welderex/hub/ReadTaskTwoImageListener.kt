package welderex.hub

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskTwoFragment
import cn.telleto.android.digitize.module.set.ui.ImageShowActivity
import cn.telleto.android.digitize.pojo.InsideImage

/**
 * Tap on question image [slot] (0 or 1) of reading task two: opens [url] alone in the full-screen
 * viewer, as the other task pages do. A detached fragment has no context and opens nothing.
 */
class ReadTaskTwoImageListener(
    private val fragment: ReadTrainTaskTwoFragment,
    private val url: String,
    private val slot: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.context ?: return
        val image = InsideImage()
        image.name = url
        context.startActivity(Intent(context, ImageShowActivity::class.java).apply {
            putExtra("extra_type", 4)
            putExtra("extra_postion", 0)
            putExtra("extra_hide_indicator", true)
            putExtra("extra_images", arrayListOf(image))
            putExtra("IMAGE_SCALETYPE", 2)
        })
    }
}
