// The app's dictation word-list child click handler: a tap on a row's audio icon plays that word, as on the dictation play page.
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.common.dictation.ui.DictationWordListActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welderex.widget.AppAudioImageView

class ChildItemClickHandler(
    private val activity: DictationWordListActivity,
    private val kind: Int
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Other view ids are ignored.
        if (view?.id != R.id.iv_audio_play || view !is AppAudioImageView) return
        val data = activity.wordAdapter.data
        if (position < 0 || position >= data.size) return
        val word = data[position] as? DictWord ?: return
        // Playback goes through the dictation view model kept for this activity.
        activity.getViewModel(DictationViewModel::class.java).playSound3(word, view)
    }
}
