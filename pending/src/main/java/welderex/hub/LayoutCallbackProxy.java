/*
 * Wraps a print LayoutResultCallback so each layout outcome, whether cancelled, failed or
 * finished, goes first to the wrapped callback. It then goes to the owner's LayoutListener2 when
 * one is set.
 */
package welderex.hub;

import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

public final class LayoutCallbackProxy extends PrintDocumentAdapter.LayoutResultCallback {
    public final LayoutHolder owner;
    public final PrintDocumentAdapter.LayoutResultCallback callback;

    public LayoutCallbackProxy(LayoutHolder owner, PrintDocumentAdapter.LayoutResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onLayoutCancelled() {
        PrintDocumentAdapter.LayoutResultCallback callback = this.callback;
        callback.onLayoutCancelled();
        // The listener is read from the owner on every call, so one set or cleared after this
        // proxy was built is still honoured.
        LayoutListener2 listener = this.owner.listener;
        if (listener != null) {
            listener.onLayoutCancelled();
        }
    }

    @Override
    public final void onLayoutFailed(CharSequence charSequence) {
        PrintDocumentAdapter.LayoutResultCallback callback = this.callback;
        callback.onLayoutFailed(charSequence);
        LayoutListener2 listener = this.owner.listener;
        if (listener != null) {
            listener.onLayoutFailed(charSequence);
        }
    }

    @Override
    public final void onLayoutFinished(PrintDocumentInfo printDocumentInfo, boolean z) {
        PrintDocumentAdapter.LayoutResultCallback callback = this.callback;
        // The wrapped callback always runs before the listener with the same arguments. If it
        // throws, the listener never hears of the outcome.
        callback.onLayoutFinished(printDocumentInfo, z);
        LayoutListener2 listener = this.owner.listener;
        if (listener != null) {
            listener.onLayoutFinished(printDocumentInfo, z);
        }
    }
}
