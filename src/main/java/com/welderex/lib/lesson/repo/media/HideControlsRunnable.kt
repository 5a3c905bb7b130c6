// The video page's delayed hide of its controls (the runnable was a merged dispatcher kind): fade the control view out and remove it.
package com.welderex.lib.lesson.repo.media

import android.view.View
import android.view.animation.AnimationUtils

class HideControlsRunnable(private val fragment: LessonVideoPlayFragment) : Runnable {

    /** Does nothing once the page's view is gone. */
    override fun run() {
        if (fragment.view == null) return
        val controls = fragment.ui.llControlView
        controls.startAnimation(AnimationUtils.loadAnimation(fragment.context, android.R.anim.fade_out))
        controls.visibility = View.GONE
    }
}
