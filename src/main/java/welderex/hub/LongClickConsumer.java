/*
 * Long-click listener that returns true, marking every long click as handled.
 */
package welderex.hub;

import android.view.View;

public final class LongClickConsumer implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
