/*
 * Handler that receives media session events on the given looper. Only while active is true does
 * it pass playback state (what 2) and metadata (what 3) to the MediaCallback. active starts false,
 * so every message is dropped until a caller sets it. The other codes only cast or prepare their
 * payload.
 */
package welderex.hub;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.List;

public final class PlaybackHandler extends Handler {
    public final MediaCallback callback;
    public boolean active = false;

    public PlaybackHandler(MediaCallback callback, Looper looper) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Checked for each message, so setting active to false also drops messages that are
        // already queued.
        if (!active)
            return;
        // only playback state and metadata are forwarded; other payloads are just read
        switch (msg.what) {
            case 1: {
                BundleHelper.prepare(msg.getData());
                String mediaId = (String) msg.obj;
                break;
            }
            case 2:
                // msg.obj must hold the type that each case casts to; anything else throws
                // ClassCastException on the looper thread.
                callback.onPlaybackStateChanged2((PlaybackStateCompat) msg.obj);
                break;
            case 3:
                callback.onMetadataChanged((MediaMetadataCompat) msg.obj);
                break;
            case 4: {
                PlaybackInfo info = (PlaybackInfo) msg.obj;
                break;
            }
            case 5: {
                List queue = (List) msg.obj;
                break;
            }
            case 6: {
                CharSequence title = (CharSequence) msg.obj;
                break;
            }
            case 7:
                BundleHelper.prepare((Bundle) msg.obj);
                break;
            case 8:
                break;
            case 9:
                ((Integer) msg.obj).intValue();
                break;
            case 11:
                ((Boolean) msg.obj).booleanValue();
                break;
            case 12:
                ((Integer) msg.obj).intValue();
                break;
            case 13:
                break;
            default:
                break;
        }
    }
}
