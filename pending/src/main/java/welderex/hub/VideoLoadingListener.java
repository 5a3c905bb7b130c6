/*
 * Mirrors player loading events onto the loading indicator of the fragment behind the player's
 * view listener. Begin shows the indicator, end hides it, and progress shows it and writes the
 * percentage into progressText. Each event is logged under the player's log tag first; when no
 * view listener is attached, the log entry is all that happens.
 */
package welderex.hub;

import androidx.viewbinding.ViewBinding;

import com.aliyun.player.IPlayer;
import com.welderex.log.api.WelderexLogApi;
import com.welderex.media.components.WelderexVideoPlayerFragment;
import com.welderex.media.player.WelderexVideoPlayer;

public final class VideoLoadingListener implements IPlayer.OnLoadingStatusListener {
    public final WelderexVideoPlayer player;

    public VideoLoadingListener(WelderexVideoPlayer welderexVideoPlayer) {
        this.player = welderexVideoPlayer;
    }

    @Override // com.aliyun.player.IPlayer.OnLoadingStatusListener
    public final void onLoadingBegin() {
        WelderexVideoPlayer welderexVideoPlayer = this.player;
        WelderexLogApi.INSTANCE.info(WelderexVideoPlayer.getLogTag(welderexVideoPlayer), "onLoadingBegin()");
        VideoPlayerViewListener videoPlayerViewListener = welderexVideoPlayer.viewListener;
        if (videoPlayerViewListener != null) {
            // The target must be a WelderexVideoPlayerFragment, else the cast throws, and its
            // binding must be non-null when the event arrives.
            WelderexVideoPlayerFragment welderexVideoPlayerFragment = (WelderexVideoPlayerFragment) videoPlayerViewListener.target;
            ViewBinding viewBinding = welderexVideoPlayerFragment.binding;
            // Visibility 0 is View.VISIBLE, so the indicator appears while the player buffers.
            NullChecks.checkNotNull(viewBinding);
            ((FragmentVideoPlayerBinding) viewBinding).loadingView.setVisibility(0);
        }
    }

    @Override // com.aliyun.player.IPlayer.OnLoadingStatusListener
    public final void onLoadingEnd() {
        WelderexVideoPlayer welderexVideoPlayer = this.player;
        WelderexLogApi.INSTANCE.info(WelderexVideoPlayer.getLogTag(welderexVideoPlayer), "onLoadingEnd()");
        VideoPlayerViewListener videoPlayerViewListener = welderexVideoPlayer.viewListener;
        if (videoPlayerViewListener != null) {
            // The same cast and binding requirements as in onLoadingBegin apply here.
            WelderexVideoPlayerFragment welderexVideoPlayerFragment = (WelderexVideoPlayerFragment) videoPlayerViewListener.target;
            ViewBinding viewBinding = welderexVideoPlayerFragment.binding;
            // Visibility 8 is View.GONE, which hides the indicator and frees its layout space.
            NullChecks.checkNotNull(viewBinding);
            ((FragmentVideoPlayerBinding) viewBinding).loadingView.setVisibility(8);
        }
    }

    @Override // com.aliyun.player.IPlayer.OnLoadingStatusListener
    public final void onLoadingProgress(int i, float f) {
        WelderexVideoPlayer welderexVideoPlayer = this.player;
        // Only the percentage reaches the UI; the kbps rate goes to the log alone.
        WelderexLogApi.INSTANCE.info(WelderexVideoPlayer.getLogTag(welderexVideoPlayer), "onLoadingProgress() percent=" + i + " kbps=" + f);
        VideoPlayerViewListener videoPlayerViewListener = welderexVideoPlayer.viewListener;
        if (videoPlayerViewListener != null) {
            WelderexVideoPlayerFragment welderexVideoPlayerFragment = (WelderexVideoPlayerFragment) videoPlayerViewListener.target;
            ViewBinding viewBinding = welderexVideoPlayerFragment.binding;
            // Every progress event makes the indicator visible again, so it shows even if no begin
            // event came first.
            NullChecks.checkNotNull(viewBinding);
            ((FragmentVideoPlayerBinding) viewBinding).loadingView.setVisibility(0);
            // The binding is read and checked a second time before the text is set; a percent of
            // 45 gives the text "45%".
            ViewBinding viewBinding2 = welderexVideoPlayerFragment.binding;
            NullChecks.checkNotNull(viewBinding2);
            ((FragmentVideoPlayerBinding) viewBinding2).progressText.setText(i + "%");
        }
    }
}
