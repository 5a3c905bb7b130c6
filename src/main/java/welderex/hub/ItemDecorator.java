// The app's row-click callback of its binding list adapters.
package welderex.hub;

import android.view.View;

/** Told of a tap on the row at a position. */
public interface ItemDecorator {
    void onItemClick(int position, View view);
}
