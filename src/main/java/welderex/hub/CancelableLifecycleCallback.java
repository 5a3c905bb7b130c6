/*
 * Abstract LifecycleCallback bound to a given LifecycleFragment that is also a dialog cancel
 * listener; subclasses must supply onCancel.
 */
package welderex.hub;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

public abstract class CancelableLifecycleCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
    protected CancelableLifecycleCallback(LifecycleFragment fragment) {
        super(fragment);
    }
}
