/*
 * Forwards each disappearing child view to the RecyclerView.LayoutManager that is passed in and
 * kept by BaseViewHelper.
 */
package welderex.hub;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DisappearingViewHelper extends BaseViewHelper {
   @Override
   public final void addDisappearingView(View child) {
      this.layoutManager.addDisappearingView(child);
   }

   public DisappearingViewHelper(RecyclerView.LayoutManager manager) {
      super(manager);
   }
}
