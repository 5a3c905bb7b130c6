/*
 * Renders a single-choice list of strings: the row equal to selectedValue shows a check icon
 * tinted with the theme color, and every other row shows an empty circle tinted with the hint
 * color.
 */
package cn.telleto.android.digitize.module.dict.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppUiApi

class IndexCategorySublistAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_dialog_select_line_item) {
    /**
     * Setting this does not redraw rows, so the caller must notify the adapter before the icons
     * change. A null item matches a null value.
     */
    var selectedValue: String? = null

    override fun convert(helper: BaseViewHolder, item: String?) {

        helper.setText(R.id.tv_select_title, item)
                .setImageResource(R.id.iv_select_icon, if (item == selectedValue) R.drawable.ic_check_circle_green else R.drawable.ic_unselect_circle)

        WelderexAppUiApi.setTint(helper.getView<ImageView>(R.id.iv_select_icon),
                ContextCompat.getColor(mContext, if (item == selectedValue) R.color.theme_color else R.color.font_color_hint))
    }

}
