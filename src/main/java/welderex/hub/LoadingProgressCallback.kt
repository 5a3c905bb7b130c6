/*
 * Mirrors an observed ObservableInt into the first ProgressBar in the fragment's view tree, which
 * it finds by a depth-first search on every change.
 */
package welderex.hub

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import cn.telleto.android.digitize.module.init.ui.InitLoadingFragment

/** Shows the start-up loading percentage of [fragment] in its progress bar. */
class LoadingProgressCallback(private val fragment: InitLoadingFragment) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // If the sender is not an ObservableInt, or the fragment has no view, the call returns and
        // changes nothing.
        val percent = (sender as? ObservableInt)?.get() ?: return
        val root = fragment.view ?: return
        // Out-of-range values are clamped, so 130 shows as 100 and -5 as 0.
        findProgressBar(root)?.progress = percent.coerceIn(0, 100)
    }

    private fun findProgressBar(view: View): ProgressBar? {
        if (view is ProgressBar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findProgressBar(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
