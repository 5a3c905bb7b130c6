/*
 * RecyclerView holder that only wraps the item view it is given, adding no fields or binding.
 */
package welderex.hub;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
        NullChecks.checkNotNull(view);
    }
}
