// The app's one-type-argument ViewBinding row holder (the version its com/ and dict callers import as BindingViewHolder): holds the row's binding.
package welderex.hub;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BindingItemHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public BindingItemHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewBinding getBinding() {
        return binding;
    }

    /** Hidden views use GONE, so they take no layout space. */
    public void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
