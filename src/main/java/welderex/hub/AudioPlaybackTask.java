/*
 * Runnable that replays a slice of audio on a word page view. It stops whatever the view is
 * playing, then plays the held bytes from startOffset to endOffset under the given name.
 */
package welderex.hub;

import com.welderex.ciku.component.WordPageSliceView;

import kotlin.jvm.internal.Ref;

public final class AudioPlaybackTask implements Runnable {
    public final WordPageSliceView sliceView;
    /**
     * A mutable holder, so run reads whatever byte array the holder contains at run time, not at
     * construction.
     */
    public final Ref.ObjectRef<byte[]> audioData;
    public final int startOffset;
    public final int endOffset;
    public final String audioName;

    public AudioPlaybackTask(WordPageSliceView sliceView, Ref.ObjectRef<byte[]> audioData, int startOffset, int endOffset, String audioName) {
        this.sliceView = sliceView;
        this.audioData = audioData;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.audioName = audioName;
    }

    @Override
    public final void run() {
        WordPageSliceView view = this.sliceView;
        NullChecks.checkParameter(view, "");
        Ref.ObjectRef<byte[]> holder = this.audioData;
        NullChecks.checkParameter(holder, "$audioData");
        String name = this.audioName;
        NullChecks.checkParameter(name, "$audioName");
        // Playback is stopped first so the new slice does not overlap audio that is still playing.
        view.stopPlayback();
        view.playAudio(holder.element, startOffset, endOffset, name);
    }
}
