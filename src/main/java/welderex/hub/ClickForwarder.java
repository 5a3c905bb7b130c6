package welderex.hub;

import android.view.View;

/**
 * Forwards a click to a callback together with a fixed index.
 */
public final class ClickForwarder implements View.OnClickListener {
    public final Callback callback;
    public final int index;

    public ClickForwarder(Callback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        callback._internalCallbackOnClick(index, v);
    }

    public interface Callback {

        /**
         * Callback for onClick
         *
         * @param position the index given to the forwarder
         * @param v        the View that was clicked
         */
        void _internalCallbackOnClick(int position, View v);
    }
}
