/*
 * Runs one of three deferred view actions chosen by kind, casting target and extra to the types
 * that branch expects, so a mismatched pair throws ClassCastException only when run is called.
 */
package welderex.hub

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import cn.telleto.android.digitize.module.reader.ui.ReadTrainingActivity

class DeferredViewRunnable(private val kind: Int, private val target: Any, private val extra: Any?) :
    Runnable {
    override fun run() {
        // Kind 0 passes both arguments to c on the controller class; kind 1 attaches a full-screen
        // view; every other value, negatives included, clears a container.
        when (kind) {
            0 -> {
                DefaultSpecialEffectsController.c(
                    target as DefaultSpecialEffectsController,
                    extra as SpecialEffectsController.Operation
                )
            }

            1 -> {
                val parentView = target as FrameLayout
                val act = extra as ReadTrainingActivity
                parentView.addView(act.fullScreenView)
                // After addView the child's params come from its FrameLayout parent, so they are
                // cast to FrameLayout.LayoutParams; writing them back makes the view take the full
                // size of the parent.
                val lp = (act.fullScreenView?.layoutParams as FrameLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                act.fullScreenView?.layoutParams = lp
            }

            else -> {
                val layout = target as ViewGroup
                layout.removeAllViews()
                layout.visibility = View.GONE
                (extra as View?)?.visibility = View.GONE
                val layoutParams = layout.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                layout.layoutParams = layoutParams
            }
        }

    }
}
