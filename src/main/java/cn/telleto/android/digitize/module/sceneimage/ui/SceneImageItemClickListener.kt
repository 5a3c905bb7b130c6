package cn.telleto.android.digitize.module.sceneimage.ui

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.widget.ImageView
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import welderex.hub.StudyRecord

/**
 * A tap on a word of the scene image list: the word becomes the home page's daily image and is
 * marked studied, then its image page opens with a shared-element name unique to the row.
 */
class SceneImageItemClickListener(
    private val fragment: SceneImageListFragment
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (position < 0) return
        // Header rows are skipped.
        val item = fragment.adapter.getItem(position) as? WordDiscriminationInfo ?: return
        fragment.viewModel.setHomeSceneImage(item.uwid)
        StudyRecord.report("103", item.uwid)
        // The row is marked studied before the page opens, so this holds even when no image opens.
        item.studyState = true
        fragment.adapter.notifyItemChanged(position)
        // The image page opens only when the word has an image file.
        val fileName = item.img?.compPic ?: return
        val cover = view?.findViewById<ImageView>(R.id.image_bianxi_cover)
        cover?.transitionName = "scene_image_name$position"
        val intent = Intent(fragment.context, SceneImageShowActivity::class.java)
        intent.putExtra("extra_file_name", fileName)
        intent.putExtra("extra_list_position", position)
        intent.putExtra("extra_word_uwid", item.uwid)
        val activity = fragment.activity ?: return
        if (cover != null) {
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, cover, cover.transitionName).toBundle())
        } else {
            activity.startActivity(intent)
        }
    }
}
