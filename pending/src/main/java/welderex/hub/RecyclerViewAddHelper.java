/*
 * View helper that passes each added view straight to the RecyclerView layout manager given to the
 * base class.
 */
package welderex.hub;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAddHelper extends BaseViewHelper {

    public RecyclerViewAddHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public final void addView(View mView) {
        layoutManager.addView(mView);
    }


}
