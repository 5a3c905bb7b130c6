/*
 * Platform DialogFragment that passes cancel events to an optional cancelListener. onCreateDialog
 * returns customDialog when set, otherwise one empty AlertDialog built on the host activity and
 * reused on later calls.
 */
package welderex.hub;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class CancelableDialogFragment extends DialogFragment {
    public Dialog customDialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    public CancelableDialogFragment() {
    }

    public CancelableDialogFragment(int i) {
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        DialogInterface.OnCancelListener cancelListener = this.cancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog effectiveDialog;
        if (this.customDialog == null) {
            // Without a custom dialog the fragment stops showing its dialog, so the placeholder
            // AlertDialog is created but never shown by the fragment.
            setShowsDialog(false);
            if (alertDialog == null) {
                Activity activity = getActivity();
                RuntimeChecks.checkNotNull(activity);
                alertDialog = new AlertDialog.Builder(activity).create();
            }
            effectiveDialog = alertDialog;
        } else {
            effectiveDialog = customDialog;
        }
        return effectiveDialog;
    }
}
