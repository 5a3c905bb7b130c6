/*
 * Serves two buttons of a ListenTaskFourResultDialog with one class and picks the action by mode:
 * mode 0 continues and any other value restarts. Both paths dismiss the dialog first, then run the
 * matching callback from the dialog if one is set.
 */
package welderex.hub;

import android.view.View;

import kotlin.jvm.functions.Function0;

import cn.telleto.android.digitize.module.listen.fragment.ListenTaskFourResultDialog;

public final class ResultDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ListenTaskFourResultDialog dialog;
    public ResultDialogClickListener(ListenTaskFourResultDialog dialog, int mode) { this.mode = mode; this.dialog = dialog; }
    @Override
    public final void onClick(View v) { switch (mode)
    {
    // A null continue callback still leaves the dialog dismissed.
    case 0:
        ListenTaskFourResultDialog listenTaskFourResultDialog = dialog;
        NullChecks.g(listenTaskFourResultDialog, "this$0");
        listenTaskFourResultDialog.dismiss();
        Function0 continueCallback = listenTaskFourResultDialog.getContinueCallback();
        if (continueCallback != null) {
            continueCallback.invoke();
        }
        return;
    default:
        // Any nonzero mode, including negative values, restarts.
        ListenTaskFourResultDialog listenTaskFourResultDialog2 = dialog;
        NullChecks.g(listenTaskFourResultDialog2, "this$0");
        listenTaskFourResultDialog2.dismiss();
        Function0 restartCallback = listenTaskFourResultDialog2.getRestartCallback();
        if (restartCallback != null) {
            restartCallback.invoke();
        }
        return;
    }
    }

}
