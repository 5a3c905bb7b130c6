package welderex.hub

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.widgets.dialog.DialogWordShowMultiChn
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A tap on a row of DialogWordShowMultiChn: opens the word's pages and closes the dialog. (The
 * dialog has no detail view of its own, so every product opens WordPagesActivity.)
 */
class MultiChnWordClickListener(private val dialog: DialogWordShowMultiChn) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val uwid = dialog.adapter?.getItem(position) as String?
        if (uwid.isNullOrEmpty()) return
        val intent = Intent(dialog.context, WordPagesActivity::class.java)
        intent.putExtra("extra_data", WordExtraInfo(uwid))
        dialog.startActivity(intent)
        dialog.dismiss()
    }
}
