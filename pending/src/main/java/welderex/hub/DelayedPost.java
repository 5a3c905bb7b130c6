/*
 * A Runnable that, when run, posts a new DelayedRunnable carrying the same owner and delay onto
 * the owner's handler.
 */
package welderex.hub;

public final class DelayedPost implements Runnable {
    public final MainThreadPoster owner;
    public final long delayMillis;

    public DelayedPost(MainThreadPoster owner, long delayMillis) {
        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        owner.handler.post(new DelayedRunnable(owner, delayMillis));
    }
}
