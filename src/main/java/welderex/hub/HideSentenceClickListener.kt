// The collected-sentence row's placeholder click: a tap on the placeholder of a hidden sentence shows that row's sentence.
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.collection.adapter.CollectionEnglishSentenceContentAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder

class HideSentenceClickListener(
    private val helper: BaseViewHolder,
    private val adapter: CollectionEnglishSentenceContentAdapter,
    private val mode: Int,
    private val sentence: DictWord?
) : View.OnClickListener {

    /**
     * Mode 0: the sentence text replaces its placeholder (hide_sentence_tv) on this row only; the
     * display setting stays as it is, so a rebind hides it again.
     */
    override fun onClick(v: View?) {
        if (mode == 0) {
            helper.setVisible(R.id.sentence_tv, true)
            helper.itemView.findViewById<View>(R.id.hide_sentence_tv).visibility = View.GONE
        }
    }
}
