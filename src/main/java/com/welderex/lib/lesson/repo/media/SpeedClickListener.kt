// The video page's speed button (its click listener was a merged dispatcher kind): a menu of the speeds, the chosen one applied.
package com.welderex.lib.lesson.repo.media

import android.view.View
import android.widget.PopupMenu

/** Shows [labels] in a menu under the button; choosing entry i applies speeds[i] through [SpeedMenuListener]. */
class SpeedClickListener(
    private val fragment: LessonVideoPlayFragment,
    private val speeds: Array<Float>,
    private val labels: List<String>,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val menu = PopupMenu(v.context, v)
        labels.forEachIndexed { index, label -> menu.menu.add(0, index, index, label) }
        val apply = SpeedMenuListener(fragment, speeds, labels)
        menu.setOnMenuItemClickListener { item ->
            apply(item.itemId)
            true
        }
        menu.show()
    }
}
