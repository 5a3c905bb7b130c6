/*
 * Single-object adapter that serves several callback interfaces by casting its target to the type
 * each one needs and delegating to a static helper. The object's role is fixed by what was passed
 * to the constructor: calling a method whose cast does not match the target throws
 * ClassCastException. onPrepared carries the most logic, fanning the prepared event out to a
 * PlayerSession's listeners and warning about muted playback.
 */
package welderex.hub;

import android.database.Cursor;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.sqlite.db.SupportSQLiteQuery;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.aliyun.player.IPlayer;
import com.welderex.framework.api.WelderexAppUiApi;
import com.welderex.log.api.WelderexLogApi;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.pathprovider.Messages;

import java.util.ArrayList;

import org.apache.commons.lang3.function.FailableLongPredicate;
import org.sqlite.database.bridge.WelderexDBDatabase;
import org.sqlite.database.sqlite.SQLiteCursorDriver;
import org.sqlite.database.sqlite.SQLiteDatabase;
import org.sqlite.database.sqlite.SQLiteQuery;

public final class PlayerListenerAdapter implements DoubleFunction, IPlayer.OnPreparedListener, BasicMessageChannel.MessageHandler, FailableLongPredicate, SQLiteDatabase.CursorFactory {
    /**
     * Set once in the constructor; its runtime type must match the interface the adapter is used
     * through.
     */
    public final Object target;

    public PlayerListenerAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final FailableLongPredicate and(FailableLongPredicate failableLongPredicate) {
        return FailableLongPredicates.a(this, failableLongPredicate);
    }

    @Override
    public final double invoke(double d) {
        return Rgb.l((lz1) this.target, d);
    }

    @Override
    public final FailableLongPredicate negate() {
        return FailableLongPredicates.b(this);
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        return WelderexDBDatabase.h((SupportSQLiteQuery) this.target, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        io.flutter.plugins.pathprovider.a.e((Messages.PathProviderApi) this.target, obj, reply);
    }

    @Override
    public final void onPrepared() {
        PlayerSession playerSession = (PlayerSession) this.target;
        vk2.g(playerSession, "");
        WelderexLogApi.INSTANCE.info(playerSession.logTag(), "onPrepared()");
        // Listeners run in list order, after the log line; a null list skips notification, but the
        // mute check below still runs.
        ArrayList<PlayerListener2> arrayList = playerSession.listeners;
        if (arrayList != null) {
            for (PlayerListener2 listener : arrayList) {
                listener.onPrepared();
            }
        }
        IPlayer iPlayer = playerSession.player;
        if (iPlayer != null && iPlayer.isMute()) {
            IPlayer iPlayer2 = playerSession.player;
            // The player field is read again; if it has become null, the volume is passed to vk2.a
            // as null, otherwise as a boxed Float compared with 0.0f.
            if (vk2.a(iPlayer2 != null ? Float.valueOf(iPlayer2.getVolume()) : null, 0.0f)) {
                WelderexAppUiApi.Companion_2.showToast(R.string.please_plus_volume);
            }
        }
    }

    @Override
    public final FailableLongPredicate or(FailableLongPredicate failableLongPredicate) {
        return FailableLongPredicates.c(this, failableLongPredicate);
    }

    @Override
    public final boolean test(long value) {
        // Any Throwable from FailableLongPredicates.e, checked or not, leaves this method
        // unwrapped through sneakyThrow.
        try {
            return FailableLongPredicates.e((FailableLongPredicate) this.target, value);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable
        // propagates; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...), and the method never returns.
        throw (T) thrown;
    }
}
