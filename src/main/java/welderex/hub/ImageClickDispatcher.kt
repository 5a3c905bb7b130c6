// The app's click listener of question images: what the click does is told by a kind.
package welderex.hub

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskSix
import cn.telleto.android.digitize.module.set.ui.ImageShowActivity
import cn.telleto.android.digitize.pojo.InsideImage

/**
 * Kind 5: the question image of a [FragmentListenTaskSix] opens in the image viewer, as one image
 * named by the key it shows, the way the reading tasks' showImage opens theirs.
 */
class ImageClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> {
                val fragment = target as FragmentListenTaskSix
                val name = fragment.lastImageKey ?: return
                val context = fragment.context ?: return
                val images = ArrayList<InsideImage>()
                images.add(InsideImage().also { it.name = name })
                val intent = Intent(context, ImageShowActivity::class.java)
                intent.putExtra("extra_type", 4)
                intent.putExtra("extra_postion", 0)
                intent.putExtra("extra_hide_indicator", true)
                intent.putExtra("extra_images", images)
                intent.putExtra("IMAGE_SCALETYPE", 2)
                context.startActivity(intent)
            }
        }
    }
}
