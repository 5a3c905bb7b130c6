/*
 * Writes a stored start/length range through the owning connection's writer, passing true as the
 * third argument, each time runOnce is called; an IOException goes to the connection's fail method
 * rather than being thrown, and runOnce returns -1.
 */
package welderex.hub;

import java.io.IOException;

public final class DeferredWriteTask extends BaseTask {
    public final ConnectionState owner;
    public final int start;
    public final int length;

    public DeferredWriteTask(String name, ConnectionState state, int start, int length) {
        super(name, true);
        owner = state;
        this.start = start;
        this.length = length;
    }

    @Override
    public final long runOnce() {
        ConnectionState state = owner;
        int start = this.start;
        int length = this.length;
        try {
            state.writer.write(start, length, true);
        } catch (IOException e) {
            state.fail(e);
        }
        return -1;
    }
}
