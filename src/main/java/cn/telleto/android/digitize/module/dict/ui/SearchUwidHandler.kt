/*
 * A callback that takes a new uwid and, on the main dispatcher in the fragment's scope, makes the
 * fragment load word data for it.
 */
package cn.telleto.android.digitize.module.dict.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SearchUwidHandler(private val fragment: WordPageFragment) : (String) -> Unit {
    override fun invoke(searchUwid: String) {
        val loader = SearchUwidLoader(fragment, searchUwid)
        fragment.launch(Dispatchers.Main) { loader.run() }
    }
}
