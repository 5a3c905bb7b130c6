package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.HomeDictIndexFragment
import cn.telleto.android.digitize.pojo.StudyBookEntity

/**
 * HomeDictIndexFragment's index title while a sub-book ("book-unit" key) is shown: opens the choice
 * among the parent book's entries, as the title does after a choice ([kind] 2 is that title).
 */
class SecondaryEntityClickListener(
    private val kind: Int,
    private val fragment: HomeDictIndexFragment,
    private val entity: StudyBookEntity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showBookSelectionDialog(entity)
    }
}
