/*
 * Binds string category keys into index-category rows, labelling each from a string resource and
 * marking as checked the row whose key equals tag.
 */
package welderex.hub

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutIndexCategoryItemBinding
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import com.welderex.framework.api.WelderexAppResApi

internal class IndexCategoryBinder(context: Context, selectedLayout: Int) :
    BaseBindingAdapter3<Any, ViewDataBinding>(context, selectedLayout) {

    /**
     * Key of the selected row; while it is null, no row is checked.
     */
    var tag: String? = null

    /** Same as [tag]. */
    var selectedKey: String?
        get() = tag
        set(value) { tag = value }

    /**
     * Items must be Strings and the binding must be a LayoutIndexCategoryItemBinding, otherwise
     * the casts throw ClassCastException.
     */
    override fun bindData(binding: ViewDataBinding, item: Any, holder: RecyclerView.ViewHolder) {
        val binding = binding as LayoutIndexCategoryItemBinding
        val item = item as String
        DictResourceLoader.instance
        // The resource name is built from the key, so key "x" reads home_index_x_txt.
        binding.name = WelderexAppResApi.getStringByName("home_index_${item}_txt")
        binding.check = tag == item
    }
}
