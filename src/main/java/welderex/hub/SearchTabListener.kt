/*
 * When the search panel reports that it closed, asks the hosting WordSearchActivity to close its
 * input panel and then runs the fragment's onReady callback. Opening does nothing.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity

class SearchTabListener(val fragment: SearchEnglishTabFragment) : WordSearchActivity.OnPanelStateListener{
    override fun onStateChanged(open: Boolean) {
        if (!open){
            with(fragment) {

                // If the fragment isn't hosted by WordSearchActivity, the close step is skipped
                // but onReady still runs.
                val a = activity as? WordSearchActivity
                a?.closeInputPanel()

                onReady?.invoke()
            }

        }
    }
}
