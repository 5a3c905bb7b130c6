/*
 * Wraps one AliPlayer for sound playback. The constructor builds it on the application context,
 * attaches no display, and routes its completion, error, prepared, rendering, info, loading, seek
 * and state events to listener objects built around this instance. seekTo and getDurationSeconds
 * convert between seconds here and the player's milliseconds, and seekTo reads playState to decide
 * whether to resume. After release every method finds a null player and does nothing or reports
 * zero.
 */
package com.welderex.media.player;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.welderex.framework.base.AppBaseApplication;
import com.welderex.log.api.WelderexLogApi;

import welderex.hub.AppContext;
import kotlin.Lazy;
import welderex.hub.LoadingStatusListener;
import welderex.hub.PlayerEventListener;
import welderex.hub.StringFormat;

import kotlin.LazyKt;

import java.util.ArrayList;

public final class WelderexAudioPlayer {

    /**
     * Computed once; yields the simple class name used as the log tag.
     */
    public final Lazy tag = LazyKt.lazy(() -> WelderexAudioPlayer.class.getSimpleName());
    public int playState;
    public AliPlayer player;
    public ArrayList listeners;


    public WelderexAudioPlayer() {
        AppBaseApplication.Companion.getClass();
        AliPlayer created = AliPlayerFactory.createAliPlayer(AppContext.getApplication());
        this.player = created;
        if (created != null) {
            // Passing null leaves the player with no surface for video output.
            created.setDisplay(null);
        }

        IPlayer current = this.player;
        if (current != null) {
            current.setOnCompletionListener(new PlayerEventListener(this));
        }

        current = this.player;
        if (current != null) {
            current.setOnErrorListener(new PlayerEventListener(this));
        }

        current = this.player;
        if (current != null) {
            current.setOnPreparedListener(new PlayerEventListener(this));
        }

        current = this.player;
        if (current != null) {
            current.setOnRenderingStartListener(new PlayerEventListener(this));
        }

        current = this.player;
        if (current != null) {
            current.setOnInfoListener(new PlayerEventListener(this));
        }

        current = this.player;
        if (current != null) {
            current.setOnLoadingStatusListener(new LoadingStatusListener(this));
        }

        current = this.player;
        if (current != null) {
            current.setOnSeekCompleteListener(new PlayerEventListener(this));
        }

        current = this.player;
        if (current != null) {
            current.setOnStateChangedListener(new PlayerEventListener(this));
        }

    }

    public final String getTag() {
        return (String)this.tag.getValue();
    }

    // position is given in seconds
    public final void seekTo(long position) {
        IPlayer current = this.player;
        // Logged at error level with the target in seconds beside the player's duration in
        // milliseconds, or null when there is no player.
        WelderexLogApi.INSTANCE.error(this.getTag(), StringFormat.newBuilder(position, "seekTo() position=", " during=").append(current != null ? Long.valueOf(current.getDuration()) : null).toString());
        current = this.player;
        if (current != null) {
            getDurationSeconds();
            // Seconds become milliseconds for the player: 90 becomes 90000, sought in accurate
            // mode.
            current.seekTo(position * 1000, IPlayer.SeekMode.Accurate);
        }

        int state = this.playState;
        // start() is called after the seek only when playState is 2 or 4; any other state leaves
        // playback as it was.
        if (state == 4 || state == 2) {
            current = this.player;
            if (current != null) {
                current.start();
            }
        }

    }

    public final int getDurationSeconds() {
        IPlayer current = this.player;
        // Integer division truncates: 125900 ms gives 125, and with no player the result is 0.
        return (int) ((current != null ? current.getDuration() : 0L) / 1000);
    }

    public final void release() {
        IPlayer current = this.player;
        if (current != null) {
            current.stop();
        }

        current = this.player;
        if (current != null) {
            current.release();
        }

        // Cleared after stop and release so later calls skip the freed player.
        this.player = null;
    }
}
