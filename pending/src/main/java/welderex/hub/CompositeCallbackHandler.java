/*
 * Adapts one stored target object to four unrelated callback interfaces. Each callback casts
 * target to the type it needs, so a target of another type makes that callback throw
 * ClassCastException. The player callback logs and records the new state, and the tab callback
 * labels tabs from a list of strings. The completer and message callbacks pass straight through to
 * static helpers on the camera and shared-preferences classes.
 */
package welderex.hub;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.aliyun.player.IPlayer;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welderex.framework.repo.media.MediaServicePlayer;
import com.welderex.log.api.WelderexLogApi;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;

import java.util.List;

public final class CompositeCallbackHandler implements CallbackToFutureAdapter.Resolver, TabLayoutMediator.TabConfigurationStrategy, IPlayer.OnStateChangedListener, BasicMessageChannel.MessageHandler {
    public final Object target;

    public CompositeCallbackHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onStateChanged(int i) {
        MediaServicePlayer mediaPlayer2 = (MediaServicePlayer) this.target;
        Intrinsics.checkNotNullParameter(mediaPlayer2, "");
        WelderexLogApi.INSTANCE.debug(mediaPlayer2.getTag(), "onStateChanged() newState=".concat(String.valueOf(i)));
        // Stores the raw state code on the player after logging it, without checking its value.
        mediaPlayer2.state = i;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CameraX.a((CameraX) this.target, completer);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        List list = (List) this.target;
        int i2 = SuggestPagerBindings.tabIndex;
        Intrinsics.checkNotNullParameter(tab, "tab");
        // A null list counts as size 0, so no tab gets text. Positions past the end of the list
        // are left untouched.
        if (i < (list != null ? list.size() : 0)) {
            tab.setText(list != null ? (String) list.get(i) : null);
        }
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        SharedPreferencesAsyncApi.Companion.m((SharedPreferencesAsyncApi) this.target, obj, reply);
    }
}
