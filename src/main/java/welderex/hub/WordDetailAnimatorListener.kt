/*
 * When the watched animation starts, posts 1 to the fragment view model's loadState, which
 * LiveData delivers on the main thread; end and cancel do nothing.
 */
package welderex.hub

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener
import cn.telleto.android.digitize.module.dict.ui.WordDetailV5WebFragment

class WordDetailAnimatorListener(private val fragment: WordDetailV5WebFragment) :
    ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) {
        fragment.viewModel.loadState.postValue(1)
    }

    override fun onAnimationEnd(view: View) {
    }

    override fun onAnimationCancel(view: View) {
    }
}
