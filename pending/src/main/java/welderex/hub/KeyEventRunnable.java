/*
 * Packages a key-event call as a Runnable: the constructor captures the responder, key pair,
 * timestamp, event and a kind code, and run passes the four captured values to a static method of
 * KeyEmbedderResponder chosen by kind.
 */
package welderex.hub;

import android.view.KeyEvent;

import io.flutter.embedding.android.KeyEmbedderResponder;
import io.flutter.embedding.android.KeyboardMap;

public final class KeyEventRunnable implements Runnable {
    public final int kind;
    public final KeyEmbedderResponder responder;
    public final KeyboardMap.KeyPair pair;
    public final long timestamp;
    public final KeyEvent event;

    public KeyEventRunnable(KeyEmbedderResponder responder, KeyboardMap.KeyPair pair, long timestamp, KeyEvent event, int kind) {
        this.kind = kind;
        this.responder = responder;
        this.pair = pair;
        this.timestamp = timestamp;
        this.event = event;
    }

    @Override
    public void run() {
        // Kind 0 selects b; every other value, not only 1, selects a.
        switch (this.kind) {
            case 0:
                KeyEmbedderResponder.b(this.responder, this.pair, this.timestamp, this.event);
                break;
            default:
                KeyEmbedderResponder.a(this.responder, this.pair, this.timestamp, this.event);
        }

    }
}
