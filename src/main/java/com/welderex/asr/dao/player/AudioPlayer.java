/*
 * Plays audio from a path or URL string, or from a file-descriptor byte range, through one lazily
 * created MediaPlayer, and handles audio focus around playback. Every play call goes through
 * prepareAudio, which resets the player, sets the source and prepares it asynchronously.
 * AudioPreparedListener then sets isPrepared and starts playback through requestFocusAndPlay once
 * focus is granted. Pause, stop, completion and errors give focus back and report to the
 * AudioListener, and isPrepared gates startPlayer2 and isPlaying2. Player exceptions are logged
 * and mostly answered with a reset instead of being rethrown.
 */
package com.welderex.asr.dao.player;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.welderex.audio.AudioFocusClient;
import com.welderex.log.api.WelderexLogApi;

import welderex.hub.ActivityViewModelsHelper;
import welderex.hub.AudioListener;
import welderex.hub.AudioPlayerApi;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import welderex.hub.PlayerFocusPauser;
import welderex.hub.Pausable;
import kotlin.Unit;

import java.io.FileDescriptor;
import java.io.IOException;

import kotlin.LazyKt;

/**
 * App音频播放器实现类
 */
public final class AudioPlayer extends AudioFocusClient implements AudioPlayerApi {

    /**
     * Holds the single MediaPlayer, created on the first getMediaPlayer call.
     */
    public final Lazy mediaPlayer;

    /**
     * MediaPlayer播放器是否准备就绪
     */
    public boolean isPrepared;

    /**
     * 声音大小
     */
    public float volume;

    /**
     * 声音监听回调
     */
    public AudioListener listener;

    /**
     * Returned by getFocusListener as this player's focus pauser.
     */
    public final PlayerFocusPauser callback = new PlayerFocusPauser(this);

    /**
     * Volume starts at full (1.0 on both channels), and no MediaPlayer exists until first use.
     */
    public AudioPlayer(AudioListener listener) {
            this.listener = listener;
            mediaPlayer = LazyKt.lazy(MediaPlayer::new);
            volume = 1.0f;
    }

    @Override
    public final Pausable getFocusListener() {
            return callback;
    }

    public final MediaPlayer getMediaPlayer() {
            return (MediaPlayer) mediaPlayer.getValue();
    }

    /**
     * Any exception from the player is logged and reported as position 0 ms.
     */
    public final int getCurrentPosition2() {
            try {
                    return getMediaPlayer().getCurrentPosition();
            } catch (Exception exception) {
                    WelderexLogApi.INSTANCE.exception("DaoAppAudioPlayer", exception);
                    return 0;
            }
    }

    /**
     * A failing getDuration is logged and gives 0, the same value an empty duration would give.
     */
    public final int getDuration2() {
            int duration;
            try {
                    duration = getMediaPlayer().getDuration();
            } catch (Exception exception) {
                    WelderexLogApi.INSTANCE.exception("DaoAppAudioPlayer", exception);
                    duration = 0;
            }
            return duration;
    }

    /**
     * A non-null new listener gets onAudioStop at once, so it starts out in the stopped state
     * whatever the player is doing.
     */
    public final void setListener(AudioListener listener) {
            this.listener = listener;
            if (listener != null) {
                    listener.onAudioStop();
            }
    }

    /**
     * Returns false without asking the player until onPrepared has set isPrepared, and also when
     * the player throws.
     */
    public final boolean isPlaying2() {
            boolean isPlaying;
            try {
                    if (isPrepared) {
                            isPlaying = getMediaPlayer().isPlaying();
                    } else
                            return false;
            } catch (Exception ignored) {
                    isPlaying = false;
            }
            return isPlaying;
    }

