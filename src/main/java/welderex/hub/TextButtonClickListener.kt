package welderex.hub

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5ListFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/** The text buttons of the word-index toolbar; kind 2 (bookmark button) opens the index marks page. */
class TextButtonClickListener(private val fragment: WordIndexV5ListFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 2) {
            NavHostFragment.findNavController(fragment).navigateSafely(R.id.action_to_marks_fragment)
        }
    }
}
