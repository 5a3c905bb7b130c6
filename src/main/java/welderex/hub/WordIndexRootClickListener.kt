package welderex.hub

import android.view.View
import cn.telleto.android.digitize.databinding.ItemWordIndexV5Binding

/**
 * A word index row's click (DispatchClickListener's kind 0): replays the click on the bound root view,
 * so the root's own listener does the work.
 */
class WordIndexRootClickListener(private val binding: ItemWordIndexV5Binding) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.root.callOnClick()
    }
}
