/*
 * Maps a tab position to a new fragment on every call. Position 0 gives the word search pad, and
 * positions 1 and 2 give dictionary index fragments whose index_type argument is 301 or 302. Any
 * other position, negative ones included, falls back to the word search pad.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.telleto.android.digitize.module.dict.ui.HomeDictIndexFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchPadFragment

object TabFragmentFactory : (Int) -> Fragment {
    override fun invoke(position: Int): Fragment {
        return when (position) {
            0 -> WordSearchPadFragment()
            1 -> HomeDictIndexFragment().apply {
                arguments = Bundle().apply { putInt("index_type", 301) }
            }
            2 -> HomeDictIndexFragment().apply {
                arguments = Bundle().apply { putInt("index_type", 302) }
            }
            else -> WordSearchPadFragment()
        }
    }
}