    /**
     * The order matters. isPrepared is cleared, the listeners are attached, and reset returns the
     * player to idle before applySource sets the source. Attributes must be set before prepareAsync.
     * On any failure, the listener gets onAudioError and the player is reset so the next call can
     * start over.
     */
    public final void prepareAudio(Function1 applySource) {
        try {
            // Clearing the flag here makes startPlayer2 and isPlaying2 ignore the player until the
            // new source has been prepared.
            isPrepared = false;
            getMediaPlayer().setOnPreparedListener(new AudioPreparedListener(this));

            // Completion keeps isPrepared true, so a later startPlayer2 replays the same source.
            getMediaPlayer().setOnCompletionListener(mp -> {
                abandonAudioFocus();
                if (listener != null) {
                    listener.onAudioEnd();
                }
            });

            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            getMediaPlayer().setOnErrorListener((mp, what, extra) -> {
                WelderexLogApi.INSTANCE.eLog("DaoAppAudioPlayer->onError() what=" + what + " extra=" + extra);
                isPrepared = false;
                abandonAudioFocus();
                mp.reset();
                if (listener != null) {
                    listener.onAudioError();
                }
                return true;
            });
            getMediaPlayer().reset();
            // The setSource wrappers rethrow IOException as IllegalStateException, so a bad source
            // ends in the catch below.
            applySource.invoke(getMediaPlayer());
            MediaPlayer mediaPlayer = getMediaPlayer();

            // The values 1 and 2 match AudioAttributes.USAGE_MEDIA and CONTENT_TYPE_MUSIC.
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setUsage(1);//音频使用情景 非通知类型音频
            builder.setContentType(2);//音频内容类型
            AudioAttributes audioAttributes = builder.build();
            mediaPlayer.setAudioAttributes(audioAttributes);

            // prepareAsync returns at once; playback then starts from AudioPreparedListener, or
            // the error listener reports the failure.
            this.getMediaPlayer().prepareAsync();
        } catch (Exception exception) {
            WelderexLogApi.INSTANCE.exception("DaoAppAudioPlayer", exception);
                if (listener != null) {
                    listener.onAudioError();
                }
            getMediaPlayer().reset();
        }
    }

    /**
     * A null or empty URL is only logged; otherwise the URL becomes the source, and playback
     * starts by itself after preparation.
     */
    public final void playOnlineAudio2(String audioUrl) {
        if (audioUrl == null || audioUrl.length() == 0) {
            ActivityViewModelsHelper.logConcat(WelderexLogApi.INSTANCE, "DaoAppAudioPlayer->playOnlineAudio()->audioUri=", audioUrl, " focusGain=2");
        } else {
            this.prepareAudio(mp -> setSource(() -> ((MediaPlayer) mp).setDataSource(audioUrl)));
        }
    }

    /**
     * Acts only while playing; isPrepared stays true, so startPlayer2 resumes from the paused
     * position.
     */
    public final void pausePlayer2() {
    WelderexLogApi.INSTANCE.nLog("DaoAppAudioPlayer->pausePlayer()");
    try {
        if (isPlaying2()) {
            abandonAudioFocus();
            getMediaPlayer().pause();
            if (listener != null) {
                listener.onAudioPause();
            }
        }
    } catch (Exception exception) {
            WelderexLogApi.INSTANCE.exception("DaoAppAudioPlayer", exception);
            getMediaPlayer().reset();
        }
    }

    /**
     * Does nothing before preparation; the null argument asks requestFocusAndPlay for the default
     * focus gain.
     */
    public final void startPlayer2() {
        WelderexLogApi.INSTANCE.nLog("DaoAppAudioPlayer->startPlayer()");
        try {
            if (isPrepared) {
                requestFocusAndPlay(null);
            }
        } catch (Exception exception) {
            WelderexLogApi.INSTANCE.exception("DaoAppAudioPlayer", exception);
        }
    }

    /**
     * Stop and reset run only while playing, and they clear isPrepared. A paused player is not
     * playing, so it keeps its source here, yet the listener still gets onAudioStop.
     */
    public final void stopPlayer2() {
        WelderexLogApi.INSTANCE.nLog("DaoAppAudioPlayer->stopPlayer()");
        try {
            if (isPlaying2()) {
                abandonAudioFocus();
                getMediaPlayer().stop();
                getMediaPlayer().reset();
                isPrepared = false;
            }
            if (listener != null) {
                listener.onAudioStop();
            }
        } catch (Exception exception) {
            WelderexLogApi.INSTANCE.exception("DaoAppAudioPlayer", exception);
            getMediaPlayer().reset();
        }
    }

