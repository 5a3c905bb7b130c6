/*
 * Binds one category name into a category-list row. It builds a string resource name from the
 * name, shows the resolved text, and checks the row that matches the category stored on the
 * binder.
 */
package welderex.hub;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.databinding.LayoutIndexCategoryItemBinding;
import cn.telleto.android.digitize.repo.system.DictResourceLoader;

import com.welderex.framework.api.WelderexAppResApi;

public final class CategoryItemBinder extends BindingAdapter2 {
    /**
     * The selected category. bind compares each item with it, so set it before the list rebinds to
     * move the check mark.
     */
    public String category;

    @Override
    public final void bind(ViewDataBinding dataBinding, Object item, RecyclerView.ViewHolder holder) {
        LayoutIndexCategoryItemBinding binding = (LayoutIndexCategoryItemBinding) dataBinding;
        String categoryName = (String) item;
        LazyValue loaderLazy = DictResourceLoader.lazyInstance;
        RepoAccess.getDictResourceLoader();
        // The resource name has the form home_index_<name>_txt. For example, item "math" looks up
        // home_index_math_txt.
        StringBuilder sb = new StringBuilder();
        sb.append("home_index_");
        sb.append(categoryName);
        sb.append("_txt");
        binding.setName(WelderexAppResApi.Companion.getStringByName(sb.toString()));
        binding.setCheck(ObjectChecks.areEqual(category, categoryName));
    }

    public CategoryItemBinder(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }
}
