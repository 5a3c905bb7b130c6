/*
 * Receives AudioTrack position callbacks and routes them by the kind value given at construction.
 * Kind 0 treats the owner as an AudioTrackPlayer and reports end of audio to its listener when the
 * marker is reached. Any other kind treats the owner as a PcmPlayerHolder and wakes every thread
 * waiting on its player's play condition. Periodic notifications do nothing for either kind.
 */
package welderex.hub;

import android.media.AudioTrack;

import com.welderex.log.api.WelderexLogApi;
import com.iflytek.cloud.msc.util.log.DebugLog;

public final class PlaybackPositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {

    public final int kind;
    /**
     * Cast in onMarkerReached to the type that matches kind, so an owner of the wrong type throws
     * ClassCastException there.
     */
    public final Object owner;

    public PlaybackPositionListener(Object owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    private final void onPlayerPeriodic(AudioTrack track) {}

    private final void onPcmPeriodic(AudioTrack track) {}

    @Override
    public final void onMarkerReached(AudioTrack track) {
        switch (kind) {
            case 0: {
                WelderexLogApi.INSTANCE.debug("DaoAppAudioTrackPlayer", "onMarkerReached() onAudioEnd()");
                AudioPlaybackListener listener = ((AudioTrackPlayer) this.owner).getListener();
                if (listener != null) {
                    listener.onAudioEnd();
                }
                return;
            }
            default: {
                DebugLog.LogI("PcmPlayer onMarkerReached");
                PcmPlayerHolder holder = (PcmPlayerHolder) this.owner;
                // The lock is taken before signalAll because a Condition is signalled while its
                // owning lock is held; the finally releases it on every path, including the early
                // return from the catch.
                holder.player.lock.lock();
                try {
                    holder.player.playCondition.signalAll();
                } catch (Exception unused) {
                    return;
                } finally {
                    holder.player.lock.unlock();
                }
                return;
            }
        }
    }

    @Override
    public final void onPeriodicNotification(AudioTrack track) {
        int kind = this.kind;
    }
}