    /**
     * The string goes to setDataSource(String), which takes a file path or a URL; a null or empty
     * value is only logged.
     */
    public final void playAudio2(String audioUri) {
        if (audioUri == null || audioUri.length() == 0) {
            ActivityViewModelsHelper.logConcat(WelderexLogApi.INSTANCE, "DaoAppAudioPlayer->playAudio()->audioUri=", audioUri, " focusGain=2");
        } else {
            prepareAudio(mp -> setSource(() -> ((MediaPlayer) mp).setDataSource(audioUri)));
        }
    }

    /**
     * Reset runs before release; later calls on the released player throw inside MediaPlayer and
     * end in the methods' catch blocks.
     */
    public final void releaseAudioPlayer2() {
        WelderexLogApi.INSTANCE.nLog("DaoAppAudioPlayer->releaseAudioPlayer()");
        try {
            getMediaPlayer().reset();
            getMediaPlayer().release();
        } catch (Exception exception) {
            WelderexLogApi.INSTANCE.exception("DaoAppAudioPlayer", exception);
        }
    }

    /**
     * A null descriptor is ignored; offset and length give the byte range to play within the file.
     */
    public final void playFileDescriptor(FileDescriptor fileDescriptor, long offset, long length) {
        if (fileDescriptor == null) {
            return;
        }
        prepareAudio(mp -> setSource(() -> ((MediaPlayer) mp).setDataSource(fileDescriptor, offset, length)));
    }

    /** Plays [length] bytes of [fileDescriptor] from [offset] (an asset's descriptor). */
    public final void play(FileDescriptor fileDescriptor, long offset, long length) {
        playFileDescriptor(fileDescriptor, offset, length);
    }

    /**
     * Replaces the listener with one that runs [onEnd] when playback ends and ignores the other
     * events.
     */
    public final void setPlayListener(final kotlin.jvm.functions.Function0<Unit> onEnd) {
        // setListener sends the new listener onAudioStop at once, and that callback is empty here,
        // so onEnd runs only on real completion.
        setListener(new AudioListener() {
            @Override public void onAudioStart() { }
            @Override public void onAudioPause() { }
            @Override public void onAudioStop() { }
            @Override public void onAudioEnd() { onEnd.invoke(); }
            @Override public void onAudioError() { }
        });
    }

    /**
     * Negative positions are ignored, and a seek that throws is only logged.
     */
    public final void seekTo2(int msec) {
        WelderexLogApi.INSTANCE.nLog("DaoAppAudioPlayer->seekTo() msec=" + msec);
        if (msec >= 0) {
            try {
                getMediaPlayer().seekTo(msec);
            } catch (Throwable th) {
                WelderexLogApi.INSTANCE.exception("DaoAppAudioPlayer", th);
            }
        }
    }

    /** Sets the player's data source; a failure goes to prepareAudio's handler. */
    interface SourceSetter {
        void set() throws IOException;
    }

    /**
     * Lets the Function1 lambdas in the play methods call setDataSource, which throws the checked
     * IOException, and returns Unit to fit that signature.
     */
    public static Unit setSource(SourceSetter setter) {
        try {
            setter.set();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts the prepared player once audio focus is granted (focusGain null asks for the default
     * gain); without focus nothing plays.
     */
    public final void requestFocusAndPlay(Integer focusGain) {
        if (AudioFocusClient.requestAudioFocusDefault(this, focusGain, null, 2)) {
            // Volume is applied on each start, so a change to volume takes effect at the next
            // start.
            getMediaPlayer().setVolume(volume, volume);
            getMediaPlayer().start();
            if (listener != null) {
                listener.onAudioStart();
            }
        }
    }
}
