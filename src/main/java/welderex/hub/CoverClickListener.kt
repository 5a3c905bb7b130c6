// The app's drop-panel cover listener: a tap on the shade under the unit drop panel closes the panel.
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment

class CoverClickListener(private val fragment: SearchEnglishTabFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.hideUnitDropPanel()
    }
}
