/*
 * Closes the image page on a view click while the adapter's touch is disabled.
 */
package cn.telleto.android.digitize.module.set.ui

import android.view.View

class ImageAdapterConvertClick(
        private val adapter: ImageAdapter, private val activity: ImageShowActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!adapter.touchEnabled) {
            (activity.activityRef as? ImageShowActivity)?.closePage()
        }
    }
}
