/*
 * Adapter listener that routes both item clicks and item-child clicks to one three-argument
 * callback.
 */
package welderex.hub;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.functions.Function3;

public final class ItemClickAdapterListener implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public final Function3 callback;

    public ItemClickAdapterListener(Function3 callback) {
        this.callback = callback;
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Arguments are passed as view, position, adapter, unlike the listener's adapter-first
        // order, and position is boxed to Integer.
        callback.invoke(view, position, adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        callback.invoke(view, position, adapter);
    }
}
