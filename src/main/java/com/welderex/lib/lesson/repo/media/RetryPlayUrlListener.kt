// The video page's retry button for an address source (its click listener was a merged dispatcher kind): hide the retry view, play the address again.
package com.welderex.lib.lesson.repo.media

import android.view.View
import welderex.hub.setVisible

class RetryPlayUrlListener(private val fragment: LessonVideoPlayFragment, private val url: String?) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.ui.llRetry.setVisible(false)
        fragment.playUrl(url)
    }
}
