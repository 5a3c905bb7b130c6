// The app's VideoMicrolessonItemChildClickListener: the search icon on a micro-lesson video card opens the card's word.
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.home.fragment.VideoMicrolessonListFragment
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter

class VideoMicrolessonItemChildClickListener(
    private val fragment: VideoMicrolessonListFragment,
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val info = adapter?.getItem(position) as? VideoMicrolessonContentInfo ?: return
        // The icon is shown only for cards with a parent word, which is looked up in the 8207
        // dictionary.
        if (view?.id == R.id.iv_search && !info.parentUwid.isNullOrEmpty()) {
            val extraInfo = WordExtraInfo(info.parentUwid)
            extraInfo.gtype = "8207"
            fragment.openWordDetail(extraInfo)
        }
    }
}
