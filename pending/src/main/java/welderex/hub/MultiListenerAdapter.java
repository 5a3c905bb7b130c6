/*
 * One adapter serves three callback interfaces, and each casts the stored target to the type it
 * needs. The colour-space function needs an Rgb, the Flutter message handler a
 * SharedPreferencesApi, and the player listener a PlayerSession. Only the interface that matches
 * the target's real type can be used; the others fail their cast.
 */
package welderex.hub;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import com.aliyun.player.IPlayer;
import com.welderex.log.api.WelderexLogApi;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.sharedpreferences.Messages;

public final class MultiListenerAdapter implements DoubleFunction, IPlayer.OnStateChangedListener, BasicMessageChannel.MessageHandler {

    public final Object target;

    public MultiListenerAdapter(Object obj) {
        this.target = obj;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        return Rgb.c((Rgb) this.target, d);
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        io.flutter.plugins.sharedpreferences.a.b((Messages.SharedPreferencesApi) this.target, obj, reply);
    }

    @Override // com.aliyun.player.IPlayer.OnStateChangedListener
    public final void onStateChanged(int newState) {
        PlayerSession session = (PlayerSession) this.target;
        // The session is checked before use, then the state is logged under the session's own tag
        // and stored in playerState.
        ParamChecks.checkNotNull(session, "");
        WelderexLogApi welderexLogApi = WelderexLogApi.INSTANCE;
        String str = session.logTag();
        welderexLogApi.info(str, "onStateChanged() newState=" + newState);
        session.playerState = newState;
    }
}
