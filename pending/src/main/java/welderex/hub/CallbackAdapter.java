/*
 * Adapts one stored target object to four unrelated callback interfaces: a double function, a tab
 * configurer, a Flutter message handler and a player seek listener. Each callback casts the target
 * to its own expected type, so a target of any other type makes that callback throw
 * ClassCastException.
 */
package welderex.hub;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import cn.telleto.android.digitize.module.lesson.ui.StudyWordsIndexActivity;

import com.aliyun.player.IPlayer;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welderex.log.api.WelderexLogApi;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.pathprovider.Messages;

import java.util.ArrayList;

public final class CallbackAdapter implements DoubleFunction, TabLayoutMediator.TabConfigurationStrategy, IPlayer.OnSeekCompleteListener, BasicMessageChannel.MessageHandler {
    /**
     * Single receiver shared by all four callbacks; its runtime type decides which callback can be
     * used.
     */
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final double invoke(double d) {
        return Rgb.f((DoubleTransform) this.target, d);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        StudyWordsIndexActivity activity = (StudyWordsIndexActivity) this.target;
        int stability = StudyWordsIndexActivity.stability;
        NullChecks.checkNotNull(activity, "");
        NullChecks.checkNotNull(tab, "tab");
        String[] tabTitles = activity.tabTitles;
        // Titles are indexed by tab position; if the activity has no titles yet, the tab text is
        // set to null.
        tab.setText(tabTitles != null ? tabTitles[i] : null);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        io.flutter.plugins.pathprovider.a.h((Messages.PathProviderApi) this.target, obj, reply);
    }

    @Override
    public final void onSeekComplete() {
        PlayerSession playerSession = (PlayerSession) this.target;
        NullChecks.checkNotNull(playerSession, "");
        WelderexLogApi.INSTANCE.info(playerSession.getTag(), "onSeekComplete()");
        // With a null listener list the seek is only logged; otherwise every listener is notified
        // in list order.
        ArrayList<PlayerListener2> listeners = playerSession.listeners;
        if (listeners != null) {
            for (PlayerListener2 playerListener2 : listeners) {
                playerListener2.onSeekComplete();
            }
        }
    }
}
