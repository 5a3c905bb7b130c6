/*
 * Sends one window update for a stream index through the connection's writer, and fails the whole
 * connection on an I/O error.
 */
package welderex.hub;

import java.io.IOException;

public final class SyncTask extends ScheduledTask {
    public final ConnectionState owner;
    public final int index;
    public final long windowSize;

    public SyncTask(String name, ConnectionState connectionState, int index, long windowSize) {
        super(name, true);
        this.owner = connectionState;
        this.index = index;
        this.windowSize = windowSize;
    }

    /**
     * Returns -1 whether the write succeeded or failed.
     */
    @Override
    public final long runOnce() {
        try {
            this.owner.writer.windowUpdate(this.index, this.windowSize);
        } catch (IOException e) {
            this.owner.failConnection(e);
        }
        return -1L;
    }
}
