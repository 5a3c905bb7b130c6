/*
 * Binds each RecyclerView item, a string resource name, to the title layout by looking up the
 * string with that name and setting it as the binding's text.
 */
package welderex.hub

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutWebSettingDragableTitleBinding
import com.welderex.framework.api.WelderexAppResApi

class StringBindingAdapter(context: Context, layoutId: Int) :
    BaseBindingAdapter3<String, LayoutWebSettingDragableTitleBinding>(context, layoutId) {
    override fun bindData(
        binding: LayoutWebSettingDragableTitleBinding,
        item: String,
        holder: RecyclerView.ViewHolder,
    ) {
        // Touches the shared helper instance so it is initialized
        WelderexAppResApi.Companion
        binding.setText(WelderexAppResApi.getStringByName(item))
    }
}
