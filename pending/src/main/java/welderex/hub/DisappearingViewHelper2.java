/*
 * Adds a view to the layout manager held by BaseViewHelper as a disappearing view at child index
 * 0.
 */
package welderex.hub;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DisappearingViewHelper2 extends BaseViewHelper {

    public DisappearingViewHelper2(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public final void addDisappearing(View view) {
        layoutManager.addDisappearingView(view, 0);
    }
}
