/*
 * Forwards each dispatched Event to every Listener in its list, in insertion order; the
 * constructor places a single ListenerAdapter there.
 */
package welderex.hub;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeListener implements Listener {

    public final ArrayList listeners = new ArrayList();

    public CompositeListener(Context context, MLKitLoggingOptions mLKitLoggingOptions) {
        // Throws NullPointerException for null options before the adapter is built.
        mLKitLoggingOptions.getClass();
        this.listeners.add(new ListenerAdapter(context, mLKitLoggingOptions));
    }

    @Override
    public final void dispatch(final Event event) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((Listener) it.next()).dispatch(event);
        }
    }
}
