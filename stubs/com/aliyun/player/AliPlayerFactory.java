// Stand-in for Aliyun ApsaraVideo player SDK (not served): the members this app calls.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;

public final class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new SilentPlayer();
    }

    /**
     * Plays nothing (no media engine, no video service) but runs the player's state machine:
     * prepare leads to onPrepared (and to start with auto-play), start/pause/stop change the state
     * and tell the listeners, seekTo ends in onSeekComplete. Duration is 0 and there is no media
     * info or track. Listeners are called on the main thread; none after release().
     */
    private static final class SilentPlayer implements AliPlayer {
        private static final int IDLE = 0;
        private static final int INITIALIZED = 1;
        private static final int PREPARED = 2;
        private static final int STARTED = 3;
        private static final int PAUSED = 4;
        private static final int STOPPED = 5;
        private static final int COMPLETION = 6;

        private final Handler main = new Handler(Looper.getMainLooper());
        private int state = IDLE;
        private boolean released;
        private VidAuth source;
        private boolean autoPlay;
        private boolean loop;
        private boolean mute;
        private PlayerConfig config = new PlayerConfig();
        private OnPreparedListener preparedListener;
        /**
         * The error, info, completion, loading, rendering-start and snapshot listeners are only
         * stored: this stub never calls them, whereas the real player reports errors, buffering
         * and the end of playback through them.
         */
        private OnErrorListener errorListener;
        private OnInfoListener infoListener;
        private OnCompletionListener completionListener;
        private OnLoadingStatusListener loadingStatusListener;
        private OnRenderingStartListener renderingStartListener;
        private OnStateChangedListener stateChangedListener;
        private OnSeekCompleteListener seekCompleteListener;
        private OnSnapShotListener snapShotListener;

        private void post(Runnable callback) {
            main.post(() -> {
                if (!released) {
                    callback.run();
                }
            });
        }

        private void moveTo(final int newState) {
            if (released || state == newState) {
                return;
            }
            state = newState;
            post(() -> {
                if (stateChangedListener != null) {
                    stateChangedListener.onStateChanged(newState);
                }
            });
        }

        /**
         * No frame is drawn here; the real player renders video to the given display or surface.
         */
        @Override
        public void setDisplay(SurfaceHolder holder) {
        }

        @Override
        public void setSurface(Surface surface) {
        }

        @Override
        public void surfaceChanged() {
        }

        @Override
        public void setDataSource(VidAuth source) {
            this.source = source;
            moveTo(INITIALIZED);
        }

        @Override
        public void setDataSource(com.aliyun.player.source.UrlSource source) {
            // The URL source is not kept, unlike the real player, which plays from it.
            moveTo(INITIALIZED);
        }

        @Override
        public void prepare() {
            if (released) {
                return;
            }
            moveTo(PREPARED);
            post(() -> {
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
                if (autoPlay) {
                    start();
                }
            });
        }

        @Override
        public void start() {
            if (state == PREPARED || state == PAUSED || state == COMPLETION) {
                moveTo(STARTED);
            }
        }

        @Override
        public void pause() {
            if (state == STARTED) {
                moveTo(PAUSED);
            }
        }

        @Override
        public void stop() {
            if (state >= PREPARED && state <= COMPLETION) {
                moveTo(STOPPED);
            }
        }

        @Override
        public void reset() {
            source = null;
            moveTo(IDLE);
        }

        @Override
        public void release() {
            released = true;
            state = IDLE;
            source = null;
            main.removeCallbacksAndMessages(null);
        }

        @Override
        public void seekTo(long position) {
            seekTo(position, SeekMode.Inaccurate);
        }

        /**
         * Position and mode are ignored and the state is not checked; only the seek-complete
         * callback is posted, while the real player moves the playback position.
         */
        @Override
        public void seekTo(long position, SeekMode mode) {
            post(() -> {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekComplete();
                }
            });
        }

        @Override
        public long getDuration() {
            return 0L;
        }

        @Override
        public MediaInfo getMediaInfo() {
            return null;
        }

        @Override
        public TrackInfo currentTrack(TrackInfo.Type type) {
            return null;
        }

        /** There are no tracks to choose from. */
        @Override
        public void selectTrack(int index) {
        }

        /** No frame is ever rendered, so there is nothing to capture. */
        @Override
        public void snapshot() {
        }

        @Override
        public float getVolume() {
            return 1f;
        }

        @Override
        public boolean isMute() {
            return mute;
        }

        @Override
        public void setMute(boolean mute) {
            this.mute = mute;
        }

        @Override
        public boolean isLoop() {
            return loop;
        }

        /**
         * Looping changes nothing here, as the state never reaches COMPLETION.
         */
        @Override
        public void setLoop(boolean loop) {
            this.loop = loop;
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        /**
         * The speed is ignored; the real player changes the playback rate.
         */
        @Override
        public void setSpeed(float speed) {
        }

        @Override
        public PlayerConfig getConfig() {
            return config;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            if (config != null) {
                this.config = config;
            }
        }

        /**
         * The cache settings are ignored; the real player caches played media by them.
         */
        @Override
        public void setCacheConfig(CacheConfig config) {
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            preparedListener = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            errorListener = listener;
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            infoListener = listener;
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            completionListener = listener;
        }

        @Override
        public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
            loadingStatusListener = listener;
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener listener) {
            renderingStartListener = listener;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            stateChangedListener = listener;
        }

        @Override
        public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
            seekCompleteListener = listener;
        }

        @Override
        public void setOnSnapShotListener(OnSnapShotListener listener) {
            snapShotListener = listener;
        }
    }
}
