/*
 * Adapter sharing one target object across five callback interfaces. Each callback casts the
 * target to the type it needs and delegates to a static helper, except b, which updates an
 * ExamResultShareActivity itself. A target of the wrong type for the interface in use causes
 * ClassCastException.
 */
package welderex.hub;

import android.widget.TextView;

import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareActivity;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.haibin.calendarview.CalendarView;
import com.welderex.media.player.WelderexVideoPlayer;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.sharedpreferences.Messages;

public final class YearMonthListener implements CallbackToFutureAdapter.Resolver, DoubleFunction, CalendarView.f, IPlayer.OnErrorListener, BasicMessageChannel.MessageHandler {
    /**
     * Fixed at construction; its runtime type decides which methods are usable.
     */
    public final Object target;

    public YearMonthListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) this.target, completer);
    }

    /**
     * Takes the two ints from the calendar callback and fills them, in that order, into the
     * year_month string, then sets that text on the view O returns for tv_review_local_time, cast
     * to TextView.
     */
    @Override
    public final void b(int i, int i2) {
        ExamResultShareActivity examResultShareActivity = (ExamResultShareActivity) this.target;
        int i3 = ExamResultShareActivity.V;
        vk2.g(examResultShareActivity, "");
        ((TextView) examResultShareActivity.O(R.id.tv_review_local_time)).setText(examResultShareActivity.getString(R.string.year_month, Integer.valueOf(i), Integer.valueOf(i2)));
    }

    @Override
    public final double invoke(double d) {
        return Rgb.m((TransferParameters) this.target, d);
    }

    /**
     * Hands the player error straight to WelderexVideoPlayer.a, with the target as the player.
     */
    @Override
    public final void onError(ErrorInfo errorInfo) {
        WelderexVideoPlayer.a((WelderexVideoPlayer) this.target, errorInfo);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        io.flutter.plugins.sharedpreferences.a.d((Messages.SharedPreferencesApi) this.target, obj, reply);
    }
}
