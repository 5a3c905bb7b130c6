/*
 * Click listener that passes the stored dialog and the fixed value -2 to a stored callback. Both
 * are kept as Object and cast back on each click.
 */
package welderex.hub;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.reflect.KProperty;

public final class DialogButtonListener implements View.OnClickListener {
    public final Object callback;
    public final Object dialog;

    public DialogButtonListener(LambdaBase callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        BiCallback _callback = (BiCallback) callback;
        AlertDialog _dialog = (AlertDialog) dialog;
        KProperty<Object>[] _propertyDelegates = DialogHelper.DialogFactory.propertyDelegates;
        NullChecks.checkParameter(_dialog, "$dialog");
        // Without a callback, the click has no effect beyond the dialog check.
        if (_callback != null) {
            _callback.invoke(_dialog, -2);
        }
    }
}
