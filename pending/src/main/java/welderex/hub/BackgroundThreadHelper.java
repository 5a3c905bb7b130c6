/*
 * Owns one HandlerThread created with the given name and priority, plus a Handler bound to that
 * thread's looper. start creates and launches both and keeps the task as the callback. quit stops
 * the thread and clears both references. The two methods synchronize on the instance, so neither
 * can run while the other is partway through.
 */
package welderex.hub;

import android.os.Handler;
import android.os.HandlerThread;

public final class BackgroundThreadHelper {
    public final String name;
    public final int priority;
    public Runnable callback;
    public HandlerThread handlerThread;
    public Handler handler;
    public CountedRunnable listener;

    public BackgroundThreadHelper(String str, int i) {
        this.name = str;
        this.priority = i;
    }

    public final synchronized void quit() {
        if (this.handlerThread != null) {
            this.handlerThread.quit();
            this.handlerThread = null;
            // After quit, handler is null, so anything posting work must wait for a fresh start.
            this.handler = null;
        }
    }

    public final synchronized void start(DeferredTask task) {
        this.handlerThread = new HandlerThread(this.name, this.priority);
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
        this.callback = task;
    }
}
