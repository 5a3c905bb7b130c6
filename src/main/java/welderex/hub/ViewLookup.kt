package welderex.hub

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.caverock.androidsvg.SVGImageView

/** The views of a robot-chat row (item_robot_chat_user / item_robot_chat_robot), looked up in the row's item view. */
object ViewLookup {
    @JvmStatic
    fun userText(itemView: View): TextView = itemView.findViewById(R.id.tv_item_user_text)

    @JvmStatic
    fun robotText(itemView: View): TextView = itemView.findViewById(R.id.tv_item_robot_text)

    @JvmStatic
    fun moreLayout(itemView: View): LinearLayout = itemView.findViewById(R.id.ll_item_robot_more)

    @JvmStatic
    fun svgImage(itemView: View): SVGImageView = itemView.findViewById(R.id.iv_item_robot_svg)
}
