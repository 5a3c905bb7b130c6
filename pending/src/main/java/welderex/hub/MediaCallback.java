/*
 * Base for media callbacks that turns events into Handler messages on a PlaybackHandler, with
 * binder death posted as message code 8. Subclasses receive metadata and playback state changes.
 */
package welderex.hub;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public abstract class MediaCallback implements IBinder.DeathRecipient {

    public final CallbackStub stub;
    public PlaybackHandler handler;
    public SessionHolder sessionHolder;

    protected MediaCallback() {
        // The stub keeps a reference back to this callback from construction on.
        this.stub = new CallbackStub(this);
    }

    @Override
    public final void binderDied() {
        postMessage(8, null, null);
    }

    public final void postMessage(int what, Object obj, Bundle bundle) {
        // The field is copied to a local so one read serves both the null check and the send. With
        // no handler set, the message is dropped.
        Handler handler = this.handler;
        if (handler != null) {
            Message obtainMessage = handler.obtainMessage(what, obj);
            // The bundle, which may be null, becomes the message's data.
            obtainMessage.setData(bundle);
            obtainMessage.sendToTarget();
        }
    }

    public abstract void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat);

    public abstract void onPlaybackStateChanged2(PlaybackStateCompat playbackStateCompat);
}
