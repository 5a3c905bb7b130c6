/*
 * Wraps one delegate object and exposes it through six unrelated callback interfaces. Each
 * override casts the shared field to the type that callback needs and forwards to it. Only the
 * method that matches the delegate's real type can be called; the others throw ClassCastException.
 */
package welderex.hub;

import android.animation.Animator;

import androidx.arch.core.util.Function;
import androidx.camera.core.impl.CameraRepository;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.paging.DataSource;

import com.google.android.material.animation.AnimatableView;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;

import java.util.List;

public final class DelegatingCallback implements CallbackToFutureAdapter.Resolver, Function, ValueFunction, AnimatableView.Listener, com.wdullaer.materialdatetimepicker.time.c.b, BasicMessageChannel.MessageHandler {
    public DelegatingCallback(Object delegate) {
        this.field = delegate;
    }

    @Override
    public final Object apply(Object input) {
        return DataSource.Factory.b(((Function) this.field), ((List) input));
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completr) {
        return CameraRepository.a(((CameraRepository) this.field), completr);
    }

    @Override
    public final boolean b(int selection) {
        RadialPickerLayout layout = (RadialPickerLayout) field;
        // Keeps h.b_3 and h.d from the layout's current time and puts the selection in the middle,
        // minute, argument of the Timepoint constructor.
        Timepoint selectedTime = new Timepoint(layout.h.b_3, selection, layout.h.d);
        TimePickerDialog dialog = (TimePickerDialog) layout.e;
        // B wins over C when picking the resolution passed to N.B0. If neither is set, HOUR is
        // used, and the returned answer is the negation of that call.
        boolean isOut = dialog.N.B0(selectedTime, 1, dialog.B ? Timepoint.b.SECOND : (dialog.C ? Timepoint.b.MINUTE : Timepoint.b.HOUR));
        return !isOut;
    }

    @Override
    public final void onAnimationEnd() {
        ((Animator) this.field).start();
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        SharedPreferencesAsyncApi.Companion.o(((SharedPreferencesAsyncApi) this.field), message, reply);
    }

    /**
     * Holds the delegate; its runtime type decides which interface method is usable.
     */
    public final Object field;
}
