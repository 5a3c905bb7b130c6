/*
 * Binds a two-type list: header rows show one heading text, and word rows show the word or title,
 * a type name, a hint, a last-modified date and a cover image. For each word row, the cover comes
 * from locally bundled bytes first. If those give no bitmap, Glide loads it from a network URL on
 * a later frame. The view's tag under the cover id holds the URL of the current binding, so a
 * deferred load runs only if the holder has not been rebound since.
 */
package cn.telleto.android.digitize.module.sceneimage.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.WordDiscriminationHeaderInfo
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.FontUtils
import welderex.hub.NetUrls
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class WordDiscriminationAdapter(itemData: ArrayList<MultiItemEntity>?, val viewModel: BaseViewModel?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(itemData) {
    /**
     * When this equals 9942, the cover, time and type name visibilities are set again after the
     * normal rules, overriding them.
     */
    var modeFlag = 9941

    init {
        // convert casts without checks, so a header row must hold WordDiscriminationHeaderInfo and
        // a word row WordDiscriminationInfo, or a ClassCastException follows.
        addItemType(ONE, R.layout.item_web_broswer_head)
        addItemType(TWO, R.layout.layout_discrimination_item)
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (helper.itemViewType) {
            ONE -> helper.setText(R.id.memoKeyView, (item as WordDiscriminationHeaderInfo).headText)
            TWO -> {
                val itemData = item as WordDiscriminationInfo
                // Clearing the tag on every bind makes a cover load still posted for the holder's
                // previous item skip. The tag stays null when the local bitmap path returns early.
                helper.itemView.setTag(R.id.image_bianxi_cover, null)
                val modifyTime = itemData.modifyTime
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // modifyTime is read as epoch milliseconds. A value of 0 still formats a date, but
                // the time view's visibility below depends on modifyTime being positive.
                val valueTime = sdf.format(Date(modifyTime))
                helper.setText(R.id.tv_bianxi_word, WelderexAppStringApi.text2Html(if (itemData.title.isNullOrEmpty()) itemData.word else itemData.title))
                helper.setText(R.id.tv_bianxi_typename, itemData.typeName)

                // The spannable definition is used only when und is null or blank. Otherwise und
                // is shown, falling back to def only when und is null, and visibility follows
                // whether def is non-blank.
                if (itemData.und.isNullOrBlank() && itemData.defSpannable != null) {
                    helper.setText(R.id.tv_bianxi_hint, WelderexAppStringApi.text2Html(itemData.defSpannable))
                    helper.setGone(R.id.tv_bianxi_hint,true)
                } else {
                    helper.setText(R.id.tv_bianxi_hint, WelderexAppStringApi.text2Html(itemData.und ?: itemData.def))
                    helper.setGone(R.id.tv_bianxi_hint, !itemData.def.isNullOrBlank())
                }


                helper.setText(R.id.tv_bianxi_time, mContext.getString(R.string.time_near, valueTime))
                helper.setGone(R.id.tv_bianxi_time, itemData.modifyTime > 0)
                helper.setTypeface(FontUtils.getTypeface("font/wys_lwddgjyycd.ttf"), R.id.tv_bianxi_hint)
                helper.setTypeface(DictResourceLoader.loadTypeface("font/wys_lwddgjyycd.ttf"), R.id.tv_bianxi_word)

                val colorText = if (itemData.modifyTime > 0 || itemData.studyState) ContextCompat.getColor(mContext, R.color.color_review_master) else ContextCompat.getColor(mContext, R.color.font_color_main)
                helper.setTextColor(R.id.tv_bianxi_word, colorText)

                if (modeFlag == 9942) {
                    helper.setGone(R.id.image_bianxi_cover, true)
                    helper.setGone(R.id.tv_bianxi_time, false)
                    helper.setGone(R.id.tv_bianxi_typename, false)
                }

                itemData.img?.apply {
                    // Prefer the thumbnail bundled in the local resources
                    if (!itemData.img?.thumbNail.isNullOrBlank()) {
                        val sceneKey = "scene_picture/${itemData.img?.thumbNail}"
                        // A null result or bytes that fail to decode fall through to the network
                        // path.
                        val value = viewModel?.getCikuBytesByKey(sceneKey, ".ui_resources")
                        value?.let {
                            val bitmap = BitmapFactory.decodeByteArray(value, 0, it.size)
                            bitmap?.let { b ->
                                helper.setImageBitmap(R.id.image_bianxi_cover, b)
                                // let is inline, so this return exits convert itself and skips the
                                // network branch and its tag.
                                return
                            }
                        }
                    }

                    // Example: thumbNail "a.png" gives "a.png"; a blank thumbNail with compPic
                    // "b.jpg" gives "b.jpg"; if both are missing, "" goes to getImageUrl.
                    val thumbNail = itemData.img?.thumbNail?.takeIf { it.isNotBlank() } ?: (itemData.img?.compPic ?: "")
                    val url = NetUrls.getImageUrl(thumbNail)
                    helper.itemView.setTag(R.id.image_bianxi_cover, url)
                    helper.itemView.post {
                        if (helper.itemView.getTag(R.id.image_bianxi_cover) == url) loadCover(helper, url)
                    }
                }
            }
        }
    }

    /**
     * Nothing loads unless mContext is an Activity that is neither destroyed nor finishing.
     */
    private fun loadCover(helper: BaseViewHolder, url: String) {
        (mContext as? Activity)?.apply {
            if (isDestroyed || isFinishing) {
                return@apply
            }
            helper.itemView.findViewById<ImageView>(R.id.image_bianxi_cover).scaleType = ImageView.ScaleType.FIT_CENTER
            Glide.with(mContext).load(url).placeholder(R.drawable.cover_module_default).fitCenter().into(helper.itemView.findViewById<ImageView>(R.id.image_bianxi_cover))
        }
    }

    companion object {
        private const val ONE = 101
        private const val TWO = 102
    }

}
