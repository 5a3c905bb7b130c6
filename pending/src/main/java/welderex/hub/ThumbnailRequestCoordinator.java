/*
 * Coordinates a full request and a thumbnail request under a shared lock and reports their
 * combined state to an optional parent nz3. The state of each side is an int in fullState or
 * thumbState: construction and clear set 3, j sets 1 before starting a request, pause sets 2, g
 * records 4 and f records 5. Callbacks from the children (f, g) and questions from them (b, d, i)
 * are matched against the child fields to decide which side they concern, and the answers first
 * need the parent's consent. Both child fields must be set before any method that calls into them.
 */
package welderex.hub;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

public final class ThumbnailRequestCoordinator implements nz3, gz3
{
    public volatile gz3 fullRequest;
    @GuardedBy("requestLock")
    public int fullState;
    @Nullable
    public final nz3 parent;
    public final Object requestLock;
    public volatile gz3 thumbRequest;
    @GuardedBy("requestLock")
    public int thumbState;
    @GuardedBy("requestLock")
    public boolean isRestarting;

    public ThumbnailRequestCoordinator(final Object requestLock, @Nullable final nz3 parent) {
        // Both sides start at 3, the same value that clear restores and that c reports.
        this.fullState = 3;
        this.thumbState = 3;
        this.requestLock = requestLock;
        this.parent = parent;
    }

    @Override
    public final boolean a() {
        synchronized (this.requestLock) {
            // True if either child reports a(); one side is enough.
            return this.thumbRequest.a() || this.fullRequest.a();
        }
    }

    @Override
    public final boolean b(final gz3 gz3) {
        synchronized (this.requestLock) {
            final nz3 parent = this.parent;
            // Only the full request can get a yes, and only with parent approval while neither
            // child reports a().
            return (parent == null || parent.b(this)) && gz3.equals(this.fullRequest) && !this.a();
        }
    }

    @Override
    public final boolean c() {
        synchronized (this.requestLock) {
            return this.fullState == 3;
        }
    }

    @Override
    public final void clear() {
        synchronized (this.requestLock) {
            this.isRestarting = false;
            this.fullState = 3;
            this.thumbState = 3;
            this.thumbRequest.clear();
            this.fullRequest.clear();
        }
    }

    @Override
    public final boolean d(final gz3 gz3) {
        synchronized (this.requestLock) {
            final nz3 parent = this.parent;
            // The full request always passes; any other request passes only while fullState is not
            // 4, so once the full side reaches 4 the thumbnail is refused.
            return (parent == null || parent.d(this)) && (gz3.equals(this.fullRequest) || this.fullState != 4);
        }
    }

    @Override
    public final boolean e() {
        synchronized (this.requestLock) {
            return this.fullState == 4;
        }
    }

    @Override
    public final void f(final gz3 gz3) {
        synchronized (this.requestLock) {
            // An event from the full request records 5 and is passed up to the parent; an event
            // from any other request is counted as the thumbnail's.
            if (gz3.equals(this.fullRequest)) {
                this.fullState = 5;
                final nz3 parent = this.parent;
                if (parent != null) {
                    parent.f(this);
                }
                return;
            }
            this.thumbState = 5;
        }
    }

    @Override
    public final void g(final gz3 gz3) {
        synchronized (this.requestLock) {
            // Any request other than the thumbnail is taken as the full one: record 4, tell the
            // parent, and clear the thumbnail unless mz3.a accepts its state.
            if (!gz3.equals(this.thumbRequest)) {
                this.fullState = 4;
                final nz3 parent = this.parent;
                if (parent != null) {
                    parent.g(this);
                }
                if (!mz3.a(this.thumbState)) {
                    this.thumbRequest.clear();
                }
                return;
            }
            this.thumbState = 4;
        }
    }

    @Override
    public final nz3 getRoot() {
        synchronized (this.requestLock) {
            final nz3 parent = this.parent;
            // Follows parents upward, so the topmost coordinator is returned.
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public final boolean h(final gz3 gz3) {
        // Compares the children pairwise with h, and two null children count as equal; any object
        // that is not a ThumbnailRequestCoordinator never matches, and this check takes no lock.
        if (gz3 instanceof ThumbnailRequestCoordinator) {
            final ThumbnailRequestCoordinator other = (ThumbnailRequestCoordinator) gz3;
            return (this.fullRequest == null ? other.fullRequest == null : this.fullRequest.h(other.fullRequest))
                    && (this.thumbRequest == null ? other.thumbRequest == null : this.thumbRequest.h(other.thumbRequest));
        }
        return false;
    }

    @Override
    public final boolean i(final gz3 gz3) {
        synchronized (this.requestLock) {
            final nz3 parent = this.parent;
            // Refused while the full side is at 2, the value that pause stores.
            return (parent == null || parent.i(this)) && gz3.equals(this.fullRequest) && this.fullState != 2;
        }
    }

    @Override
    public final boolean isRunning() {
        synchronized (this.requestLock) {
            return this.fullState == 1;
        }
    }

    @Override
    public final void j() {
        synchronized (this.requestLock) {
            this.isRestarting = true;
            try {
                // The thumbnail starts only if the full side has not reached 4 and the thumbnail
                // is not already at 1, so a finished full request does not cause a thumbnail load.
                if (this.fullState != 4 && this.thumbState != 1) {
                    this.thumbState = 1;
                    this.thumbRequest.j();
                }
                // isRestarting is still true here unless the thumbnail's j called back into clear
                // on this same thread; the lock is reentrant, clear resets the flag, and the full
                // request is then not started.
                if (this.isRestarting && this.fullState != 1) {
                    this.fullState = 1;
                    this.fullRequest.j();
                }
            }
            finally {
                this.isRestarting = false;
            }
        }
    }

    @Override
    public final void pause() {
        synchronized (this.requestLock) {
            // A side whose state mz3.a accepts is left alone; any other side is set to 2 and
            // paused.
            if (!mz3.a(this.thumbState)) {
                this.thumbState = 2;
                this.thumbRequest.pause();
            }
            if (!mz3.a(this.fullState)) {
                this.fullState = 2;
                this.fullRequest.pause();
            }
        }
    }
}
