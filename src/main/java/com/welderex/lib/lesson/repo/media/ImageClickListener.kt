package com.welderex.lib.lesson.repo.media

import android.content.Intent
import android.view.View
import com.welderex.lib.lesson.pojo.LessonImageTextInfo
import welderex.hub.BindingItemHolder

/**
 * Tap on an image row of [LessonImageTextActivity]: shows the row's image full screen in
 * [ImageZoomShowActivity], fading in and out.
 */
class ImageClickListener(
    private val item: LessonImageTextInfo,
    private val activity: LessonImageTextActivity,
    private val bindingHolder: BindingItemHolder?
) : (View) -> Unit {

    override fun invoke(view: View) {
        val intent = Intent(activity, ImageZoomShowActivity::class.java)
        intent.putExtra("app_extra_images", item.img)
        activity.startActivity(intent)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
