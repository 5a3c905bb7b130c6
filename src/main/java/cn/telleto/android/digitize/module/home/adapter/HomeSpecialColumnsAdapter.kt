/*
 * Binds the home special-column cards, each a HomeModuleIntroInfo, with a title, a cover and a
 * progress ring or completed mark. A dtype "103" card instead shows the graphic-word picture and
 * title from discriminationInfo. It looks for that picture in a local file first, then in a
 * resource dictionary, then on the network. The owner sets progressMap and discriminationInfo
 * before refreshing. Taps on the card and its add button are registered as child clicks for the
 * adapter's item-child click listener.
 */
package cn.telleto.android.digitize.module.home.adapter

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo
import cn.telleto.android.digitize.widgets.CircleProgressBar
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DictResourceCache
import welderex.hub.WelderexFileUtils
import welderex.hub.ServerUrls

class HomeSpecialColumnsAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.home_special_columns_item_layout){
    companion object {
        private val TAG: String = HomeSpecialColumnsAdapter::class.java.simpleName
    }

    /**
     * Study progress per dtype. Exactly 100 marks the card complete; a missing entry or a null map
     * draws the ring at 0.
     */
    var progressMap: HashMap<String, Float>? = null
    /**
     * Used only by the dtype "103" card, for its picture and title.
     */
    var discriminationInfo: WordDiscriminationInfo? = null

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // A null item is not skipped here; it falls into the generic branch with a null cover and
        // title.
        val data = item as HomeModuleInfo.HomeModuleIntroInfo?

        //图解单字dtype 比较特殊，需展示图解单字图片
        if (data?.dtype == "103") {
            helper.setGone(R.id.iv_special_column_bg,true)
            helper.setImageResource(R.id.iv_special_column_bg,R.drawable.bg_zhuanti_tujie)
            helper.setGone(R.id.cv_graphic_word, true)
            helper.setGone(R.id.btn_add_column, true)
            //图解单字图片,依次取shouyePic, compPic, thumbNail(小缩略图)
            val picName = discriminationInfo?.img?.shouyePic ?: discriminationInfo?.img?.compPic ?: discriminationInfo?.img?.thumbNail
            // Built before the emptiness check, so a null picName makes the path end in "null";
            // the path is only used when picName has text.
            val picPath = WelderexFileUtils.getFilePathIn(
                BaseApplication.getInstance(),
                "image/"
            ) + picName
            if (!picName.isNullOrEmpty()) {
                // A file already stored under the image/ directory is loaded directly, with the
                // default cover as placeholder.
                if (WelderexFileUtils.fileExists(picPath)) {
                    WelderexLogApi.d(TAG, "home load picture url=$picPath")
                    WelderexAppUiApi.loadFileImage(
                        helper.itemView.findViewById<ImageView>(R.id.iv_graphic_word),
                        picPath, R.drawable.cover_module_default
                    )
                } else {
                    val lexiconDict =
                        DictResourceCache.findDict(
                            "8207",
                            ".ui_resources",
                            false
                        )
                    // Dictionary entries are keyed under the scene_picture/ prefix, unlike the
                    // bare cover keys used in the generic branch.
                    val bytes = lexiconDict?.searchByKeyBytes("scene_picture/$picName")
                    if (bytes?.isNotEmpty() == true) {
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        bitmap?.let {
                            helper.setImageBitmap(R.id.iv_graphic_word, it)
                        }
                    } else {
                        // Reached only when neither the file nor a dictionary entry exists; the
                        // same picName becomes the network image URL.
                        val imageUrl = ServerUrls.UrlBuilder.buildImageUrl(picName)
                        WelderexLogApi.d(TAG, "home load picture url=$imageUrl")
                        WelderexAppUiApi.loadNetImage(
                            helper.itemView.findViewById<ImageView>(R.id.iv_graphic_word),
                            imageUrl, R.drawable.cover_module_default
                        )
                    }
                }
            }
            //图解单字标题
            val textView = helper.itemView.findViewById<TextView>(R.id.tv_graphic_word)
            textView.text = WelderexAppStringApi.text2Html(discriminationInfo?.img?.title)
        }else {
            // Generic cards hide the graphic-word card and the add button. The background is reset
            // to the default before the lookups so that a recycled holder shows no stale cover.
            helper.setGone(R.id.iv_special_column_bg,true)
            helper.setGone(R.id.cv_graphic_word, false)
            helper.setGone(R.id.btn_add_column, false)
            helper.setImageResource(R.id.iv_special_column_bg,R.drawable.cover_module_default)
            val lexiconDict = DictResourceCache.findCikuDict(".ui_resources")
            val bytes = lexiconDict?.searchByKeyBytes(data?.cover)
            if (bytes?.isNotEmpty() == true) {
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                bitmap?.let {
                    helper.setImageBitmap(R.id.iv_special_column_bg, bitmap)
                }
            } else {
                //首页显示本地icon
                val resId = WelderexAppResApi.getDrawableIdByName(data?.cover)
                if (resId > 0) {
                    helper.setImageResource(R.id.iv_special_column_bg, resId)
                }
            }
        }
        helper.itemView.findViewById<TextView>(R.id.columns_item_title).text = data?.title
        // This is an exact float comparison, so 99.9F still shows the ring. For example,
        // {"101"=100F} marks a dtype "101" card complete.
        if (progressMap?.get(data?.dtype) == 100F) {
            helper.itemView.findViewById<CircleProgressBar>(R.id.column_study_progress).visibility =
                View.GONE
            helper.itemView.findViewById<ImageView>(R.id.iv_complete).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<CircleProgressBar>(R.id.column_study_progress).visibility =
                View.VISIBLE
            helper.itemView.findViewById<ImageView>(R.id.iv_complete).visibility = View.GONE
            helper.itemView.findViewById<CircleProgressBar>(R.id.column_study_progress)
                .setProgress(progressMap?.get(data?.dtype) ?: 0F)
        }
        // Registered on every bind, though btn_add_column is only visible on the dtype "103" card.
        helper.addOnClickListener(R.id.btn_add_column)
        helper.addOnClickListener(R.id.fl_column_item)

    }
}
