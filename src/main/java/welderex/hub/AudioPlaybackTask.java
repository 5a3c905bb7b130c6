package welderex.hub;

import com.welderex.ciku.component.WordPageSliceView;

import kotlin.jvm.internal.Ref;

public final class AudioPlaybackTask implements Runnable {
    public final WordPageSliceView sliceView;
    public final Ref.ObjectRef<byte[]> audioData;
    public final int startOffset;
    public final int endOffset;
    public final String audioName;

    public AudioPlaybackTask(WordPageSliceView wordPageSliceView, Ref.ObjectRef<byte[]> objectHolder, int i, int i2, String str) {
        this.sliceView = wordPageSliceView;
        this.audioData = objectHolder;
        this.startOffset = i;
        this.endOffset = i2;
        this.audioName = str;
    }

    @Override
    public final void run() {
        WordPageSliceView view = this.sliceView;
        NullChecks.checkParameter(view, "");
        Ref.ObjectRef<byte[]> holder = this.audioData;
        NullChecks.checkParameter(holder, "$audioData");
        String str = this.audioName;
        NullChecks.checkParameter(str, "$audioName");
        view.stopPlayback();
        view.playAudio(holder.element, startOffset, endOffset, str);
    }
}
