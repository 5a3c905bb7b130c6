/*
 * checkNotReleased throws IllegalStateException once released is set, and volatile makes a write
 * to the flag visible across threads.
 */
package welderex.hub;

public final class ReleaseGuard {
    public volatile boolean released;

    public final void checkNotReleased() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
