// The app's click listener of list-row buttons: what the click does is told by a kind.
package welderex.hub

import android.view.View

/** Kind 5: the review-time button of a [BookPlanDurationAdapter] row runs its onReviewClick. */
class GateObserver(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> (target as BookPlanDurationAdapter).onReviewClick?.invoke()
        }
    }
}
