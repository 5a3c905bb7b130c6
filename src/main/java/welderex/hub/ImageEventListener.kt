// The zoom screen's image event listener: fades the image in once it is ready to show.
package welderex.hub

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.welderex.lib.lesson.repo.media.ImageZoomShowActivity

class ImageEventListener(private val activity: ImageZoomShowActivity) :
    SubsamplingScaleImageView.DefaultOnImageEventListener() {

    /** The view starts transparent (initView); it is shown once the image is laid out. */
    override fun onReady() {
        activity.binding.imageView.animate().alpha(1f).setDuration(200L).start()
    }
}
